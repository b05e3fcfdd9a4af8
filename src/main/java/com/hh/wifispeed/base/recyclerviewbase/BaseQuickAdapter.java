/*
 * Binds a list of items to RecyclerView rows that all share one layout. onCreateViewHolder
 * inflates layoutResId into a BaseViewHolder, and onBindViewHolder passes that holder and the item
 * at its position to the subclass's convert. The data list is the single source for both the row
 * count and the bound items, so replacing it through setData keeps the list and the view in step.
 */
package com.hh.wifispeed.base.recyclerviewbase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ui.recycler.helper.HolderVisibilityHelper;

/**
 * List adapter over one row layout: each item is drawn by convert().
 */
public abstract class BaseQuickAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public final int layoutResId;
    public List data;
    public HolderVisibilityHelper loadMoreHelper = new HolderVisibilityHelper();
    public Context context;

    public BaseQuickAdapter(int layoutResId, List data) {
        this.layoutResId = layoutResId;
        // A null list becomes an empty one, so getItemCount returns 0 instead of throwing.
        this.data = data == null ? new ArrayList() : data;
    }

    public abstract void convert(BaseViewHolder holder, Object item);

    /** Shows the given items in place of the current ones. */
    public void setData(List data) {
        this.data = data == null ? new ArrayList() : data;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is set only once the first holder is created; before that it is null.
        context = parent.getContext();
        return new BaseViewHolder(LayoutInflater.from(context).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        convert(holder, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
