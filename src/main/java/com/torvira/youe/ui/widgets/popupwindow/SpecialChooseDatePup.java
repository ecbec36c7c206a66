/*
 * Bottom popup that lets the user pick a ride time on three wheels: a day label, an hour, and a
 * minute in 5-minute steps, all counted from now plus 30 minutes. The constructor builds the
 * picker once over three list fields. showDataChoose refills those same lists in place each time
 * before the popup is shown. The wheel's selected listener copies the current choice into t1, t2
 * and t3, and the confirm button hands them to the listener and dismisses. setCurrent must come
 * after construction and before showDataChoose for its mode to shape the lists.
 */
package com.torvira.youe.ui.widgets.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.github.cytetec.library.utils.TLog;
import com.torvira.youe.R;
import com.torvira.youe.ui.widgets.pickview.SpecialWheelOptions;
import com.torvira.youe.util.ViewUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class SpecialChooseDatePup extends PopupWindow{

    private chooseDatePopupConfirm dateChooseListener;

    /**
     * Last selected day, hour and minute labels. showDataChoose seeds them from the first entry of
     * each list, and the wheel's selected listener overwrites them, so confirming without
     * scrolling returns the first items.
     */
    private String t1, t2, t3;
    private boolean isCurrent;

    private ArrayList<String> months = new ArrayList<>();
    private ArrayList<String> hours = new ArrayList<>();
    /**
     * Holds minute labels, filled by addMinute.
     */
    private ArrayList<String> seconds = new ArrayList<>();

    SpecialWheelOptions<String> wheelOptions;

    /**
     * Starting hour for the hour wheel. It is set in showDataChoose and may be raised by
     * addMinute, so it can briefly reach 24.
     */
    int hour; // 时

    public interface chooseDatePopupConfirm {
        void chooseDateConfirm(String date, String hour, String minute);
    }

    public void setCurrent(boolean current) {
        isCurrent = current;
        // showDataChoose also reads the flag, so call this before it for the 当前时间 layout to
        // appear.
        wheelOptions.setCurrent(current);
    }

    public void setDateChooseListener(chooseDatePopupConfirm dateChooseListener) {
        this.dateChooseListener = dateChooseListener;
    }

    public SpecialChooseDatePup(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        View inflate = View.inflate(context, R.layout.layout_spell_choose_date, null);
        Button btn = (Button) inflate.findViewById(R.id.btn_confirm_choose_time);

        TextView txtTitle = (TextView) inflate.findViewById(R.id.date_picker_title);
        LinearLayout llSelect = (LinearLayout) inflate.findViewById(R.id.ll_select);
        TextView txtMsg = (TextView) inflate.findViewById(R.id.txt_msg);
        llSelect.setVisibility(View.GONE);
        txtMsg.setVisibility(View.GONE);
        txtTitle.setText("请选择用车时间");
        //确认按钮
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TLog.d("chooseDate", "onclick------t1 = " + t1 + ",t2 = " + t2 + ",t3 = " + t3);
                if (null != dateChooseListener) {
                    dateChooseListener.chooseDateConfirm(t1, t2, t3);
                }
                dismiss();
            }
        });


        View timepickerview = inflate.findViewById(R.id.optionspicker);
        wheelOptions = new SpecialWheelOptions<>(timepickerview);
        // Binds these three list objects once; showDataChoose clears and refills the same objects
        // rather than assigning new ones.
        wheelOptions.setPicker(months, hours, seconds, true);
        //不循环
        wheelOptions.setCyclic(false);
        wheelOptions.showLine(false);     //显示分割线or不显示


        setContentView(inflate);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.info_upload_photo_popu_anim);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(false);
    }


    public void showDataChoose(String date) {

        Calendar calendar = Calendar.getInstance();
        // The earliest pickable time is 30 minutes from now, so 14:47 gives 15:17.
        calendar.setTime(new Date(calendar.getTime().getTime() + (30 * 60 * 1000)));
        int min = calendar.get(Calendar.MINUTE); // 分钟
        hour = calendar.get(Calendar.HOUR_OF_DAY); // 24 小时
        seconds.clear();
        // addMinute runs after hour is read because it may add one to hour when the minute is past
        // 55.
        seconds.addAll(addMinute(min));


        months.clear();
        // hour only exceeds 23 when it was 23 and addMinute rolled it over. It then wraps to 0,
        // and the day wheel gets two entries starting tomorrow, counted from the system clock.
        if (hour > 23) {//当前如果是 23:xx, 跳到第二天。
            hour -= 24;
            for (int i = 1; i <= 2; i++) {
                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTime(new Date(System.currentTimeMillis()));
                calendar1.add(Calendar.DAY_OF_MONTH, i);
                String md = ViewUtils.getWeek2(calendar1.getTime());
                months.add(md);
            }
        } else {//从今天起三天
            // Three days start from the date of the shifted time, so at 23:40 (shifted to 00:10)
            // the first label is already tomorrow.
            for (int i = 0; i <= 2; i++) {
                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTime(calendar.getTime());
                calendar1.add(Calendar.DAY_OF_MONTH, i);
                String md = ViewUtils.getWeek2(calendar1.getTime());
                months.add(md);
            }
        }

        String hms = " ";
        hours.clear();
        // In current mode a 当前时间 entry goes first on the day wheel, and the hour and minute wheels
        // each hold a single blank, so confirming on it yields that label with blank hour and
        // minute.
        if (isCurrent) {
            months.add(0, "当前时间");
            seconds.clear();
            seconds.add(hms);
            hours.add(hms);
        } else {
            // Lists hours from the start hour to 23, zero-padded, so a start of 9 gives 09 through
            // 23.
            for (int i = hour; i < 24; i++) {
                String h = i < 10 ? "0" + i : i + "";
                hours.add(h);
            }
        }


        wheelOptions.setSelectedListener(new SpecialWheelOptions.SelectedListener() {
            @Override
            public void selected(String str1, String str2, String str3) {
                TLog.d("chooseDate", "t1 = " + str1 + ",t2 = " + str2 + ",t3 = " + str3);
                t1 = str1;
                t2 = str2;
                t3 = str3;
            }
        });

        t1 = months != null && months.size() > 0 ? months.get(0) : "";
        t2 = hours != null && hours.size() > 0 ? hours.get(0) : "";
        t3 = seconds != null && seconds.size() > 0 ? seconds.get(0) : "";
        // Puts every wheel on its first item to match the seeded t1 to t3.
        wheelOptions.setCurrentItems(0, 0, 0);
    }

    /**
     * Returns minute labels from the first 5-minute mark at or after minite up to 55. For 37: i=7,
     * remainder 2, start 8, giving 40, 45, 50, 55. For 40 the remainder is 0, so 40 itself is
     * kept. For 55, start is 11 and only 55 is returned.
     */
    private ArrayList<String> addMinute(int minite) {
        TLog.d("chooseDate", "minite = " + minite);
        ArrayList<String> list = new ArrayList<>();


        // Minutes 56 to 59 round up into the next hour, so the hour wheel must start one later.
        if (minite > 55) {
            hour++;
        }


        int i = minite / 5;
        int i1 = minite % 5;
        int start;

        // 超出本小时的最后一档时，从下一小时的 00 分开始
        if (i + (i1 > 0 ? 1 : 0) > 11) {
            start = 0;
        } else {
            start = i1 > 0 ? i + 1 : i;
        }

        for (; start < 12; start++) {
            String s1 = "" + start * 5;
            // Pads single-digit values, so 0 and 5 become 00 and 05.
            list.add((s1.length() == 1 ? "0" : "") + s1);
        }

        return list;
    }

    public void show(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
