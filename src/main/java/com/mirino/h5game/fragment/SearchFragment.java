/*
 * Search screen: a single-line field above a results list. An editor action stores the keyword in
 * AppConfig.searchHint and asks a new HomePresenter, with this fragment as its view, for page 1 of
 * matches; onGamesLoaded then replaces the results, and tapping a row opens that game.
 */
package com.mirino.h5game.fragment;

import android.app.*;
import android.os.*;
import android.support.v7.widget.*;
import android.view.*;
import android.view.inputmethod.*;
import android.widget.*;

import com.lzy.okgo.model.*;
import com.mirino.h5game.*;
import com.mirino.h5game.adapter.*;
import com.mirino.h5game.bean.*;
import com.mirino.h5game.fragment.view.*;
import com.mirino.h5game.presenter.*;

import java.util.*;

import util.*;

public class SearchFragment extends Fragment implements HomeView {
    /**
     * A field, so the same adapter is rebound to each new list view this fragment creates.
     */
    private final GameAdapter adapter = new GameAdapter();

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout view = new LinearLayout(getActivity());
        view.setOrientation(LinearLayout.VERTICAL);
        EditText input = new EditText(getActivity());
        input.setHint("搜索游戏");
        input.setSingleLine();
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Runs for any editor action and consumes it by returning true.
        input.setOnEditorActionListener((v, actionId, event) -> {
            HttpParams params = new HttpParams();
            params.put("page", 1);
            params.put("keyword", AppConfig.searchHint = v.getText().toString());
            // Requests run one at a time in order, so the latest search's results arrive last and
            // stay shown.
            new HomePresenter(this).loadGames(params, "search");
            return true;
        });
        RecyclerView results = new RecyclerView(getActivity(), null);
        results.setLayoutManager(new LinearLayoutManager(getActivity()));
        results.setAdapter(adapter);
        adapter.setOnItemClickListener((a, v, position) -> {
            HtmlGameItem game = adapter.getItem(position);
            GameLauncher.launch(game.getUrl(), game.getName(), getActivity());
        });
        view.addView(input);
        view.addView(results);
        return view;
    }

    @Override
    public void onGamesLoaded(HtmlGameBean htmlGameBean, String type) {
        // Replaces the list rather than appending, since each search restarts at page 1.
        adapter.setNewData(htmlGameBean.getData());
    }

    @Override
    public void onPlayedLoaded(List<HtmlGameItem> list, String type) {
    }
}
