/*
 * Shows a bottom popup with a DatePicker and cancel and confirm buttons, and posts the chosen date
 * on the default EventBus. init inflates the layout and seeds timeBean with today's date before
 * the picker is looked up. After that, the picker's change listener keeps timeBean current. show
 * stores the event code; confirm posts an EventCenter carrying that code and timeBean, and either
 * button dismisses the popup.
 */
package com.torvira.youe.ui.widgets.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.cytetec.library.eventbus.EventCenter;
import com.torvira.youe.R;
import com.torvira.youe.model.bean.TimeBean;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

public class ChooseDatePopuWindow extends PopupWindow implements View.OnClickListener{

    private DatePicker datePicker;
    private TextView tvCancel;
    private TextView tvSuccess;

    private Unbinder unbinder;
    private View mainView;
    /**
     * Set by show and read on confirm; it stays 0 if the popup is shown some other way.
     */
    private int eventCode;
    /**
     * Holds the month as 1 to 12, while DatePicker and Calendar use 0 to 11; for example, March 5
     * comes from the picker as month 2 and is stored as 3.
     */
    private TimeBean timeBean;
    public ChooseDatePopuWindow(Context context) {
        super(context);
        init(context);
    }

    public ChooseDatePopuWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChooseDatePopuWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mainView = View.inflate(context, R.layout.pop_choose_date, null);
        unbinder =  ButterKnife.bind(mainView);
        tvCancel = (TextView) mainView.findViewById(R.id.tv_cancel);
        tvSuccess = (TextView) mainView.findViewById(R.id.tv_success);
        tvCancel.setOnClickListener(this);
        tvSuccess.setOnClickListener(this);
        initDatePicker();
        setContentView(mainView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.info_upload_photo_popu_anim);
        ColorDrawable dw = new ColorDrawable(0x60000000);
        setBackgroundDrawable(dw);
        setOutsideTouchable(false);




        mainView.post(new Runnable() {
            @Override
            public void run() {
            }
        });

    }

    private void initDatePicker(){
        Calendar calendar = Calendar.getInstance();
        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH);
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);
        // Seeding here means confirming without touching the picker still sends today's date.
        setOnDateChanged(mYear, mMonth + 1, mDay);
        datePicker = (DatePicker) mainView.findViewById(R.id.datePicker);
        //去掉输入软键盘
        datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        // The picker starts on today, and its listener overwrites timeBean on every change.
        datePicker.init(mYear, mMonth, mDay, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                //点击确定时需要返回的日期值
                setOnDateChanged(year, monthOfYear+1, dayOfMonth);
            }
        });
    }

    /**
     * Creates timeBean on first use and then updates that same instance in place.
     */
    private void setOnDateChanged(int mYear,int mMonth,int mDay){
        if (timeBean == null){
            timeBean = new TimeBean();
        }
        timeBean.year = mYear;
        timeBean.monthOfYear = mMonth;
        timeBean.dayOfMonth = mDay;
    }


    /**
     * The code passed here becomes the EventCenter code posted on confirm.
     */
    public void show(View rootView, int eventCode) {

        this.eventCode = eventCode;
        showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }



    /**
     * Cancel only reaches dismiss; confirm posts the event first and then dismisses.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:


                break;
            case R.id.tv_success:
                EventCenter<TimeBean> eventCenter = new EventCenter<TimeBean>(eventCode, timeBean);
                EventBus.getDefault().post(eventCenter);
                break;
        }
        dismiss();
    }



}
