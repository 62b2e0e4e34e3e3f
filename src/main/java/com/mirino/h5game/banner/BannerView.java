/*
 * A ViewFlipper whose pages are rebuilt from a list, one holder per item, and whose page taps
 * report that page's index to one listener.
 */
package com.mirino.h5game.banner;

import android.content.*;
import android.util.*;
import android.view.*;

import com.mirino.h5game.banner.holder.*;

import java.util.*;
import java.util.function.*;

public class BannerView<T> extends android.widget.ViewFlipper {
    private BiConsumer<View, Integer> listener;

    public BannerView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setBannerPageClickListener(BiConsumer<View, Integer> listener) { this.listener = listener; }

    /**
     * Removes old pages first, so each call replaces the set; the click listener should be set
     * before any tap, since taps call it directly.
     */
    public void setPages(List<T> pages, Supplier<BannerViewHolder<T>> creator) {
        removeAllViews();
        for (int i = 0; i < pages.size(); i++) {
            BannerViewHolder<T> holder = creator.get();
            View page = holder.createView(getContext());
            holder.onBind(getContext(), i, pages.get(i));
            int position = i;
            page.setOnClickListener(v -> listener.accept(v, position));
            addView(page, -1, -1);
        }
    }

    public void start() { startFlipping(); }
}
