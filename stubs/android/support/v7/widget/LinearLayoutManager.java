package android.support.v7.widget;

import android.content.*;

/** Stand-in: the framework's internal LinearLayoutManager. */
public class LinearLayoutManager extends com.android.internal.widget.LinearLayoutManager {
    public LinearLayoutManager(Context context) { super(context); }

    public LinearLayoutManager(Context context, int orientation, boolean reverse) { super(context, orientation, reverse); }
}
