package android.support.v4.content;

import android.content.*;

/** Stand-in for the support ContextCompat. */
public class ContextCompat {
    /**
     * Calls Context.getColor, which needs API 23; the support ContextCompat also works below it.
     */
    public static int getColor(Context context, int id) { return context.getColor(id); }
}
