/*
 * Binds each HtmlGameItem into an item_html_game row: name text, icon through ImageLoader at 120
 * by 120, and the play button wired to the adapter's child-click handling.
 */
package com.mirino.h5game.adapter;

import com.chad.library.adapter.base.*;
import com.mirino.h5game.R;
import com.mirino.h5game.bean.*;
import com.mirino.h5game.image.*;

public class GameAdapter extends BaseQuickAdapter<HtmlGameItem, BaseViewHolder> {
    public GameAdapter() {
        super(R.layout.item_html_game);
    }

    @Override
    protected void convert(BaseViewHolder helper, HtmlGameItem item) {
        helper.setText(R.id.item_tv_name, item.getName()).addOnClickListener(R.id.item_btn_play);
        ImageLoader.load(helper.getView(R.id.item_drawee_icon), item.getIcon(), 120, 120);
    }
}
