/*
 * Lets the user turn personalised recommendations on or off with a switch whose state is stored
 * under the "gxh" preference key. The switch starts from the saved value, and each change is saved
 * at once. Turning it off by hand opens a confirmation dialog whose second listener switches it
 * back on.
 */
package com.torvira.youe.ui.fragment;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.base.BaseFragment;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.widgets.dialog.CustomDialog;
import com.torvira.youe.R;
import com.torvira.youe.util.ShareProferenceUtil;

public class GXHFragment extends BaseFragment {

    Switch mSwitch;

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_gxh;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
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

    @Override
    protected void initViewsAndEvents() {
        initTitle(true,true,false,false,false, R.mipmap.back,getString(R.string.main_mine_gxh),-1,"","");

        registerBack();

        // Read before the listener is attached, so setChecked below neither saves nor prompts; a
        // missing key defaults to off.
        final boolean isgxh = ShareProferenceUtil.getBooleanData(getContext(), "gxh", false);
        mSwitch.setChecked(isgxh);
        mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                ShareProferenceUtil.setBooleanData(getContext(), "gxh", isChecked);
                // isPressed separates a user touch from the programmatic toggle() in the dialog,
                // so restoring the switch does not reopen the dialog. Turning it on never prompts.
                if (buttonView.isPressed()) {
                    if (!isChecked) {
                        dialog = new CustomDialog(getContext(), "关闭后，我们将不会为您推荐个性化内容，您可能会错过部分重要信息，确认要继续关闭吗？",
                                "", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // toggle() fires this listener again with true, which already
                                // saves true; the write below repeats that value.
                                buttonView.toggle();
                                ShareProferenceUtil.setBooleanData(getContext(), "gxh", !isChecked);
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                }
            }
        });
    }

    /**
     * Kept in a field so the dialog's own click listeners can dismiss it; each off-press replaces
     * it.
     */
    private CustomDialog dialog;
}
