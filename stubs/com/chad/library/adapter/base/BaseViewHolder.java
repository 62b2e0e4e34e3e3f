package com.chad.library.adapter.base;

import android.support.v7.widget.*;
import android.view.*;
import android.widget.*;

/** Stand-in for BaseRecyclerViewAdapterHelper's holder. */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final BaseQuickAdapter adapter;

    BaseViewHolder(View view, BaseQuickAdapter adapter) { super(view); this.adapter = adapter; }
    public <V extends View> V getView(int viewId) { return (V) itemView.findViewById(viewId); }
    public BaseViewHolder setText(int viewId, CharSequence text) { ((TextView) getView(viewId)).setText(text); return this; }

    public BaseViewHolder addOnClickListener(int viewId) {
        // Falls back to item click; the library calls only a set child-click listener.
        getView(viewId).setOnClickListener(v -> (adapter.childClick != null ? adapter.childClick : adapter.itemClick).onItemClick(adapter, v, adapter.position(this)));
        return this;
    }
}
