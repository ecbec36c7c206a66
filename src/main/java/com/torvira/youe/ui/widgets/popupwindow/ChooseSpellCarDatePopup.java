/*
 * A bottom picker where the user sets a departure window as a start time and an end time. Each
 * time is either the current moment or a day entry plus hour and minute from a three-column wheel.
 * Tapping the start or end header changes which of startTime and endTime the wheel edits, and
 * rebuilds the wheel through showDataChoose. Each wheel selection updates that Date, its label,
 * the confirm button text and whether txtMsg is shown for day_time_conf. Confirm passes the button
 * text and both Dates to DateChooseListener, then dismisses.
 */
package com.torvira.youe.ui.widgets.popupwindow;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.view.BasePickerView;
import com.torvira.youe.R;
import com.torvira.youe.ui.widgets.pickview.SpecialWheelOptions;
import com.torvira.youe.util.ViewUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.feezu.liuli.timeselector.Utils.DateUtil;

public class ChooseSpellCarDatePopup extends BasePickerView implements View.OnClickListener {

    private RelativeLayout rl_start_time_view, rl_end_time_view;
    /**
     * Bound in init to the months, hours and seconds lists below. showDataChoose refills those
     * same list instances in place and never replaces them.
     */
    SpecialWheelOptions<String> wheelOptions;
    private ArrayList<String> months = new ArrayList<>();
    private ArrayList<String> hours = new ArrayList<>();
    private ArrayList<String> seconds = new ArrayList<>();


    /**
     * Hour of day shared by showDataChoose and addMinute. addMinute adds one when the rounded
     * minute reaches 60, and showDataChoose then wraps 24 back to 0.
     */
    int hour;

    private TextView txtStartTime, txtEndTime, txtStartLine, txtEndLine, txtMsg;
    private Button btnConfirmTime;
    /**
     * True while the start header is active. It decides which of startTime and endTime a wheel
     * selection writes, and whether a header tap counts as a switch.
     */
    private boolean isStart = true;
    private DateChooseListener dateChooseListener;

    public void setDateChooseListener(DateChooseListener listener) {
        this.dateChooseListener = listener;
    }

    /**
     * Both start as the same instant in init. When end is equal to or earlier than start, the
     * button text, showMsg and confirm all treat the pair as a single departure time.
     */
    private Date startTime, endTime;
    /**
     * Expected as two HH:mm times joined by "-". A null value or one with no "-" keeps txtMsg
     * hidden.
     */
    private String day_time_conf;

    /**
     * Recomputes txtMsg at once against the current start and end, so the window can be set before
     * or after the user picks.
     */
    public void setDay_time_conf(String day_time_conf) {
        this.day_time_conf = day_time_conf;
        showMsg(startTime, endTime, day_time_conf);
    }

    public ChooseSpellCarDatePopup(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // Inflates into the base class's contentContainer, so every findViewById below resolves
        // inside this layout.
        LayoutInflater.from(context).inflate(R.layout.layout_spell_choose_date, contentContainer);
        rl_start_time_view = (RelativeLayout) findViewById(R.id.rl_start_time_view);
        rl_end_time_view = (RelativeLayout) findViewById(R.id.rl_end_time_view);

        txtStartTime = (TextView) findViewById(R.id.txt_start_time);
        txtEndTime = (TextView) findViewById(R.id.txt_end_time);
        txtStartLine = (TextView) findViewById(R.id.txt_start_line);
        txtEndLine = (TextView) findViewById(R.id.txt_end_line);
        txtMsg = (TextView) findViewById(R.id.txt_msg);

        btnConfirmTime = (Button) findViewById(R.id.btn_confirm_choose_time);

        rl_start_time_view.setOnClickListener(this);
        rl_end_time_view.setOnClickListener(this);
        btnConfirmTime.setOnClickListener(this);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(System.currentTimeMillis()));

        View optionspicker = findViewById(R.id.optionspicker);
        // The three lists are still empty here. The wheel gets entries only when showDataChoose
        // fills them.
        wheelOptions = new SpecialWheelOptions<>(optionspicker);
        wheelOptions.setPicker(months, hours, seconds, true);
        wheelOptions.setCyclic(false);
        wheelOptions.showLine(false);
        wheelOptions.setCurrent(true);

        startOrEnd(isStart);
        // Start equals end, so the button reads as a departure at the current time until a
        // selection changes it.
        startTime = endTime = new Date(System.currentTimeMillis());
        btnConfirmTime.setText("当前时间出发");
        txtStartTime.setText("当前时间");
        txtEndTime.setText("当前时间");
        showMsg(startTime, endTime, day_time_conf);
    }

    /**
     * Shows txtMsg only when the window is set, start is strictly before end, and timesContains
     * finds a window boundary inside that range. Example: window "22:00-06:00" with a range that
     * spans that day's 22:00 shows the notice.
     */
    private void showMsg(Date startTime, Date endTime, String day_time_conf) {
        if (!TextUtils.isEmpty(day_time_conf) && day_time_conf.contains("-")) {
            if (startTime.getTime() - endTime.getTime() >= 0) {
                txtMsg.setVisibility(View.GONE);
            } else {
                if (timesContains(startTime, endTime, day_time_conf)) {
                    txtMsg.setVisibility(View.VISIBLE);
                } else {
                    txtMsg.setVisibility(View.GONE);
                }
            }
        } else {
            txtMsg.setVisibility(View.GONE);
        }

    }

    /**
     * Splits the window at "-" into start and end HH:mm strings. For each of the day labels 今天, 明天
     * and 后天 it tests both boundaries against the range, returning on the first hit. Only the
     * boundaries are tested, so a range lying strictly between two boundaries returns false even
     * if it overlaps the window.
     */
    private boolean timesContains(Date startTime, Date endTime, String day_time_conf) {
        if (!TextUtils.isEmpty(day_time_conf) && day_time_conf.contains("-")) {
            String dayTimeStart = day_time_conf.split("-")[0];
            String dayTimeEnd = day_time_conf.split("-")[1];
            Date dateStart = parseHHmm("今天", dayTimeStart);
            Date dateEnd = parseHHmm("今天", dayTimeEnd);
            if (timeContains(startTime, endTime, dateStart) || timeContains(startTime, endTime, dateEnd)) {
                return true;
            }

            dateStart = parseHHmm("明天", dayTimeStart);
            dateEnd = parseHHmm("明天", dayTimeEnd);
            if (timeContains(startTime, endTime, dateStart) || timeContains(startTime, endTime, dateEnd)) {
                return true;
            }

            dateStart = parseHHmm("后天", dayTimeStart);
            dateEnd = parseHHmm("后天", dayTimeEnd);
            if (timeContains(startTime, endTime, dateStart) || timeContains(startTime, endTime, dateEnd)) {
                return true;
            }

        }
        return false;
    }

    /**
     * Converts the day label to a yyyy-MM-dd string through ViewUtils.exchangeDate, appends the
     * HH:mm time, then parses the result.
     */
    private Date parseHHmm(String day, String hourAndmin) {
        String date = ViewUtils.exchangeDate(day, "yyyy-MM-dd");
        return DateUtil.parse(date + " " + hourAndmin, "yyyy-MM-dd HH:mm");
    }

    /**
     * Inclusive at both ends: a boundary exactly equal to start or end counts as contained.
     */
    private boolean timeContains(Date startTime, Date endTime, Date startOrEndTime) {
        if (startOrEndTime.getTime() >= startTime.getTime() && startOrEndTime.getTime() <= endTime.getTime()) {
            return true;
        }
        return false;
    }


    /**
     * Marks the active header's underline as selected, so exactly one of the two shows its
     * selected state.
     */
    private void startOrEnd(boolean isStart) {
        if (isStart) {
            txtStartLine.setSelected(true);
            txtEndLine.setSelected(false);
        } else {
            txtStartLine.setSelected(false);
            txtEndLine.setSelected(true);
        }
    }

    private void initDate() {
        months.clear();
        hours.clear();
        seconds.clear();
        //第一个Item,获取当前日期

        for (int i = 0; i <= 2; i++) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(System.currentTimeMillis()));
            calendar.add(Calendar.DATE, i);//把日期往后推i天
            Date date_my = calendar.getTime(); //这个时间就是日期往后推i天的结果
            months.add(ViewUtils.getWeek2(date_my));
        }

        //第二个Item,取固定个数的时间（24）
        for (int i = 0; i < 24; i++) {
            String hour = String.valueOf(i);
            if (hour.length() == 1) {
                hour = "0" + hour;
            }
            hours.add(hour);
        }

        //第三个Item,固定的分钟
        seconds.add("00");
        seconds.add("15");
        seconds.add("30");
        seconds.add("45");

    }

    /**
     * Rebuilds the wheel and selects the given indices. First the minute column is derived from
     * now plus 30 minutes through addMinute, which may roll hour over. If hour passes 23, the day
     * column starts at the next day with two entries; otherwise it has three entries starting
     * today. Then 当前时间 is placed first, and the hour and minute columns end up holding one blank
     * entry each.
     */
    public void showDataChoose(int index1, int index2, int index3) {
        //第一个Item,获取当前日期
        months.clear();
        hours.clear();
        seconds.clear();
        Calendar calendar = Calendar.getInstance();
        // The earliest minute is 30 from now. Example: at 14:40 this is 70, which addMinute
        // carries into the next hour.
        int currentMinute = calendar.get(Calendar.MINUTE) + 30;
        hour = calendar.get(Calendar.HOUR_OF_DAY);


        seconds.addAll(addMinute(currentMinute));
        // Reached only when addMinute bumped 23 to 24, for example at 23:40. Today is then skipped
        // and hour wraps to 0.
        if (hour > 23) {
            months.clear();
            hour = hour - 24;
            for (int i = 1; i <= 2; i++) {
                Calendar calendar_my = Calendar.getInstance();
                calendar_my.setTime(new Date(System.currentTimeMillis()));
                calendar_my.add(Calendar.DATE, i);//把日期往后推i天
                Date date_my = calendar_my.getTime(); //这个时间就是日期往后推i天的结果
                months.add(ViewUtils.getWeek2(date_my));
            }

        } else {
            months.clear();
            for (int i = 0; i <= 2; i++) {
                Calendar calendar_my = Calendar.getInstance();
                calendar_my.setTime(new Date(System.currentTimeMillis()));
                calendar_my.add(Calendar.DATE, i);//把日期往后推i天
                Date date_my = calendar_my.getTime(); //这个时间就是日期往后推i天的结果
                months.add(ViewUtils.getWeek2(date_my));
            }
        }
        hours.clear();
        months.add(0, "当前时间");

        seconds.clear();
        seconds.add(" ");
        hours.add(" ");

        // The listener reads isStart at selection time, so one listener serves both headers. 当前时间
        // maps to the current instant; any other day entry is combined with its hour and minute
        // through exchangeDate.
        wheelOptions.setSelectedListener(new SpecialWheelOptions.SelectedListener() {
            @Override
            public void selected(String s, String hourStr, String secondStr) {
                Date date = new Date(System.currentTimeMillis());
                String currentDate = !s.equals("当前时间") ? s + " " + hourStr + ":" + secondStr : s;
                if (isStart) {
                    startTime = !s.equals("当前时间") ? exchangeDate(s, hourStr, secondStr) : date;
                    txtStartTime.setText(currentDate);
                } else {
                    endTime = !s.equals("当前时间") ? exchangeDate(s, hourStr, secondStr) : date;
                    txtEndTime.setText(currentDate);
                }


                if (startTime != null && endTime != null) {
                    if (txtStartTime.getText().equals("当前时间") && txtEndTime.getText().equals("当前时间")) {
                        btnConfirmTime.setText("当前时间出发");
                    } else {
                        // When end is not after start, only the start label is shown, as
                        // "<start>出发". Otherwise the button reads "<start>-<end>出发". Example:
                        // start picked later while end is still the initial now gives the
                        // single-label form.
                        btnConfirmTime.setText(startTime.getTime() - endTime.getTime() >= 0 ? txtStartTime.getText().toString() + "出发" : txtStartTime.getText().toString() + "-" + txtEndTime.getText().toString() + "出发");
                    }

                    showMsg(startTime, endTime, day_time_conf);
                }
            }
        });
        wheelOptions.setCurrentItems(index1, index2, index3);


    }

    /**
     * Rounds min up to the first multiple of 5 from 35 to 90, then returns the minute labels from
     * there to 55 within that hour, adding one to hour if the value is 60 or more. Examples: 42
     * gives "45","50","55"; 70 gives "10" through "55" plus an hour; 60 gives "00" through "55"
     * plus an hour. Because min is at most 89, a match is always found.
     */
    private ArrayList<String> addMinute(int min) {
        ArrayList<String> strings = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            int minut = i * 5 + 30;
            if (min <= minut) {

                if (minut >= 60) {
                    hour = hour + 1;
                }
                min = minut;
                // (60 - min % 60) / 5 counts the 5-minute steps left in the hour. For min 90 that
                // is (60-30)/5 = 6 entries, 30 through 55.
                for (int j = 0; j < (60 - min % 60) / 5; j++) {
                    String mi = "";
                    mi = mi + (min % 60 + j * 5);
                    if (mi.length() == 1) {
                        mi = "0" + mi;
                    }
                    strings.add(mi);
                }
                break;

            }

        }
        return strings;
    }

    /**
     * A header tap acts only when it changes the edited side, and it resets the wheel to the first
     * entries. Confirm copies the start label into the end label when end is not after start, then
     * reports. It dismisses even when no listener is set.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_start_time_view:
                if (!isStart) {
                    isStart = true;
                    startOrEnd(isStart);
                    showDataChoose(0, 0, 0);
                }
                break;
            case R.id.rl_end_time_view:
                if (isStart) {
                    isStart = false;
                    startOrEnd(isStart);
                    showDataChoose(0, 0, 0);
                }
                break;
            case R.id.btn_confirm_choose_time:
                if (dateChooseListener != null) {
                    if (startTime.getTime() - endTime.getTime() >= 0) {
                        txtEndTime.setText(txtStartTime.getText().toString());

                    }
                    dateChooseListener.dateChoose(btnConfirmTime.getText().toString(), startTime, endTime);
                }
                dismiss();
                break;
        }
    }

    /**
     * Same composition as parseHHmm, but takes the hour and minute as separate wheel strings.
     */
    private Date exchangeDate(String date, String hour, String min) {
        String currentDate = ViewUtils.exchangeDate(date, "yyyy-MM-dd");
        return DateUtil.parse(currentDate + " " + hour + ":" + min, "yyyy-MM-dd HH:mm");
    }


    /**
     * Receives the button text as a summary along with both Dates. endTime may equal or precede
     * startTime.
     */
    public interface DateChooseListener {
        public void dateChoose(String chooseTime, Date startTime, Date endTime);
    }
}
