package android.support.v7.widget;

import android.content.*;
import android.util.*;

/** Stand-in: the framework's internal RecyclerView. */
public class RecyclerView extends com.android.internal.widget.RecyclerView {
    public RecyclerView(Context context, AttributeSet attrs) { super(context, attrs); }
}
