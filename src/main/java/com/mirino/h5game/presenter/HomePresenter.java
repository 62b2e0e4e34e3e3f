/*
 * Fetches games for a HomeView: loadGames hands the parsed page over as is, while loadPlayedGames
 * lists the locally played games first and appends server games whose ID is not yet among them.
 */
package com.mirino.h5game.presenter;

import android.text.*;

import com.lzy.okgo.model.*;
import com.mirino.h5game.bean.*;
import com.mirino.h5game.fragment.view.*;

import java.util.*;

import util.*;

public class HomePresenter extends RefreshPresenter {
    private final HomeView view;

    public HomePresenter(HomeView view) {
        this.view = view;
    }

    public void loadGames(HttpParams params, String type) {
        get(params, bean -> view.onGamesLoaded(bean, type));
    }

    public void loadPlayedGames(HttpParams params, String type, String keyword) {
        // A null or empty keyword leaves the request unfiltered.
        if (!TextUtils.isEmpty(keyword)) params.put("keyword", keyword);
        get(params, bean -> {
            // A copy, so appending server games leaves the store's own list untouched.
            List<HtmlGameItem> list = new ArrayList<>(PlayedGameStore.getInstance().getGames());
            for (HtmlGameItem game : bean.getData()) {
                if (list.stream().noneMatch(played -> played.getID() == game.getID())) list.add(game);
            }
            view.onPlayedLoaded(list, type);
        });
    }
}
