package com.ellerix.kidsguard.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * A list adapter over mData: subclasses make the holders and bind each item; a click on an item
 * reports (view, item, position).
 */
public abstract class BaseRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected Context mContext;
    protected List<T> mData;
    private Function3<? super View, ? super T, ? super Integer, Unit> mOnItemClickListener;

    public BaseRecyclerViewAdapter(Context context) {
        this(context, new ArrayList<>());
    }

    public BaseRecyclerViewAdapter(Context context, List<T> data) {
        mContext = context;
        mData = data == null ? new ArrayList<>() : data;
    }

    public abstract VH onCreateVH(ViewGroup parent, int viewType);

    public abstract void onBindDataForItem(VH viewHolder, int position, List<T> data);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateVH(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                mOnItemClickListener.invoke(v, getItemBean(pos), pos);
            }
        });
        onBindDataForItem(holder, position, mData);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public T getItemBean(int position) {
        return mData.get(position);
    }

    public List<T> getListData() {
        return mData;
    }

    public void setListData(List<T> data) {
        mData = data == null ? new ArrayList<>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public void addData(T item) {
        mData.add(item);
        notifyItemInserted(mData.size() - 1);
    }

    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(Function3<? super View, ? super T, ? super Integer, Unit> listener) {
        mOnItemClickListener = listener;
    }
}
