package server;

import com.sun.net.httpserver.*;

import java.net.*;
import java.util.*;
import java.util.stream.*;

/** Stand-in game server: GET /games?page=N[&ord=times][&keyword=W] pages 45 generated games as HtmlGameBean JSON. */
public class GameServer {
    static final Comparator<Integer> MOST_PLAYED = Comparator.comparing(id -> -(id * 37 % 101));

    static String name(int id) { return "三国星际消除跑酷魔法".substring(id % 5 * 2, id % 5 * 2 + 2) + "游戏" + id; }

    static String json(Stream<Integer> ids) {
        return ids.map(id -> String.format("{'ID':%d,'name':'%s','url':'http://games.example/%1$d','icon':'http://img.example/%1$d.png','banner':"
                + "'http://img.example/b%1$d.png'}", id, name(id))).collect(Collectors.joining(",", "[", "]"));
    }

    public static HttpServer start(int port) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/games", exchange -> {
            String query = exchange.getRequestURI().getQuery() + "&keyword=";
            int page = Integer.parseInt(query.replaceAll(".*page=(\\d+).*", "$1"));
            List<Integer> games = IntStream.rangeClosed(1, 45).boxed().filter(id -> name(id).contains(query.replaceAll(".*?keyword=([^&]*).*", "$1")))
                    .sorted(query.contains("ord=times") ? MOST_PLAYED : Comparator.naturalOrder()).collect(Collectors.toList());
            byte[] body = String.format("{'currentPage':%d,'totalPage':%d,'nextPage':%d,'data':%s,'databanner':%s,'datahot':%s}", page, (games.size() + 9) / 10,
                    page + 1, json(games.stream().skip(Math.max(page - 1, 0) * 10L).limit(page > 0 ? 10 : 0)), json(Stream.of(1, 2, 3, 4)),
                    json(IntStream.rangeClosed(1, 45).boxed().sorted(MOST_PLAYED).limit(8))).replace('\'', '"').getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }
}
