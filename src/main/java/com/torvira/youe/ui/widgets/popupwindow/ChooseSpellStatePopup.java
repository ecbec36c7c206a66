/*
 * A bottom popup with two choices, kept as orderType "0" for the 拼车 option or "1" for the 包车
 * option. Tapping a choice highlights it and relabels the confirm button. Confirm passes orderType
 * to ChooseSpellStateListener and dismisses. setData can hide the first choice so that only "1"
 * remains.
 */
package com.torvira.youe.ui.widgets.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvira.youe.R;

public class ChooseSpellStatePopup extends PopupWindow {
    private TextView txtSpellState, txtCharterCarState;
    private Button btnConfirm;
    private String orderType;
    private ChooseSpellStateListener listener;

    public void setClickListener(ChooseSpellStateListener listener) {
        this.listener = listener;
    }

    /**
     * Only this constructor builds the content view. setData, the click handling and the views
     * they touch all depend on it.
     */
    public ChooseSpellStatePopup(Context context) {
        super(context);
        initView(context);
    }

    public ChooseSpellStatePopup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChooseSpellStatePopup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView(Context context) {
        View contentView = View.inflate(context, R.layout.layout_choose_spell_model, null);
        txtSpellState = (TextView) contentView.findViewById(R.id.txt_spell_state);
        txtCharterCarState = (TextView) contentView.findViewById(R.id.txt_charter_car_state);
        btnConfirm = (Button) contentView.findViewById(R.id.btn_confirm_choose_people);
        txtSpellState.setOnClickListener(clickListener);
        btnConfirm.setOnClickListener(clickListener);
        txtCharterCarState.setOnClickListener(clickListener);
        setContentView(contentView);
        setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.info_upload_photo_popu_anim);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


    }

    /**
     * Resets the choice on every call. True forces "1" and hides the first option; false shows it
     * again and preselects "0". Any earlier tap is discarded either way.
     */
    public void setData(boolean isOnlyCharterCar) {
        if (isOnlyCharterCar) {
            orderType = "1";
            selected(false);
            txtSpellState.setVisibility(View.GONE);
            btnConfirm.setText("接受包车");
        } else {
            orderType = "0";
            txtSpellState.setVisibility(View.VISIBLE);
            selected(true);
            btnConfirm.setText("接受拼车");
        }

    }

    /**
     * The two choices only update orderType, the highlight and the button text. The listener is
     * called only on confirm, so it must already be set. orderType is still null there if neither
     * setData nor a choice has run.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.txt_spell_state:
                    orderType = "0";
                    selected(true);
                    btnConfirm.setText("接受拼车");
                    break;
                case R.id.txt_charter_car_state:
                    orderType = "1";
                    selected(false);
                    btnConfirm.setText("接受包车");
                    break;
                case R.id.btn_confirm_choose_people:
                    listener.chooseListener(orderType);
                    dismiss();
                    break;
            }
        }
    };

    /**
     * Keeps exactly one of the two options selected.
     */
    private void selected(boolean isSpell) {
        if (isSpell) {
            txtSpellState.setSelected(true);
            txtCharterCarState.setSelected(false);
        } else {
            txtSpellState.setSelected(false);
            txtCharterCarState.setSelected(true);
        }
    }

    /**
     * Anchors to the bottom of the window that holds view, with no offset.
     */
    public void show(View view) {
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    public interface ChooseSpellStateListener {
        void chooseListener(String orderType);
    }

}
