/*
 * Drives the home screen under Robolectric against a local GameServer: first page and four header
 * rows, the played list, paging to 20 items by scrolling, pull-to-refresh back to 10, launching a
 * game from a row, direct view callbacks, and an offline refresh showing the network message.
 */
package com.mirino.h5game;

import static org.junit.Assert.*;

import android.app.*;
import android.support.v7.widget.*;
import android.view.*;
import android.widget.*;

import com.chad.library.adapter.base.*;
import com.mirino.h5game.bean.*;
import com.mirino.h5game.fragment.view.*;

import java.util.function.*;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Polls up to 200 times, sleeping 20 ms and running main-looper tasks due in that span so
     * posted results arrive; after about four seconds the final assert fails.
     */
    static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Prints the text of each visible TextView, depth first, for inspection only.
     */
    static void print(View view) {
        if (view.isShown() && view instanceof TextView) System.out.println(((TextView) view).getText());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
    }

    static void drag(RecyclerView rv) {
        // Sends DOWN at y 0, UP at y 99 and MOVE at y 198 (actions 0, 1, 2) to the list's parent,
        // a downward drag that starts a refresh when the list is at its top.
        for (int action = 0; action < 3; action++) ((View) rv.getParent()).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 9, action * 99, 0));
    }

    @Test
    public void start() throws Exception {
        // Port 0 lets the OS pick a free port; serverUrl is set before the activity starts so its
        // first load hits this server.
        AppConfig.serverUrl = "http://127.0.0.1:" + server.GameServer.start(0).getAddress().getPort() + "/games";
        Activity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView rv = activity.findViewById(R.id.base_rv_html_game);
        BaseQuickAdapter<HtmlGameItem, ?> list = (BaseQuickAdapter) rv.getAdapter();
        await(() -> list.getItemCount() > 10 && list.getHeaderLayout().getChildCount() == 4);
        print(activity.getWindow().getDecorView());
        BaseQuickAdapter<HtmlGameItem, ?> played = (BaseQuickAdapter) ((RecyclerView) list.getHeaderLayout().getChildAt(1)).getAdapter();
        assertEquals("王者之塔", played.getItem(0).getName());
        rv.scrollToPosition(10);
        await(() -> list.getData().size() == 20);
        rv.scrollToPosition(0);
        await(() -> rv.findViewHolderForAdapterPosition(0) != null);
        drag(rv);
        await(() -> list.getData().size() == 10 && list.getHeaderLayout().getChildCount() == 4);
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Row 1 is the first game because adapter position 0 is the header row.
        assertEquals(list.getItem(0).getUrl(), Shadows.shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        assertEquals(1, played.getData().stream().filter(game -> game.getID() == 1).count());
        HomeView home = (HomeView) activity.getFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0);
        home.onPlayedLoaded(played.getData(), "refresh");
        home.onGamesLoaded(new com.google.gson.Gson().fromJson("{databanner:[]}", HtmlGameBean.class), "refresh");
        assertEquals(4, list.getHeaderLayout().getChildCount());
        Shadows.shadowOf(App.instance.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        drag(rv);
        assertEquals("请检查您是否连接网络", ((TextView) list.getEmptyView()).getText());
        assertFalse(((com.scwang.smartrefresh.layout.SmartRefreshLayout) rv.getParent()).isRefreshing());
    }
}
