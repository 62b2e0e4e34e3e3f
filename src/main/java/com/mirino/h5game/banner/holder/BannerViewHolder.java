/*
 * Makes one banner page view, then fills it with that page's item and index.
 */
package com.mirino.h5game.banner.holder;

import android.content.*;
import android.view.*;

public interface BannerViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
