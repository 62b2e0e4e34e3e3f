package com.facebook.drawee.view;

import android.content.*;
import android.util.*;
import android.widget.*;

/** Stand-in: an ImageView that shows its placeholder and loads nothing. */
public class SimpleDraweeView extends ImageView {
    public SimpleDraweeView(Context context, AttributeSet attrs) { super(context, attrs); }
}
