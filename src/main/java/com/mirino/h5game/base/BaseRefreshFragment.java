/*
 * Base for list screens: an empty ViewStub above a SmartRefreshLayout wrapping a RecyclerView.
 * onCreateView gets the presenter and adapter from the subclass, wires pull-to-refresh and load
 * more to its hooks, and starts the "first_load" load. Subclasses keep nextPage and hasMore
 * current.
 */
package com.mirino.h5game.base;

import android.app.*;
import android.content.*;
import android.os.*;
import android.support.v7.widget.*;
import android.view.*;
import android.widget.*;

import com.chad.library.adapter.base.*;
import com.mirino.h5game.R;
import com.mirino.h5game.presenter.*;
import com.scwang.smartrefresh.layout.*;

import java.lang.ref.*;

public abstract class BaseRefreshFragment extends Fragment {
    protected WeakReference<Context> contextRef;
    protected ViewStub mViewStub;
    protected SmartRefreshLayout mRefreshLayout;
    protected RecyclerView mHtmlGameRv;
    protected RefreshPresenter presenter;
    protected int nextPage;
    protected boolean hasMore;
    private BaseQuickAdapter adapter;

    protected abstract RefreshPresenter createPresenter();

    protected abstract BaseQuickAdapter createAdapter();

    protected abstract void initData();

    protected abstract void loadGames(String type);

    protected abstract void onRefresh();

    protected abstract void onLoadMore(int page);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getActivity();
        contextRef = new WeakReference<>(context);
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        // -1 is MATCH_PARENT and -2 WRAP_CONTENT.
        view.addView(mViewStub = new ViewStub(context), -1, -2);
        view.addView(mRefreshLayout = new SmartRefreshLayout(context, null), -1, -1);
        mRefreshLayout.addView(mHtmlGameRv = new RecyclerView(context, null));
        mHtmlGameRv.setId(R.id.base_rv_html_game);
        // The presenter and adapter must exist before initViews binds the adapter and before
        // initData and the first load run.
        presenter = createPresenter();
        adapter = createAdapter();
        initViews();
        initData();
        loadGames("first_load");
        return view;
    }

    protected void initViews() {
        mHtmlGameRv.setLayoutManager(new LinearLayoutManager(contextRef.get()));
        mHtmlGameRv.setAdapter(adapter);
        adapter.setEmptyView(View.inflate(contextRef.get(), R.layout.layout_empty, null));
        mRefreshLayout.setOnRefreshListener(this::onRefresh);
        adapter.setOnLoadMoreListener(() -> {
            // Cleared on every trigger, so one request goes out per page: with nextPage 3 and
            // hasMore true, the first trigger calls onLoadMore(3) and later ones do nothing until
            // hasMore is set again.
            if (hasMore) onLoadMore(nextPage);
            hasMore = false;
        });
    }
}
