/*
 * Settings screen with two rows, item_gexinghua and item_permission, each of which opens a page
 * inside ContainerActivity. The row labels come from the personinfosetting_list string array.
 * Clicks reach onClick through PersonInfoSettingFragment_ViewBinding, and onClick starts
 * ContainerActivity for a result with a Container_Key chosen by the clicked row.
 */
package com.torvira.youe.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.base.BaseFragment;
import com.github.cytetec.library.eventbus.EventCenter;
import com.torvira.youe.R;
import com.torvira.youe.base.ContainerActivity;
import com.torvira.youe.ui.widgets.PersonalInfoItemView;
import com.torvira.youe.util.ExampleUtil;

import java.util.Arrays;
import java.util.List;

public class PersonInfoSettingFragment extends BaseFragment {
    LinearLayout llContainer;

    PersonalInfoItemView gexinghuaItem;

    PersonalInfoItemView permissionItem;

    @Override
    protected View getLoadingTargetView() {
        return llContainer;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false,
                R.mipmap.back, getString(R.string.main_mine_personinfosetting), -1, "", "");
        registerBack();

        initItemViews();
    }

    private void initItemViews() {
        // The array must have at least two entries, because indexes 0 and 1 are read.
        List<String> personinfosettingList = Arrays.asList(getResources().getStringArray(R.array.personinfosetting_list));
        // 1. 个性化
        gexinghuaItem.setLeftValue(personinfosettingList.get(0));
        // Each row shows its right-hand icon and hides its right-hand text.
        gexinghuaItem.setRightIvVisAndRightTvVis(View.VISIBLE, View.GONE);

        // 2. 权限设置
        permissionItem.setLeftValue(personinfosettingList.get(1));
        permissionItem.setRightIvVisAndRightTvVis(View.VISIBLE,View.GONE);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_person_info_setting;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    /**
     * The binding class calls this for both rows. Taps that ExampleUtil.isFastClick flags are
     * dropped; the rest start ContainerActivity with request code 101 and Container_Key 45 or 46
     * depending on the row, and any other id does nothing.
     */
    public void onClick(View v) {
        if (ExampleUtil.isFastClick()) {
            return;
        }

        Bundle bundle;

        switch (v.getId()) {

            case R.id.item_gexinghua:
                bundle = new Bundle();
                bundle.putInt("Container_Key", 45);
                readyGoForResult(ContainerActivity.class, 101, bundle);
                break;
            case  R.id.item_permission:
                bundle = new Bundle();
                bundle.putInt("Container_Key", 46);
                readyGoForResult(ContainerActivity.class, 101, bundle);
                break;
        }
    }
}
