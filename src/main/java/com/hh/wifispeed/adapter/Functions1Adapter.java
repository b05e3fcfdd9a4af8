/*
 * Shows a fixed grid of feature shortcuts: each row inflates item_boost, shows the title text and
 * drawable icon of one Triple from the items list, and hands click handling to a
 * FunctionItemClickListener built from this adapter and the row position. Every Triple holds an
 * Integer index, a title string and a drawable resource id. The OnItemClickListener given to the
 * constructor is kept in a public field together with the context that is used for inflation.
 * There is one view type, and the row count comes from items.
 */
package com.hh.wifispeed.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.FunctionItemClickListener;

import com.hh.wifispeed.R;

import i.Triple;

import java.util.ArrayList;
import java.util.List;

/**
 * Each item is a Triple: its title is shown with its icon's drawable resource.
 */
public class Functions1Adapter extends RecyclerView.Adapter {

    /**
     * Used by LayoutInflater.from to inflate each row, so it must be non-null before the first
     * holder is created.
     */
    public Context context;
    public OnItemClickListener listener;
    public Functions1Adapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Receives an index, not a view, so callers tell entries apart by number.
     */
    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    /**
     * Looks up the title and icon views once when the holder is created, so binding avoids a
     * findViewById call for each row.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView iconView;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            iconView = itemView.findViewById(R.id.icon);
        }
    }

    /**
     * The first Integer runs from 0 to 12 in step with list position, so in this list a position
     * and its index are equal.
     */
    public List<Triple<Integer, String, Integer>> items = new ArrayList<Triple<Integer, String, Integer>>() {
        {
            add(new Triple<>(0, "WIFI信号测试", R.drawable.ic_fun_wifi_test));
            add(new Triple<>(1, "蹭网检测", R.drawable.ic_fun_devices));
            add(new Triple<>(2, "网络诊断", R.drawable.ic_fun_repair));
            add(new Triple<>(3, "噪音检测", R.drawable.ic_fun_noise));
            add(new Triple<>(4, "手机归属地", R.drawable.ic_fun_location));
            add(new Triple<>(5, "购物测速", R.drawable.ic_fun_shopping));
            add(new Triple<>(6, "视频测速", R.drawable.ic_fun_video));
            add(new Triple<>(7, "游戏测速", R.drawable.ic_fun_game));
            add(new Triple<>(8, "直播测速", R.drawable.ic_fun_live));
            add(new Triple<>(9, "资讯测速", R.drawable.ic_fun_news));
            add(new Triple<>(10, "Ping测试", R.drawable.ic_fun_ping));
            add(new Triple<>(11, "WIFI安全体检", R.drawable.ic_fun_wifi_safe));
            add(new Triple<>(12, "手机详情", R.drawable.ic_fun_phone));
        }
    };

    /**
     * Leaves out indices 3 and 12, so from position 3 on the position and the index differ:
     * position 3 holds index 4, and position 10 holds index 11.
     */
    public List<Triple<Integer, String, Integer>> compactItems = new ArrayList<Triple<Integer, String, Integer>>() {
        {
            add(new Triple<>(0, "WIFI信号测试", R.drawable.ic_fun_wifi_test));
            add(new Triple<>(1, "蹭网检测", R.drawable.ic_fun_devices));
            add(new Triple<>(2, "网络诊断", R.drawable.ic_fun_repair));
            add(new Triple<>(4, "手机归属地", R.drawable.ic_fun_location));
            add(new Triple<>(5, "购物测速", R.drawable.ic_fun_shopping));
            add(new Triple<>(6, "视频测速", R.drawable.ic_fun_video));
            add(new Triple<>(7, "游戏测速", R.drawable.ic_fun_game));
            add(new Triple<>(8, "直播测速", R.drawable.ic_fun_live));
            add(new Triple<>(9, "资讯测速", R.drawable.ic_fun_news));
            add(new Triple<>(10, "Ping测试", R.drawable.ic_fun_ping));
            add(new Triple<>(11, "WIFI安全体检", R.drawable.ic_fun_wifi_safe));
        }
    };

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Ignores viewType because every row uses the same layout.
        return createViewHolder(parent);
    }

    @NonNull
    public ItemHolder createViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the layout params of the row are resolved.
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_boost, parent, false);
        return new ItemHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ItemHolder) holder).titleView.setText(items.get(position).title);
        ((ItemHolder) holder).iconView.setImageResource(items.get(position).icon);
        // A new listener is made on each bind, so a recycled row always reports the position it
        // was last bound to.
        holder.itemView.setOnClickListener(new FunctionItemClickListener(this, position));
    }


    @Override
    public long getItemId(int i) {
        // Every position reports the same id, 0.
        return 0;
    }

    @Override
    public int getItemCount() {
        // Thirteen rows, all taken from items.
        return items.size();
    }
}
