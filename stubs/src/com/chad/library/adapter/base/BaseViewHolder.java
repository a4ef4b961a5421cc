// Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseViewHolder (served only by JitPack): only the members the app calls.
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** A row's holder that finds its child views by id once and keeps them. */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    private BaseQuickAdapter<?, ?> mAdapter;

    public BaseViewHolder(@NonNull View view) {
        super(view);
    }

    /** The child view with viewId, or null if the row has none. */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(@IdRes int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            if (view != null) {
                mViews.put(viewId, view);
            }
        }
        return (V) view;
    }

    /** Clicks on the child view viewId go to the adapter's OnItemChildClickListener, with this row's position. */
    public BaseViewHolder addOnClickListener(@IdRes int viewId) {
        View view = getView(viewId);
        if (view != null) {
            view.setOnClickListener(v -> {
                BaseQuickAdapter.OnItemChildClickListener listener =
                        mAdapter == null ? null : mAdapter.getOnItemChildClickListener();
                int position = getBindingAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onItemChildClick(mAdapter, v, position);
                }
            });
        }
        return this;
    }

    void setAdapter(BaseQuickAdapter<?, ?> adapter) {
        mAdapter = adapter;
    }
}
