/*
 * Runs the home screen of an H5 game list: a pull-to-refresh, paged list of games whose adapter
 * carries up to four headers (banner, recently played strip, hot slide strip and a plain section
 * head) above the items. initData builds the request parameters and seeds the played store, and
 * loadGames asks the HomePresenter for data. The presenter answers through onGamesLoaded and
 * onPlayedLoaded, which rebuild every header on a first load or refresh and only append items on
 * load more. Each click on a banner page, list item or slide item launches the game through
 * GameLauncher and then records it in the played store and strip. A long press on the played strip
 * asks for confirmation, then removes the entry from both the store and the adapter.
 */
package com.mirino.h5game.fragment;

import util.GameLauncher;
import util.NetworkUtil;
import util.PlayedGameStore;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mirino.h5game.AppConfig;
import com.mirino.h5game.R;
import com.mirino.h5game.image.ImageLoader;
import com.mirino.h5game.adapter.GameAdapter;
import com.mirino.h5game.adapter.HorizontalSlideAdapter;
import com.mirino.h5game.adapter.PlayedSlideAdapter;
import com.mirino.h5game.presenter.HomePresenter;
import com.mirino.h5game.presenter.RefreshPresenter;
import com.mirino.h5game.banner.BannerView;
import com.mirino.h5game.banner.holder.BannerViewHolder;
import com.mirino.h5game.base.BaseRefreshFragment;
import com.mirino.h5game.bean.HtmlGameBean;
import com.mirino.h5game.bean.HtmlGameItem;
import com.mirino.h5game.fragment.view.HomeView;
import com.lzy.okgo.model.HttpParams;

import java.util.List;
import java.util.Random;

public class HomeFragment extends BaseRefreshFragment implements HomeView {
    private View bannerHeader;
    private View slideHeader;
    private View playedHeader;


    private TextView searchText;

    private BannerView<HtmlGameItem> bannerView;
    private GameAdapter gameAdapter;
    private HorizontalSlideAdapter slideAdapter;
    private PlayedSlideAdapter playedAdapter;
    /**
     * Request for the main list, built once and then changed between calls: its page is reset to 1
     * on refresh and set to nextPage on load more.
     */
    private HttpParams firstPageParams;
    /**
     * Built once in initData, so every later refresh asks for played games from the same randomly
     * picked page.
     */
    private HttpParams randomPageParams;

    /**
     * The click handlers index these lists by adapter position. They stay null until the first
     * refresh or first load reaches onGamesLoaded, which is why each handler checks them first.
     */
    private List<HtmlGameItem> bannerGames;
    private List<HtmlGameItem> games;
    private List<HtmlGameItem> slideGames;

    /**
     * Null until initData runs. Every click handler also tests it, so clicks that arrive before
     * then are ignored.
     */
    private PlayedGameStore playedStore;
    private RecyclerView playedRecycler;

    /**
     * The arguments Bundle is empty; the fragment reads no arguments.
     */
    public static HomeFragment newInstance() {

        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected RefreshPresenter createPresenter() {
        return createHomePresenter();
    }

    /**
     * loadGames casts presenter to HomePresenter, so an override of this hook must keep returning
     * one.
     */
    protected HomePresenter createHomePresenter() {
        return new HomePresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        initToolbar();
        // gameAdapter is assigned in createAdapter and must already exist here, or these listener
        // calls fail on null. Item clicks and child clicks both launch and record the game.
        gameAdapter.setOnItemClickListener(this::onGameItemClick);
        gameAdapter.setOnItemChildClickListener(this::onGameChildClick);
        initBanner();
        initSlide();
        initPlayed();
    }


    private void onGameItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (games != null && games.size() > 0&&playedStore!=null) {
            HtmlGameItem game = games.get(position);
            GameLauncher.launch(game.getUrl(), game.getName(), contextRef.get());
            recordPlayedGame(game);
        }
    }

    private void onGameChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (games != null && games.size() > 0&&playedStore!=null) {
            HtmlGameItem game = games.get(position);
            GameLauncher.launch(game.getUrl(), game.getName(), contextRef.get());
            recordPlayedGame(game);
        }
    }

    private void initToolbar() {
        // A ViewStub can be inflated only once, so this toolbar setup must run once per view.
        mViewStub.setLayoutResource(R.layout.home_toolbar_layout);
        View inflate = mViewStub.inflate();
        RelativeLayout rlSearch = (RelativeLayout) inflate.findViewById(R.id.home_toolbar_rl_search_root);
        searchText = (TextView) inflate.findViewById(R.id.home_tv_search);
        rlSearch.setOnClickListener(this::onSearchClick);
        mViewStub.setVisibility(View.VISIBLE);
    }


    /**
     * Assumes the parent fragment is a MainFragment; any other host makes this cast throw.
     */
    private void onSearchClick(View view) {
        ((MainFragment) getParentFragment()).startFragment(SearchFragment.newInstance());
    }

    private void initBanner() {
        // Inflated without a parent so the adapter can attach it as a header later. The same view
        // object is reused on every refresh.
        bannerHeader = View.inflate(contextRef.get(), R.layout.item_html_game_banner_layout, null);
        bannerView = (BannerView<HtmlGameItem>) bannerHeader.findViewById(R.id.item_banner);
        bannerView.setBannerPageClickListener(this::onBannerClick);
    }

    private void onBannerClick(View view, int position) {
        if (bannerGames != null&&playedStore!=null) {
            HtmlGameItem htmlGameItem = bannerGames.get(position);
            GameLauncher.launch(htmlGameItem.getUrl(), htmlGameItem.getName(), contextRef.get());
            recordPlayedGame(htmlGameItem);
        }
    }

    private void initSlide() {
        slideHeader = View.inflate(contextRef.get(), R.layout.item_html_game_slide_layout, null);
        RecyclerView hSlideRv = (RecyclerView) slideHeader.findViewById(R.id.item_rv_html_h_slide);
        slideAdapter = new HorizontalSlideAdapter();
        hSlideRv.setAdapter(slideAdapter);
        hSlideRv.setLayoutManager(new LinearLayoutManager(contextRef.get(), LinearLayoutManager.HORIZONTAL, false));
        // Slide items launch and record games the same way as the main list.
        slideAdapter.setOnItemClickListener(this::onSlideItemClick);
        slideAdapter.setOnItemChildClickListener(this::onSlideChildClick);
    }

    private void onSlideItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (slideGames != null&&playedStore!=null) {
            HtmlGameItem htmlGameItem = slideGames.get(position);
            GameLauncher.launch(htmlGameItem.getUrl(), htmlGameItem.getName(), contextRef.get());
            recordPlayedGame(htmlGameItem);
        }
    }

    private void onSlideChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (slideGames != null&&playedStore!=null) {
            HtmlGameItem htmlGameItem = slideGames.get(position);
            GameLauncher.launch(htmlGameItem.getUrl(), htmlGameItem.getName(), contextRef.get());
            recordPlayedGame(htmlGameItem);
        }
    }


    private void initPlayed() {
        playedHeader = View.inflate(contextRef.get(), R.layout.item_html_played_game_slide_layout, null);
        playedRecycler = (RecyclerView) playedHeader.findViewById(R.id.item_rv_played_game_h_slide);
        playedAdapter = new PlayedSlideAdapter();
        playedRecycler.setLayoutManager(new LinearLayoutManager(contextRef.get(), LinearLayoutManager.HORIZONTAL, false));
        playedRecycler.setAdapter(playedAdapter);
        playedAdapter.setOnItemLongClickListener(this::onPlayedLongClick);
        playedAdapter.setOnItemClickListener(this::onPlayedClick);

    }

    /**
     * Returning false leaves the long press unconsumed. Any other position opens a confirm dialog
     * whose positive action calls removePlayedGame for that position.
     */
    private boolean onPlayedLongClick(BaseQuickAdapter adapter, View view, int position) {
        // the first played entry cannot be removed
        if (position == 0) return false;
        new MaterialDialog
                .Builder(contextRef.get())
                .a("确认将此游戏移除列表？")
                .b("确定")
                .a(ContextCompat.getColor(contextRef.get(), R.color.color_blue_200))
                .c("取消")
                .b(ContextCompat.getColor(contextRef.get(), R.color.color_grey_200))
                .b(HomeFragment::dismissDialog)
                .a((dialog, which) -> removePlayedGame(position, dialog, which))
                .b()
                .show();
        return true;
    }

    private static void dismissDialog(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }

    private void removePlayedGame(int position, MaterialDialog dialog, DialogAction which) {
        // The store entry is taken from the adapter before the adapter removes that position;
        // reversing the two lines would remove the wrong game from the store.
        playedStore.removeGame(playedAdapter.getItem(position));
        playedAdapter.remove(position);
        // An empty strip drops its header. recordPlayedGame puts it back when the header count
        // falls below four.
        if (playedAdapter.getData().size() == 0) {
            gameAdapter.removeHeaderView(playedHeader);
        }
        dialog.dismiss();
    }

    /**
     * Played entries launch without recordPlayedGame, so clicking one never reorders or duplicates
     * the strip.
     */
    private void onPlayedClick(BaseQuickAdapter adapter, View view, int position) {
        if (slideGames != null&&playedStore!=null) {
            HtmlGameItem htmlGameItem = playedAdapter.getData().get(position);
            GameLauncher.launch(htmlGameItem.getUrl(), htmlGameItem.getName(), contextRef.get());
        }
    }

    @Override
    protected void initData() {
        firstPageParams = new HttpParams();
        firstPageParams.put("page", 1);
        randomPageParams = new HttpParams();
        // nextInt(20) yields a page from 0 to 19 inclusive, chosen once per initData.
        int pageNum = new Random().nextInt(20);
        randomPageParams.put("page", pageNum);
        randomPageParams.put("ord", "times");
        playedStore = PlayedGameStore.getInstance();
        // A fixed default game is added to the store each time initData runs.
        playedStore.addGame(createDefaultGame());

    }


    @Override
    protected void loadGames(String type) {
        // When offline, no request is made. Instead the empty view shows a network message and any
        // running refresh animation is stopped so it does not spin forever.
        boolean connected = NetworkUtil.isConnected();
        if (connected) {
            ((HomePresenter) presenter).loadGames(firstPageParams, type);
            ((HomePresenter) presenter).loadPlayedGames(randomPageParams, type, "");
        } else {
            gameAdapter.isUseEmpty(true);
            ((TextView) (gameAdapter.getEmptyView().findViewById(R.id.tv_empty))).setText("请检查您是否连接网络");
            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.finishRefresh();
            }
        }
    }

    @Override
    protected void onRefresh() {
        firstPageParams.put("page", 1);
        loadGames("refresh");
    }

    @Override
    protected void onLoadMore(int page) {
        // nextPage holds the value saved by the last onGamesLoaded that reported more pages; the
        // page argument passed in is not used.
        firstPageParams.put("page", nextPage);
        loadGames("load_more");
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        gameAdapter = new GameAdapter();
        return gameAdapter;
    }

    @Override
    public void onGamesLoaded(HtmlGameBean htmlGameBean, String type) {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        // Only "refresh" and "first_load" rebuild the screen; any other type, such as "load_more",
        // just appends the page and ends the load-more state.
        if (!TextUtils.equals(type, "refresh") && !TextUtils.equals(type, "first_load")) {
            gameAdapter.addData(htmlGameBean.getData());
            gameAdapter.loadMoreComplete();
        } else {
            if (AppConfig.searchHint != null) {
                searchText.setText(AppConfig.searchHint);
            }
            gameAdapter.isUseEmpty(true);
            // Setting the adapter again reattaches the list before its data and headers are
            // replaced.
            mHtmlGameRv.setAdapter(gameAdapter);
            games = htmlGameBean.getData();
            gameAdapter.setNewData(games);
            // Headers are rebuilt from scratch in this order: banner at 0, slide at 1, the section
            // head at 2, then onPlayedLoaded inserts the played strip at 1. That gives banner,
            // played, slide, head, four children in all.
            gameAdapter.removeAllHeaderView();
            showBanner(htmlGameBean.getDatabanner());
            showSlide(htmlGameBean.getDatahot());
            addNormalHeader();
            // Passes the adapter's own current played list back in, so the played header, just
            // cleared by removeAllHeaderView, is attached again whenever that list is not empty.
            onPlayedLoaded(playedAdapter.getData(), type);
        }
        // Example: currentPage 1 and totalPage 3 store the bean's next page for onLoadMore, while
        // currentPage 3 of 3 ends load more.
        if (htmlGameBean.getCurrentPage() < htmlGameBean.getTotalPage()) {
            hasMore = true;
            nextPage = htmlGameBean.getNextPage();
        } else {
            gameAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onPlayedLoaded(List<HtmlGameItem> list, String type) {
        // Load-more responses never touch the played strip, and an empty list leaves the header
        // off.
        if (!TextUtils.equals(type, "load_more") && list.size() > 0) {
            playedAdapter.setNewData(list);
            // A header that already has a parent is attached, so it is added only when detached,
            // which avoids inserting it twice.
            if (playedHeader.getParent() == null) {
                gameAdapter.addHeaderView(playedHeader, 1);
            }
        }
    }

    private void addNormalHeader() {

        View normalHead = View.inflate(contextRef.get(), R.layout.item_html_game_normal_head_layout, null);
        // Index 2 places the section head after the banner and slide headers added just before it.
        gameAdapter.setHeaderView(normalHead, 2);
    }


    private void showSlide(List<HtmlGameItem> datahot) {
        slideGames = datahot;
        slideAdapter.setNewData(datahot);
        // Inserted at 1, right after the banner; the played strip inserted later at 1 pushes it to
        // 2.
        gameAdapter.addHeaderView(slideHeader, 1);
    }

    private void showBanner(List<HtmlGameItem> databanner) {
        bannerGames = databanner;
        bannerView.setPages(databanner, this::createBannerHolder);
        // Index 0 keeps the banner first, and start() begins paging only after the pages are set.
        gameAdapter.setHeaderView(bannerHeader, 0);
        bannerView.start();
    }


    private BannerViewHolder<HtmlGameItem> createBannerHolder() {
        return new BannerHolder();
    }

    private void recordPlayedGame(HtmlGameItem htmlGameItem) {
        LinearLayout headerLayout = gameAdapter.getHeaderLayout();
        // With banner, played, slide and head present, the header layout has four children. After
        // the played header is dropped for an empty strip, it has three, and the header goes back
        // in at index 1.
        playedStore.addGame(htmlGameItem);
        // re-add the played header when it is not among the four headers
        if (headerLayout != null && headerLayout.getChildCount() != 4) {
            gameAdapter.addHeaderView(playedHeader, 1);
        }
        // Duplicates are detected by ID, so a game already in the strip is stored again but not
        // shown twice.
        boolean isContain = false;
        for (HtmlGameItem game : playedAdapter.getData()) {
            if (htmlGameItem.getID() == game.getID()) {
                isContain = true;
                break;
            }
        }
        if (!isContain) {
            // Inserting at 1 keeps the entry at position 0 fixed, the one the long press refuses
            // to remove. The scroll brings the start of the strip into view.
            playedAdapter.addData(1, htmlGameItem);
            playedRecycler.smoothScrollToPosition(0);
        }
    }

    /**
     * The default entry has no ID set, so later ID comparisons use whatever default HtmlGameItem
     * gives it.
     */
    private HtmlGameItem createDefaultGame() {
        HtmlGameItem htmlGameItem = new HtmlGameItem();
        htmlGameItem.setIcon("http://img.example/2017/09/04/59acbf431b368.png");
        htmlGameItem.setName("王者之塔");
        htmlGameItem.setUrl("http://games.example/index.php/index/gameinfo/gameid/4625/tgid/3903030");
        return htmlGameItem;
    }

    /**
     * Builds the banner pages. createView must run before onBind for a holder, because onBind
     * draws into the imageView that createView stores.
     */
    private class BannerHolder implements BannerViewHolder<HtmlGameItem> {
        private SimpleDraweeView imageView;


        @Override
        public View createView(Context context) {
            View view = View.inflate(context, R.layout.item_banner, null);
            imageView = (SimpleDraweeView) view.findViewById(R.id.item_drawee_banner);
            // The drawee view itself, not the inflated root, is returned as the page view.
            return imageView;
        }

        @Override
        public void onBind(Context context, int position, HtmlGameItem data) {
            // Loads the item's banner image, not its icon, with fixed size arguments passed to
            // ImageLoader.
            ImageLoader.load(imageView, data.getBanner(), 360, 180);
        }
    }

}
