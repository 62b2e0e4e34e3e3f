package com.scwang.smartrefresh.layout;

import android.content.*;
import android.util.*;
import android.view.*;
import android.widget.*;

/** Stand-in: a drag down at the list's top starts a refresh. */
public class SmartRefreshLayout extends FrameLayout {
    private Runnable listener;
    private boolean refreshing;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) downY = event.getY();
        // A 50-pixel drag starts refresh with no header or animation, unlike the library's
        // animated header.
        if (refreshing || event.getY() - downY < 50 || getChildAt(0).canScrollVertically(-1)) return false;
        refreshing = true;
        listener.run();
        return true;
    }

    public void setOnRefreshListener(Runnable listener) { this.listener = listener; }

    public boolean isRefreshing() { return refreshing; }

    public void finishRefresh() { refreshing = false; }
}
