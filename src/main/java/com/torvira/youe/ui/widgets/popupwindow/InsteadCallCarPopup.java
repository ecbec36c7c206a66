/*
 * Collects a name and a phone number in a full-width bottom popup and passes them to a registered
 * InsteadListener. The confirm button checks the phone first and then the name. Only when both
 * pass does it call the listener and close the popup. The cancel button just closes it. The host
 * calls setListener and then show with any view of the target window.
 */
package com.torvira.youe.ui.widgets.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.github.cytetec.library.utils.CheckUtils;
import com.github.cytetec.library.utils.ToastUtils;
import com.torvira.youe.R;

public class InsteadCallCarPopup extends PopupWindow implements View.OnClickListener {

    private EditText editName;
    private EditText editPhone;
    private Button btnCancel;
    private Button btnConfrim;
    private Context context;
    private InsteadListener listener;


    /**
     * Receives the name and phone exactly as typed, without trimming, even though the phone check
     * runs on trimmed text.
     */
    public interface InsteadListener {
        void instead(String name, String phone);
    }

    public void setListener(InsteadListener listener) {
        this.listener = listener;
    }

    /**
     * Only this constructor inflates the layout and stores the context that onClick needs for its
     * checks and toasts.
     */
    public InsteadCallCarPopup(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public InsteadCallCarPopup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InsteadCallCarPopup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.popup_instead_call_car, null);
        editPhone = view.findViewById(R.id.et_phone);
        editName = view.findViewById(R.id.et_name);
        btnCancel = view.findViewById(R.id.instead_call_cancel);
        btnConfrim = view.findViewById(R.id.instead_call_confirm);

        // A phone input type brings up the number keyboard for this field.
        editPhone.setInputType(EditorInfo.TYPE_CLASS_PHONE);

        btnConfrim.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.info_upload_photo_popu_anim);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        //防止被弹窗遮住
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.instead_call_cancel:
                this.dismiss();
                break;
            case R.id.instead_call_confirm:

                // The check runs on the trimmed number. When it fails the popup stays open and
                // nothing reaches the listener.
                if (!CheckUtils.checkMobile(context, editPhone.getText().toString().trim())) {
                    return;
                }

                // The name is tested untrimmed, so a name made only of spaces counts as filled and
                // passes.
                if (TextUtils.isEmpty(editName.getText().toString())) {
                    ToastUtils.toast(context, "姓名为空");
                    return;
                }
                // With no listener set, the input is dropped, but the popup still closes below.
                if (listener != null) {
                    listener.instead(editName.getText().toString(), editPhone.getText().toString());
                }
                this.dismiss();
                break;
            default:
                break;
        }

    }

    /**
     * Anchors the popup to the bottom of the window that holds parent, full width as set in
     * initView.
     */
    public void show(View parent) {
        this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
