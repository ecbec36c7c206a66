/*
 * Builds a fixed-height bottom popup holding a RecyclerView and a text view. Callers reach these
 * through getview and getTvZanweishoucang and fill them in themselves. The constructor inflates
 * the layout, sets size, focus and animation, and wires the cancel text to dismiss; show then
 * toggles the popup on each call.
 */
package com.torvira.youe.ui.widgets.popupwindow;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvira.youe.R;
import com.torvira.youe.model.bean.CommonAddressBean;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class ScPopuWindow extends PopupWindow {

    private View conentView;
    private TextView tvZanweishoucang;
    private RecyclerView rcy;
    private CommonAdapter<CommonAddressBean> mCommonAddressApdater;
    private List<CommonAddressBean> commonAddressBeanList = new ArrayList<>();

    public ScPopuWindow(final Activity context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.sc_layout_popu, null);
        this.setContentView(conentView);
        this.setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        // Height is a fixed 730 pixels rather than WRAP_CONTENT, so the popup's height does not
        // follow the size of the list.
        this.setHeight(730);
        // Focusable, so the popup takes key events such as back while it is open.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        ColorDrawable dw = new ColorDrawable(0xffffffff);
        this.setBackgroundDrawable(dw);
        setAnimationStyle(R.style.info_upload_photo_popu_anim);
        TextView tvcancle = conentView.findViewById(R.id.cancle);
        rcy = conentView.findViewById(R.id.rcy);
        tvZanweishoucang=conentView.findViewById(R.id.tv_zanweishoucang);
        tvcancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScPopuWindow.this.dismiss();
            }
        });

    }

    public RecyclerView getview() {
        return rcy;
    }

    public TextView getTvZanweishoucang() {
        return tvZanweishoucang;
    }

    /**
     * Toggles: a call while the popup is hidden shows it at the bottom of parent's window, and a
     * call while it is open dismisses it.
     */
    public void show(View parent) {
        if (!this.isShowing()) {
            this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);

        } else {
            this.dismiss();
        }
    }
}
