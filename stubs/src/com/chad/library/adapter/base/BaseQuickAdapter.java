// Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseQuickAdapter (served only by JitPack): only the members the app calls.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items, one row layout for all of them: each row is
 * inflated from the layout id and bound by {@link #convert}. While the list is empty and an empty
 * view is set, the adapter shows that view as its only row.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /** Click on a child view that a holder registered with {@link BaseViewHolder#addOnClickListener}. */
    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
    }

    /** View type of the single row that holds the empty view. */
    private static final int EMPTY_VIEW = 0x555;

    private final int mLayoutResId;
    protected Context mContext;
    protected List<T> mData = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private FrameLayout mEmptyLayout;
    private OnItemChildClickListener mOnItemChildClickListener;

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        mLayoutResId = layoutResId;
    }

    /** Binds item to the row of helper. */
    protected abstract void convert(K helper, T item);

    /** The adapter's own list: changing it changes what the adapter shows, after a notify call. */
    @NonNull
    public List<T> getData() {
        return mData;
    }

    /** The item at position, or null when position is outside the list. */
    @Nullable
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /** Shows data instead of the current items (a copy, so the adapter can change its list later). */
    public void setNewData(@Nullable List<T> data) {
        mData = data == null ? new ArrayList<>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    /** Replaces the items in the adapter's own list with data. */
    public void replaceData(@NonNull Collection<? extends T> data) {
        if (data != mData) {
            List<T> items = new ArrayList<>(data);
            mData.clear();
            mData.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Makes this the adapter of recyclerView, which setEmptyView(layoutResId) inflates against.
     * A RecyclerView without a layout manager gets a vertical LinearLayoutManager.
     */
    public void bindToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        mContext = recyclerView.getContext();
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        }
        recyclerView.setAdapter(this);
    }

    /** Inflates layoutResId as the view shown while there are no items; bind a RecyclerView first. */
    public void setEmptyView(@LayoutRes int layoutResId) {
        if (mRecyclerView == null) {
            throw new IllegalStateException("bindToRecyclerView before setEmptyView(layoutResId)");
        }
        View view = LayoutInflater.from(mRecyclerView.getContext()).inflate(layoutResId, mRecyclerView, false);
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(view.getContext());
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                lp == null ? ViewGroup.LayoutParams.MATCH_PARENT : lp.width,
                lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.height));
        mEmptyLayout.removeAllViews();
        mEmptyLayout.addView(view);
        notifyDataSetChanged();
    }

    public void setOnItemChildClickListener(@Nullable OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    private boolean isEmptyViewShown() {
        return mEmptyLayout != null && mData.isEmpty();
    }

    @Override
    public int getItemCount() {
        return isEmptyViewShown() ? 1 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isEmptyViewShown() ? EMPTY_VIEW : super.getItemViewType(position);
    }

    /**
     * Inflates the row layout into a plain BaseViewHolder: an adapter whose holder type K is a
     * subclass makes its holders itself by overriding this method.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = viewType == EMPTY_VIEW
                ? mEmptyLayout
                : LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        if (holder.getItemViewType() == EMPTY_VIEW) {
            return;
        }
        holder.setAdapter(this);
        convert(holder, getItem(position));
    }
}
