/*
 * Lets the user pick a departure day, hour and quarter-hour on a three-wheel WheelOptionsForYE and
 * hands the three chosen strings to a chooseDatePopupConfirm listener. init fills months with
 * today and the next two days as labelled by ViewUtils.getWeek2, hours with 00 to 23, and seconds
 * with 00, 15, 30 and 45. It attaches these lists to the wheel, then showDataChoose trims them to
 * start after a base time, which is now, or the time string when type is 1. t1, t2 and t3 start as
 * the first entries and are overwritten by the wheel's selection callback. The confirm button
 * sends them and dismisses.
 */
package com.torvira.youe.ui.widgets.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.view.WheelOptionsForYE;
import com.github.cytetec.library.utils.TLog;
import com.torvira.youe.R;
import com.torvira.youe.util.ViewUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.feezu.liuli.timeselector.Utils.DateUtil;

/**
 * 选择用车时间
 */

public class ChooseDatePopup extends PopupWindow {

    WheelOptionsForYE<String> wheelOptions;
    private String time;
    /**
     * firstT1 to firstT3 record the earliest choice offered; the getFirstCreate getters return
     * them, and later selections do not change them.
     */
    private String firstT1;
    private String firstT2;
    private String firstT3;
    private String t1,t2,t3;
    private chooseDatePopupConfirm dateChooseListener;

    private ArrayList<String> months=new ArrayList<String>() ;
    private ArrayList<String> hours=new ArrayList<String>() ;
    private ArrayList<String> seconds=new ArrayList<String>() ;
    /**
     * A value of 1 makes the time string the base time; any other value uses the current time.
     */
    private int type;

    public void setDateChooseListener(chooseDatePopupConfirm dateChooseListener) {
        this.dateChooseListener = dateChooseListener;
    }

    /**
     * With type 1, time must match yyyy-MM-dd HH:mm:ss, since showDataChoose parses it with that
     * pattern.
     */
    public ChooseDatePopup(Context activity,int type,String time) {
        super(activity);
        this.type=type;
        this.time=time;
        init(activity,type);
    }
    private void init(Context context,int type){

        View diyView  =  View.inflate(context, R.layout.layout_spell_choose_date, null);
        Button btnConfirm = (Button) diyView.findViewById(R.id.btn_confirm_choose_time);
        TextView dateChooseTitle = (TextView) diyView.findViewById(R.id.date_picker_title);
        LinearLayout llMiddle= (LinearLayout) diyView.findViewById(R.id.ll_select);
        TextView txtMsg= (TextView) diyView.findViewById(R.id.txt_msg);
        llMiddle.setVisibility(View.GONE);
        txtMsg.setVisibility(View.GONE);
        dateChooseTitle.setText("选择出发时间");
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                TLog.d("chooseDate","onclick------t1 = " + t1 + ",t2 = " + t2 + ",t3 = " +t3);
                if (dateChooseListener!=null){
                    dateChooseListener.chooseDateConfirm(t1,t2,t3);
                }

                dismiss();
            }
        });

        initDate();

        View choosePicker=diyView.findViewById(R.id.optionspicker);
        wheelOptions=new WheelOptionsForYE(choosePicker);
        // showDataChoose trims these same list objects after they have been handed to the wheel.
        wheelOptions.setPicker(months,hours,seconds,true);
        //不循环滚动
        wheelOptions.setCyclic(false);
        wheelOptions.showLine(false);
        // Starts each wheel on its first item.
        showDataChoose(0,0,0);
        setContentView(diyView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.info_upload_photo_popu_anim);
        ColorDrawable dw=new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
        setOutsideTouchable(false);
    }

    private void initDate(){
        months.clear();
        hours.clear();
        seconds.clear();

        // Three day labels, today, tomorrow and the day after, each computed from a fresh
        // Calendar.
        for(int i=0;i<=2;i++){//日期
            Calendar calendar=Calendar.getInstance();
            calendar.setTime(new Date(System.currentTimeMillis()));
            calendar.add(Calendar.DATE,i);
            Date date=calendar.getTime();
            String weekDays = ViewUtils.getWeek2(date);
            months.add(weekDays);
        }
        // Zero-padded, so 7 becomes 07.
        for(int i=0;i<24;i++){
            String hour=String.valueOf(i);
            if(hour.length()==1){
                hour="0"+hour;
            }
            hours.add(hour);
        }
        seconds.add("00");
        seconds.add("15");
        seconds.add("30");
        seconds.add("45");
    }


    /**
     * Rounds the base time up to a quarter-hour mark and keeps only later choices. At 14:20 the
     * minute is 20 and takes the second branch: seconds becomes 30 and 45, and the hours start at
     * 14. At 14:50 the fourth branch adds an hour, so the hours start at 15 with all four marks.
     * Minutes 0 to 15 give 15, 30 and 45.
     */
    private void showDataChoose(int firstPos,int hour,int second) {

        Calendar calendar = Calendar.getInstance();
        if (type==1){
            calendar.setTime(DateUtil.parse(time,"yyyy-MM-dd HH:mm:ss"));
        }

        int minute=calendar.get(Calendar.MINUTE);
        int hour1=calendar.get(Calendar.HOUR_OF_DAY);
        if (minute<=15){
            seconds.clear();
            seconds.add("15");
            seconds.add("30");
            seconds.add("45");
        }else if (minute<=30){
            seconds.clear();
            seconds.add("30");
            seconds.add("45");
        }else if (minute<=45){
            seconds.clear();
            seconds.add("45");


        }else if (minute<=60){
            seconds.clear();
            hour1+=1;
            seconds.add("00");
            seconds.add("15");
            seconds.add("30");
            seconds.add("45");
        }else if (minute<=135){
            seconds.clear();
            hour1+=2;
            seconds.add("15");
            seconds.add("30");
            seconds.add("45");
        }else if (minute<=150){
            seconds.clear();
            hour1+=2;
            seconds.add("30");
            seconds.add("45");
        }else if (minute<=165){
            seconds.clear();
            hour1+=2;
            seconds.add("45");
        }else if (minute<=180){
            seconds.clear();
            hour1+=3;
            seconds.add("00");
            seconds.add("15");
            seconds.add("30");
            seconds.add("45");
        }
        hours.clear();

        // A bump past 23 wraps round. At 23:50 hour1 becomes 24, then 0, so the hours are 00..23
        // and the days start from tomorrow.
        if (hour1>23){
            hour1=hour1-24;
            // Dropping index 0 removes today's label and leaves two days.
            months.remove(0);
        }
        // Hours before hour1 are not offered; the list runs from hour1 up to 23.
        for(int i=hour1;i<24;i++){
            if (i<10){
                hours.add("0"+i);
            }else{
                hours.add(String.valueOf(i));
            }

        }
        // The confirm button reads t1 to t3 as last set by this callback.
        wheelOptions.setSelectedListener(new WheelOptionsForYE.SelectedListener() {
            @Override
            public void selected(String t11, String t21, String t31) {
                TLog.d("chooseDate","t1 = " + t11 + ",t2 = " + t21 + ",t3 = " +t31);
                t1=t11;
                t2=t21;
                t3=t31;
            }
        });
        // Defaults, so confirming without moving a wheel sends the first day, hour and minute
        // offered.
        t1=months.get(0);
        t2=hours.get(0);
        t3=seconds.get(0);

        firstT1=t1;
        firstT2=t2;
        firstT3=t3;
        // init passes 0, 0, 0, so the wheels start on those same first entries.
        wheelOptions.setCurrentItems(firstPos,hour,second);

    }

    public String getFirstCreateT1(){
        return firstT1;
    }
    public String getFirstCreateT2(){
        return firstT2;
    }

    public String getFirstCreateT3(){
        return firstT3;
    }

   public void show(View rootView){
       showAtLocation(rootView, Gravity.BOTTOM,0,0);
   }


    /**
     * Receives the day label, the two-digit hour and the minute mark as shown on the wheels.
     */
    public interface  chooseDatePopupConfirm{
        void chooseDateConfirm(String t1,String t2,String t3);
    }


}
