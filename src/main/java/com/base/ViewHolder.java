/*
 * Wraps one RecyclerView row and caches its child views by id in mViews, so repeated binds of a
 * recycled row look each view up only once. setText and setBgRes return the holder so calls can be
 * chained.
 */
package com.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView holder that finds a row's views by id once and keeps them.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    public static ViewHolder create(Context context, int layoutId, ViewGroup parent) {
        // attachToRoot is false: the parent supplies the layout params, and the RecyclerView adds
        // the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    public static ViewHolder create(View itemView) {
        return new ViewHolder(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            // A missing id stores null, which reads back as absent, so it is searched again on
            // each call.
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return itemView;
    }

    public ViewHolder setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolder setBgRes(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
        return this;
    }
}
