package com.chad.library.adapter.base;

import android.support.v7.widget.*;
import android.view.*;
import android.widget.*;

import java.util.*;

/** Stand-in for BaseRecyclerViewAdapterHelper's adapter: header row, empty view, load more, clicks. */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public interface OnItemClickListener { void onItemClick(BaseQuickAdapter adapter, View view, int position); }
    public interface OnItemLongClickListener { boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position); }

    private final int layoutResId;
    private List<T> data = new ArrayList<>();
    private LinearLayout headerLayout;
    private View emptyView;
    /**
     * useEmpty starts false here, so the empty view shows only after isUseEmpty(true); the library
     * starts it true.
     */
    private boolean useEmpty, loading, loadEnd;
    OnItemClickListener itemClick, childClick;
    private OnItemLongClickListener longClick;
    private Runnable loadMore;

    public BaseQuickAdapter(int layoutResId) { this.layoutResId = layoutResId; }
    protected abstract void convert(K helper, T item);
    private int headers() { return headerLayout != null && headerLayout.getChildCount() > 0 ? 1 : 0; }
    private boolean showEmpty() { return useEmpty && emptyView != null && data.isEmpty(); }
    int position(BaseViewHolder holder) { return holder.getAdapterPosition() - headers(); }
    @Override public int getItemCount() { return showEmpty() ? 1 : headers() + data.size(); }
    @Override public int getItemViewType(int position) { return showEmpty() ? 2 : position < headers() ? 1 : 0; }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int type) {
        View view = type == 1 ? headerLayout : type == 2 ? emptyView : LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        K holder = (K) new BaseViewHolder(view, this);
        if (type > 0) view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        if (type == 0 && itemClick != null) view.setOnClickListener(v -> itemClick.onItemClick(this, v, position(holder)));
        if (type == 0 && longClick != null) view.setOnLongClickListener(v -> longClick.onItemLongClick(this, v, position(holder)));
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() > 0) return;
        convert(holder, data.get(position - headers()));
        // Load more here fires when the last row is bound, with no footer row; the library shows a
        // load-more footer view.
        if (position == getItemCount() - 1 && loadMore != null && !loading && !loadEnd) { loading = true; loadMore.run(); }
    }

    public void setOnItemClickListener(OnItemClickListener listener) { itemClick = listener; }
    public void setOnItemChildClickListener(OnItemClickListener listener) { childClick = listener; }
    public void setOnItemLongClickListener(OnItemLongClickListener listener) { longClick = listener; }
    public void setOnLoadMoreListener(Runnable listener) { loadMore = listener; }
    public void loadMoreComplete() { loading = false; }
    public void loadMoreEnd() { loadEnd = true; }
    public void setEmptyView(View view) { emptyView = view; }
    public View getEmptyView() { return emptyView; }
    public void isUseEmpty(boolean useEmpty) { this.useEmpty = useEmpty; }
    public LinearLayout getHeaderLayout() { return headerLayout; }
    public void setHeaderView(View header, int index) { if (headerLayout != null && index < headerLayout.getChildCount()) headerLayout.removeViewAt(index); addHeaderView(header, index); }
    public void removeHeaderView(View header) { headerLayout.removeView(header); notifyDataSetChanged(); }
    public void removeAllHeaderView() { if (headerLayout != null) headerLayout.removeAllViews(); notifyDataSetChanged(); }
    public List<T> getData() { return data; }
    public T getItem(int position) { return data.get(position); }
    public void setNewData(List<T> data) { this.data = data == null ? new ArrayList<>() : data; loading = loadEnd = false; notifyDataSetChanged(); }
    public void addData(Collection<T> items) { data.addAll(items); notifyDataSetChanged(); }
    public void addData(int position, T item) { data.add(position, item); notifyDataSetChanged(); }
    public void remove(int position) { data.remove(position); notifyDataSetChanged(); }

    public void addHeaderView(View header, int index) {
        if (headerLayout == null) headerLayout = new LinearLayout(header.getContext());
        headerLayout.setOrientation(LinearLayout.VERTICAL);
        headerLayout.addView(header, Math.min(index, headerLayout.getChildCount()));
        notifyDataSetChanged();
    }
}
