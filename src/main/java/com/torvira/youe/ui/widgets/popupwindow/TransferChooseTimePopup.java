/*
 * Bottom popup with one non-cyclic wheel for choosing a wait time from 0 to 90 minutes in steps of
 * ten, plus an optional message line. setData builds two parallel lists, the wheel labels and the
 * matching minute counts, before initView builds the wheel over the labels. Confirm looks up the
 * count at the wheel's current index, passes it to the listener and dismisses.
 */
package com.torvira.youe.ui.widgets.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.torvira.youe.R;

import java.util.ArrayList;

public class TransferChooseTimePopup extends PopupWindow {
    private String msg;
    private TransferChooseListener transferChooseListener;
    private TextView txtMessage;

    /**
     * The constructor builds the views while msg is still null, so the line starts hidden. This
     * call later shows it for non-empty text and hides it for empty or null text.
     */
    public void setMsg(String msg) {
        this.msg = msg;
        if (txtMessage != null) {
            txtMessage.setVisibility(TextUtils.isEmpty(msg)?View.GONE:View.VISIBLE);
            txtMessage.setText(TextUtils.isEmpty(msg)?"":msg);
        }
    }

    public interface TransferChooseListener{
        void chooseListener(int time);
    }

    public TransferChooseTimePopup(Context context, TransferChooseListener dTransferChooseListener) {
        super(context);
        this.transferChooseListener=dTransferChooseListener;
        // setData must run first because initView hands the label list to the wheel adapter.
        setData();
        initView(context);
    }

    private WheelView wheelView;
    private ArrayList<String> time;
    private ArrayList<Integer> num;
    private void setData(){
        num=new ArrayList<Integer>();
        time=new ArrayList<String>();
        // Index i holds matching values in both lists, so index 3 is 30 and 30分钟; the zero entry
        // is written 00分钟.
        for (int i = 0; i < 10; i++) {
            num.add(i*10);
            time.add((i*10==0?"00":i*10)+"分钟");
        }
    }

    private void initView(Context context) {
        View inflate = View.inflate(context, R.layout.layout_transfer_choose_time, null);
        txtMessage=(TextView)inflate.findViewById(R.id.txt_transfer_choose_time_msg);
        wheelView = (WheelView) inflate.findViewById(R.id.wheel_transfer_choose_time);
        Button btn=(Button)inflate.findViewById(R.id.btn_transfer_choose_time);

        txtMessage.setVisibility(TextUtils.isEmpty(msg)?View.GONE:View.VISIBLE);
        txtMessage.setText(TextUtils.isEmpty(msg)?"":msg);
        //设置adapter
        wheelView.setAdapter(new ArrayWheelAdapter<String>(time,8));
        //设置当前item
        wheelView.setCurrentItem(0);
        wheelView.setTextSize(25);
        wheelView.setCyclic(false);

        setContentView(inflate);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.info_upload_photo_popu_anim);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(false);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(transferChooseListener!=null){
                    // The wheel index maps straight into num, so the listener gets minutes as an
                    // int rather than the label.
                    transferChooseListener.chooseListener(num.get(wheelView.getCurrentItem()));
                }
                dismiss();
            }
        });
    }

    public void show(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
