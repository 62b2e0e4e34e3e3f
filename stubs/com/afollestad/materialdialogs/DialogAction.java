package com.afollestad.materialdialogs;

/** Stand-in for material-dialogs' DialogAction. */
public enum DialogAction {
    /**
     * Has no NEUTRAL constant, unlike material-dialogs' DialogAction.
     */
    POSITIVE, NEGATIVE
}
