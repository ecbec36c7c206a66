// Stand-in for the time-selector library's TimeSelector: a dialog with day, hour and minute
// pickers between a start and an end time ("yyyy-MM-dd HH:mm"); 确定 hands the chosen time, kept
// within that range, to the ResultHandler as "yyyy-MM-dd HH:mm".
package org.feezu.liuli.timeselector;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimeSelector {
    private static final String FORMAT = "yyyy-MM-dd HH:mm";
    private final Context context;
    private final ResultHandler handler;
    private final Date startTime;
    private final Date endTime;

    public interface ResultHandler {
        void handle(String time);
    }

    public TimeSelector(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        this.context = context;
        this.handler = resultHandler;
        this.startTime = Utils.DateUtil.parse(startDate, FORMAT);
        this.endTime = Utils.DateUtil.parse(endDate, FORMAT);
    }

    public void show() {
        final Calendar start = Calendar.getInstance();
        start.setTime(startTime);
        // An end before the start leaves only the rest of the start day to choose from.
        final Calendar end = Calendar.getInstance();
        // When the end is not after the start, this stub still opens and offers the rest of the
        // start day, whereas the library's show toasts that the start is later and returns.
        end.setTime(endTime != null && endTime.after(startTime) ? endTime : startTime);
        if (!end.after(start)) {
            end.set(Calendar.HOUR_OF_DAY, 23);
            end.set(Calendar.MINUTE, 59);
        }
        final List<Calendar> days = new ArrayList<>();
        Calendar day = (Calendar) start.clone();
        while (days.isEmpty() || !day.after(end)) {
            days.add((Calendar) day.clone());
            day.add(Calendar.DATE, 1);
            day.set(Calendar.HOUR_OF_DAY, 0);
            day.set(Calendar.MINUTE, 0);
        }
        String[] dayNames = new String[days.size()];
        for (int i = 0; i < dayNames.length; i++) {
            dayNames[i] = Utils.DateUtil.format(days.get(i).getTime(), "yyyy-MM-dd");
        }
        // All dates share one picker here, unlike the library's separate year, month, day, hour
        // and minute columns.
        final NumberPicker dayPicker = picker(0, dayNames.length - 1, 0);
        dayPicker.setDisplayedValues(dayNames);
        final NumberPicker hourPicker = picker(0, 23, start.get(Calendar.HOUR_OF_DAY));
        final NumberPicker minutePicker = picker(0, 59, start.get(Calendar.MINUTE));

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = text("取消"), title = text("选择时间"), submit = text("确定");
        title.setGravity(Gravity.CENTER);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        row.addView(dayPicker);
        row.addView(hourPicker);
        row.addView(minutePicker);
        root.addView(bar);
        root.addView(row);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar chosen = (Calendar) days.get(dayPicker.getValue()).clone();
                chosen.set(Calendar.HOUR_OF_DAY, hourPicker.getValue());
                chosen.set(Calendar.MINUTE, minutePicker.getValue());
                // Only here, on 确定, is the pick kept in range, while the library narrows each
                // column as the others change.
                if (chosen.before(start)) chosen = start;
                if (chosen.after(end)) chosen = end;
                handler.handle(Utils.DateUtil.format(chosen.getTime(), FORMAT));
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private NumberPicker picker(int min, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setWrapSelectorWheel(false);
        return picker;
    }

    private TextView text(String s) {
        TextView view = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setTextSize(16);
        view.setText(s);
        return view;
    }
}
