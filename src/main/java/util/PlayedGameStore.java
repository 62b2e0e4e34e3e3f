/*
 * Process-wide in-memory list of played games, unique by ID; getGames returns the live list.
 */
package util;

import com.mirino.h5game.bean.*;

import java.util.*;

public class PlayedGameStore {
    private static final PlayedGameStore INSTANCE = new PlayedGameStore();
    private final List<HtmlGameItem> games = new ArrayList<>();

    public static PlayedGameStore getInstance() { return INSTANCE; }

    public List<HtmlGameItem> getGames() { return games; }

    public void addGame(HtmlGameItem game) {
        // New games go to index 1, or 0 when empty: adding C to [A, B] gives [A, C, B].
        if (games.stream().noneMatch(played -> played.getID() == game.getID())) games.add(Math.min(1, games.size()), game);
    }

    public void removeGame(HtmlGameItem game) { games.removeIf(played -> played.getID() == game.getID()); }
}
