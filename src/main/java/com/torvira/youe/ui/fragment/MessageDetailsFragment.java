package com.torvira.youe.ui.fragment;

import android.view.View;

import com.github.cytetec.library.eventbus.EventCenter;
import com.torvira.youe.R;
import com.torvira.youe.base.BaseMvpFragment;
import com.torvira.youe.base.BasePresenter;

/**
 * Message detail page. Only the title bar and back handling are set up; the event and visibility
 * hooks are empty.
 */
public class MessageDetailsFragment extends BaseMvpFragment {


    /**
     * Sets up the title bar and the back button.
     */
    @Override
    protected void initViewsAndEvents() {

        super.initViewsAndEvents();

        // Uses the back icon and the message_list_item_test string as the title.
        initTitle(true, true, false, false, false, R.mipmap.back,
                getString(R.string.message_list_item_test), -1, "", "");

        // Runs after initTitle has set up the title bar.
        registerBack();

    }

    /**
     * Layout of this fragment.
     */
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_message_details;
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
