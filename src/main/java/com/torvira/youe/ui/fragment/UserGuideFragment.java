/*
 * Shows a help screen with three rows whose labels come, in order, from the user_guide string
 * array, and opens a web page for the row that is clicked. initViewsAndEvents sets the title and
 * back handling, then labels each row and sets what shows on its right side. Any exception during
 * that setup is printed, and the remaining steps are skipped. onClick maps each row id to a titled
 * page shown in the base web activity.
 */
package com.torvira.youe.ui.fragment;

import android.view.View;

import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.utils.ActivityUtils;
import com.github.cytetec.library.utils.ResourceUtil;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpFragment;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.ui.widgets.PersonalInfoItemView;

import java.util.List;

public class UserGuideFragment extends BaseMvpFragment {
    PersonalInfoItemView mHowComplaints;
    PersonalInfoItemView mBillLogng;
    PersonalInfoItemView mCharged;

    public UserGuideFragment() {
    }

    protected int getContentViewLayoutID() {
        return R.layout.fragment_user_guide;
    }

    protected boolean isBindEventBusHere() {
        return false;
    }

    protected void onEventComming(EventCenter eventCenter) {
    }

    protected void initViewsAndEvents() {
        super.initViewsAndEvents();

        try {
            // The title and back handling are set first, so they are in place even if the list
            // lookups below fail.
            this.initTitle(true, true, false, false, false, R.mipmap.back, this.getString(R.string.user_guide_title), -1, "", "");
            this.registerBack();
            // Entries 0, 1 and 2 label the complaints, bill and charged rows. A shorter array
            // throws, and the rows after it keep no label.
            List<String> guideList = ResourceUtil.stringArrayToList(this.mContext, R.array.user_guide);
            this.mHowComplaints.setLeftValue(guideList.get(0));
            // 0 and 8 match View.VISIBLE and View.GONE.
            this.mHowComplaints.setRightIvVisAndRightTvVis(0, 8);
            this.mBillLogng.setLeftValue(guideList.get(1));
            this.mBillLogng.setRightIvVisAndRightTvVis(0, 8);
            this.mCharged.setLeftValue(guideList.get(2));
            this.mCharged.setRightIvVisAndRightTvVis(0, 8);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected BasePresenter registrPresenter() {
        // Returning null means this screen registers no presenter.
        return null;
    }

    protected void onFirstUserVisible() {
    }

    protected void onUserVisible() {
    }

    protected void onUserInvisible() {
    }

    protected View getLoadingTargetView() {
        return null;
    }

    public void onClick(View v) {
        // Each case passes a title, the same page address and true; any other id does nothing.
        switch(v.getId()) {
        case R.id.bill_how_long:
            ActivityUtils.startBaseWebActivity(this.mContext, "发票多久寄出", "http://www.baidu.com", true);
            break;
        case R.id.charged:
            ActivityUtils.startBaseWebActivity(this.mContext, "快递如何收取", "http://www.baidu.com", true);
            break;
        case R.id.how_complaints:
            ActivityUtils.startBaseWebActivity(this.mContext, "如何投诉", "http://www.baidu.com", true);
        }

    }
}
