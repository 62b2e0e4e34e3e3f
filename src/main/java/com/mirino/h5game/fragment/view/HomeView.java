/*
 * Presenter-to-screen callbacks; each passes back the caller's load type.
 */
package com.mirino.h5game.fragment.view;

import com.mirino.h5game.bean.*;

import java.util.*;

public interface HomeView {
    void onGamesLoaded(HtmlGameBean htmlGameBean, String type);

    void onPlayedLoaded(List<HtmlGameItem> list, String type);
}
