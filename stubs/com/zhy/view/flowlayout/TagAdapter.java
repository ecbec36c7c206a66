// Stand-in for the flow-layout library's TagAdapter: the tag data, the view of each tag, the
// positions to show as selected, and the hooks called when a tag is selected or unselected.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;
    private final Set<Integer> mCheckedPosList = new HashSet<>();
    private TagFlowLayout mLayout;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Marks a tag selected; the layout calls it on a tap or for a preselected position. */
    public void onSelected(int position, View view) {
        view.setSelected(true);
    }

    public void unSelected(int position, View view) {
        view.setSelected(false);
    }

    /** Positions to show as selected when the layout next builds its tags. */
    public void setSelectedList(Collection<Integer> set) {
        mCheckedPosList.clear();
        if (set != null) mCheckedPosList.addAll(set);
    }

    /** Rebuilds the tags of the layout this adapter is set on. */
    public void notifyDataChanged() {
        if (mLayout != null) mLayout.changeAdapter();
    }

    int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    T getItem(int position) {
        return mTagDatas.get(position);
    }

    Set<Integer> getPreCheckedList() {
        return mCheckedPosList;
    }

    void attach(TagFlowLayout layout) {
        mLayout = layout;
    }
}
