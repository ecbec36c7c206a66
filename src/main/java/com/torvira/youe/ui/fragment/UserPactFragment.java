package com.torvira.youe.ui.fragment;

import android.view.View;

import com.github.cytetec.library.eventbus.EventCenter;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpFragment;
import com.torvira.youe.base.BasePresenter;

/**
 * Shows the user agreement page. It uses no presenter, and isBindEventBusHere returns false.
 */
public class UserPactFragment extends BaseMvpFragment {



    /**
     * Sets up the title bar with a back icon and the user agreement title.
     */
    @Override
    protected void initViewsAndEvents() {

        // Base setup runs before the title is applied.
        super.initViewsAndEvents();

        // Sets the title bar from the user_pact string. Unlike MessageDetailsFragment, this does
        // not call registerBack.
        initTitleLeftIVAndMidTv(R.string.user_pact);

    }


    /**
     * Layout of this fragment.
     */
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_user_pact;
    }

    /**
     * No loading target view.
     */
    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * indicate current Fragment if need to be event bus.
     *
     * @return defaut value or judge by self need.
     */
    @Override
    protected boolean isBindEventBusHere() {
        // Returns false, and onEventComming below does nothing.
        return false;
    }

    /**
     * Reception and processing EventBus Event
     */
    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    /**
     * 第一次可见
     */
    @Override
    protected void onFirstUserVisible() {

    }

    /**
     * 不可见
     */
    @Override
    protected void onUserInvisible() {

    }

    /**
     * 可见
     */
    @Override
    protected void onUserVisible() {

    }

    /**
     * No presenter is used here, so null is returned.
     */
    @Override
    protected BasePresenter registrPresenter() {
        return null;
    }
}
