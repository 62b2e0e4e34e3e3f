package com.afollestad.materialdialogs;

import android.app.*;
import android.content.*;

import java.util.function.*;

/** Stand-in: a framework AlertDialog under the Builder's obfuscated names; colours are not applied. */
public class MaterialDialog extends AlertDialog {
    private MaterialDialog(Context context) { super(context); }

    public static class Builder {
        private final MaterialDialog md;
        private CharSequence positiveText, negativeText;

        public Builder(Context context) { md = new MaterialDialog(context); }

        public Builder a(CharSequence message) { md.setMessage(message); return this; }

        public Builder b(CharSequence text) { positiveText = text; return this; }

        public Builder c(CharSequence text) { negativeText = text; return this; }

        /**
         * This stub drops the colour, so the dialog keeps AlertDialog's default colours;
         * material-dialogs applies the colour it is given.
         */
        public Builder a(int color) { return this; }

        public Builder b(int color) { return this; }

        public Builder a(BiConsumer<MaterialDialog, DialogAction> callback) {
            md.setButton(BUTTON_POSITIVE, positiveText, (dialog, which) -> callback.accept(md, DialogAction.POSITIVE));
            return this;
        }

        public Builder b(BiConsumer<MaterialDialog, DialogAction> callback) {
            md.setButton(BUTTON_NEGATIVE, negativeText, (dialog, which) -> callback.accept(md, DialogAction.NEGATIVE));
            return this;
        }

        public MaterialDialog b() { return md; }
    }
}
