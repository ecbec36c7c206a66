/*
 * Shows a phone-call prompt with a number, a description and an optional head image, which callers
 * fill in through the setters after construction. The confirm button reads the number back from
 * its view, passes it to ActivityUtils.callPhone with the stored Context and then dismisses the
 * dialog. The cancel button only dismisses.
 */
package com.torvira.youe.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.cytetec.library.utils.ActivityUtils;
import com.torvira.youe.R;

/**
 * 功能描述:拨打电话dialog
 *
 */

public class CallPhoneDialog extends Dialog implements View.OnClickListener {

    TextView tvNumber;
    private TextView tvsure;
    private TextView tvcancle;
    private TextView tvdetail;
    private ImageView img_head;
    private TextView tvchange;
    private Context context;

    public CallPhoneDialog(Context context) {
        super(context);
        init(context);
    }

    public CallPhoneDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected CallPhoneDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    /**
     * Every constructor calls this after super, so the views are bound before any setter can run.
     * Only the cancel and confirm views get this dialog as their click listener, so the image and
     * tv_change react to no clicks.
     */
    private void init(Context context) {
        this.context=context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_call, null, false);
        setContentView(view);
        tvNumber = view.findViewById(R.id.tv_number);
        tvcancle = view.findViewById(R.id.cancle_call);
        tvdetail = view.findViewById(R.id.tv_detail);
        tvsure = view.findViewById(R.id.sure_call);
        img_head = view.findViewById(R.id.img_head);
        tvchange = view.findViewById(R.id.tv_change);
        tvcancle.setOnClickListener(this);
        tvsure.setOnClickListener(this);
    }

    public void setHeadImage(int resource){
        img_head.setVisibility(View.VISIBLE);
        img_head.setImageResource(resource);
    }

    public void setHeadImgGone(){
        img_head.setVisibility(View.GONE);
    }

    public void setTvChangeGone(){
        tvchange.setVisibility(View.GONE);
    }

    /**
     * Null or empty text leaves whatever tv_detail already shows, so this cannot clear the
     * description.
     */
    public void setTvDescription(String detail){
        if(!TextUtils.isEmpty(detail)){
            tvdetail.setText(detail);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * The same rule applies here: an empty number keeps the previous text, and that text is what
     * callPhone later dials.
     */
    public void setDailogCallNumber(String number){
        if(!TextUtils.isEmpty(number)){
            tvNumber.setText(number);
        }
    }

    private void callPhone() {
        // The number is read from the view rather than kept in a field, with surrounding
        // whitespace trimmed. If no setter ran, it is whatever tv_number showed from the layout.
        String number = tvNumber.getText().toString().trim();
        ActivityUtils.callPhone(context, number);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancle_call:
                dismiss();
                break;
            case R.id.sure_call:
                callPhone();
                dismiss();
                break;
        }
    }
}
