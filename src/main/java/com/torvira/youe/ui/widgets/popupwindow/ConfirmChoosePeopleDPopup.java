/*
 * Bottom popup for choosing a seat count and an order type, "0" for the spell option and "1" for
 * the charter option, with prices and an optional time-window notice. Only the Context constructor
 * inflates the views, and setData must follow before show; it builds the seat adapter and sets the
 * initial option. Seat taps re-derive orderType from loadNum, the charter flag and selectedType.
 * Option taps set both orderType and selectedType. Confirm passes selectedNum and orderType to the
 * listener and dismisses. timesContains and timeSlot compute a window text and the isCharter field
 * from a "start-end" time string.
 */
package com.torvira.youe.ui.widgets.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.ViewHolder;
import com.events.OnItemClickListeners;
import com.github.cytetec.library.utils.DensityUtils;
import com.github.cytetec.library.utils.ScreenUtils;
import com.github.cytetec.library.utils.TLog;
import com.github.cytetec.library.widgets.itemdecoration.HorizontalMatchDecoration;
import com.torvira.youe.R;
import com.torvira.youe.ui.adapter.SpellChoosePeopleAdapter;
import com.torvira.youe.util.ViewUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.feezu.liuli.timeselector.Utils.DateUtil;

public class ConfirmChoosePeopleDPopup extends PopupWindow {

    private Button btnConfirm;
    private RecyclerView peopleRecycler;
    private SpellChoosePeopleAdapter adapter;


    private LinearLayout llSpellView;
    private LinearLayout llCharterCarView;
    private TextView txtSpellUnitPrice;
    private TextView txtCharterCarPrice;
    private TextView txtSpellState;
    private TextView txtCharterCarState;
    private TextView txtSpellTimes;

    private int load_num;
    private int selectedNum;
    /**
     * Holds the option last picked by tapping, or the initial orderType; unlike orderType it is
     * not overwritten when a full-load seat tap forces "1", so a later smaller count can restore
     * "0".
     */
    private String selectedType;
    private String orderType;//底部显示的样式，但是在进入的时候，应该记住最后选择的样式，后面在选择的时候可以保留前一次的状态

    //true 不在拼车时段 false 在拼车时段
    private  boolean isCharter ;

    private ChoosePeopleNumListener listener;

    /**
     * Must be set before the confirm button is tapped, since onClick calls it with no null check.
     */
    public void setClickListener(ChoosePeopleNumListener listener) {

        this.listener = listener;
    }

    public ConfirmChoosePeopleDPopup(Context context) {
        super(context);
        initView(context);
    }


    /**
     * These constructors skip initView, so the views stay null and setData cannot be used on such
     * an instance.
     */
    public ConfirmChoosePeopleDPopup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConfirmChoosePeopleDPopup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.layout_choose_people_spell, null);

        peopleRecycler = view.findViewById(R.id.choose_people_list);
        llSpellView = (LinearLayout) view.findViewById(R.id.ll_spell_view);
        llCharterCarView = (LinearLayout) view.findViewById(R.id.ll_charter_car_view);
        txtSpellUnitPrice = (TextView) view.findViewById(R.id.txt_spell_unit_price);
        txtCharterCarPrice = (TextView) view.findViewById(R.id.txt_charter_car_price);
        txtSpellState = (TextView) view.findViewById(R.id.txt_spell_state);
        txtCharterCarState = (TextView) view.findViewById(R.id.txt_charter_car_state);
        txtSpellTimes = (TextView) view.findViewById(R.id.tvSpellTimes);
        btnConfirm = view.findViewById(R.id.btn_confirm_choose_people);

        llSpellView.setOnClickListener(clickListener);
        llCharterCarView.setOnClickListener(clickListener);
        btnConfirm.setOnClickListener(clickListener);

        peopleRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        TLog.d("horizontal","34dp = dip2px后"+ DensityUtils.dip2px(context,34)+",屏幕宽 = "+ScreenUtils.getScreenWidth(context)+",40dp = dip2px后"+ DensityUtils.dip2px(context,40)+"相减 = "+(ScreenUtils.getScreenWidth(context)-DensityUtils.dip2px(context,40)));
        peopleRecycler.addItemDecoration(new HorizontalMatchDecoration(10, 20, DensityUtils.dip2px(context,34), ScreenUtils.getScreenWidth(context)));

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.info_upload_photo_popu_anim);
        // A fully transparent background drawable, paired with outside touch enabled above.
        setBackgroundDrawable(new ColorDrawable(0x0000));
    }

    /**
     * Each call builds a new adapter and resets selectedNum, orderType and selectedType; orderType
     * must be non-null, because the non-charter branches call equals on it.
     */
    public void setData(final Context context, String timePrice, String carTimePrice, final int loadNum,
                        int selectedNum,
                        final String orderType,
                        final boolean isCharter, String spellTimes) {

        this.load_num = loadNum;
        this.selectedNum = selectedNum;
        this.orderType = orderType;

        selectedType = orderType;

        txtSpellUnitPrice.setText(TextUtils.concat(timePrice + "元/座"));
        txtCharterCarPrice.setText(TextUtils.concat(carTimePrice + "元/车"));
        llSpellView.setVisibility(isCharter? View.GONE:View.VISIBLE);

        // The click listener captures loadNum and the isCharter parameter, and treats the item
        // object as the chosen seat count.
        adapter = new SpellChoosePeopleAdapter(context, load_num, this.selectedNum, new OnItemClickListeners() {
            @Override
            public void onItemClick(ViewHolder holder, Object o, int position) {
                ConfirmChoosePeopleDPopup.this.selectedNum = (int) o;
                adapter.setSelectedNum(ConfirmChoosePeopleDPopup.this.selectedNum);
                adapter.notifyDataSetChanged();
                // Example: with loadNum 4, tapping 4 forces orderType "1" and makes the spell
                // option unclickable; tapping 2 with isCharter false and selectedType "0" restores
                // orderType "0" and shows the "2人" spell text.
                if (loadNum == ConfirmChoosePeopleDPopup.this.selectedNum) {
                    ConfirmChoosePeopleDPopup.this.orderType = "1";
                    selected(false);
                    llSpellView.setClickable(false);
                    llCharterCarView.setClickable(true);

                    llCharterCarView.setOrientation(isCharter ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
                    btnConfirm.setText( isCharter? "确认包车":"接受包车");
                } else {

                    llSpellView.setClickable(true);
                    llCharterCarView.setClickable(true);
                    // With the charter flag set, every count below loadNum still resolves to "1",
                    // and the early return skips the selectedType check.
                    if (isCharter) {
                        llCharterCarView.setOrientation(LinearLayout.HORIZONTAL);
                        ConfirmChoosePeopleDPopup.this.orderType = "1";
                        selected(false);
                        btnConfirm.setText("确认包车");
                        return;
                    }

                    // Reads selectedType rather than orderType because orderType may have been
                    // forced to "1" by an earlier full-load tap.
                    if (selectedType.equals("0")) {
                        ConfirmChoosePeopleDPopup.this.orderType = "0";
                        selected(true);
                        btnConfirm.setText(TextUtils.concat(ConfirmChoosePeopleDPopup.this.selectedNum + "人，接受拼车"));
                    } else {
                        llCharterCarView.setOrientation(LinearLayout.VERTICAL);
                        ConfirmChoosePeopleDPopup.this.orderType = "1";
                        selected(false);
                        btnConfirm.setText("接受包车");

                    }
                }
            }
        });
        // Mirrors the tap logic for the initial state, but the option highlight is only applied
        // below, after the adapter is attached.
        if (loadNum == selectedNum) {
            this.orderType = "1";
            llSpellView.setClickable(false);
            llCharterCarView.setOrientation(isCharter ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
            btnConfirm.setText(isCharter? "确认包车":"接受包车");
        } else {
            if (isCharter) {
                this.orderType = "1";
                llCharterCarView.setOrientation(LinearLayout.HORIZONTAL);
                btnConfirm.setText("确认包车");
            } else {
                if (orderType.equals("0")) {
                    btnConfirm.setText(TextUtils.concat(selectedNum + "人，接受拼车"));
                } else {
                    btnConfirm.setText("接受包车");
                }
                llCharterCarView.setOrientation(LinearLayout.VERTICAL);

            }
        }

        peopleRecycler.setAdapter(adapter);
        if(isCharter){
            selected(false);
        }else{
            selected(this.orderType.equals("0"));
        }

        // The notice is shown only when the charter flag is off and spellTimes is non-empty.
        if(isCharter || TextUtils.isEmpty(spellTimes)){
            txtSpellTimes.setVisibility(View.GONE);
        }else{
            txtSpellTimes.setVisibility(View.VISIBLE);
            txtSpellTimes.setText(TextUtils.concat("您的用车时间包含不可拼车时段，可拼车时段为\n"+spellTimes+"\n建议您选择包车业务"));
        }
    }

    private Date lastDate;
    private List<Date> dates;
    private String spellTime = "";
    /**
     * Expects "HH:mm-HH:mm" and returns early when there is no dash or the two halves match. It
     * builds six boundaries in order: window start and end for each of three day labels, with each
     * end moved one label later when the start is not before the end. The loop skips boundaries
     * before nowDate and stops at the first one for which timeSlot returns false.
     */
    private void timesContains(Date nowDate, Date endDate,String times) {
        if(TextUtils.isEmpty(times) || !times.contains("-")){
            return;
        }
        String startTime = times.split("-")[0];
        String endTime = times.split("-")[1];
        if (startTime.equals(endTime)) return;

        lastDate = null;
        spellTime = "";
        if (dates == null) dates = new ArrayList<>();
        dates.clear();
        if (parseHHmm("今天", startTime).before(parseHHmm("今天", endTime))) {
            dates.add(parseHHmm("今天", startTime));
            dates.add(parseHHmm("今天", endTime));

            dates.add(parseHHmm("明天", startTime));
            dates.add(parseHHmm("明天", endTime));

            dates.add(parseHHmm("后天", startTime));
            dates.add(parseHHmm("后天", endTime));
        } else {
            dates.add(parseHHmm("今天", startTime));
            dates.add(parseHHmm("明天", endTime));

            dates.add(parseHHmm("明天", startTime));
            dates.add(parseHHmm("后天", endTime));

            dates.add(parseHHmm("后天", startTime));
            dates.add(parseHHmm("明后天", endTime));

        }

        // Example with "08:00-20:00", now 10:00 and end 22:00: 08:00 is passed and skipped, 20:00
        // becomes lastDate, the next day's 08:00 is after the end, so spellTime becomes
        // now---20:00; with now 21:00 the first boundary left is that 08:00 start at an even
        // index, so isCharter becomes true.
        isCharter = false;
        for (int i = 0; i < dates.size(); i++) {
            if (nowDate.after(dates.get(i)) || timeSlot(nowDate, endDate, dates.get(i), i)) {
                continue;
            } else {
                break;
            }
        }

        TLog.d("chooseTime", TextUtils.isEmpty(spellTime) ? "没有拼车时段" : "拼车时段为" + spellTime);
    }


    private Date parseHHmm(String today, String hm) {
        // Joins the date string that ViewUtils.exchangeDate gives for the label with the HH:mm
        // text, then parses the result as a minute-precision date.
        return DateUtil.parse(ViewUtils.exchangeDate(today, "yyyy-MM-dd") + " " + hm, "yyyy-MM-dd HH:mm");
    }

    /**
     * Even indexes are window starts and odd indexes are window ends. A boundary that lies after
     * endDate ends the walk by returning false; otherwise it is stored in lastDate and the walk
     * continues.
     */
    private boolean timeSlot(Date nowDate, Date endDate, Date date, int i) {
        if (endDate.before(date)) {
            if (lastDate == null) {
                // When the very first boundary considered already lies past the trip end, an even
                // index means the trip falls entirely outside a window.
                isCharter = i % 2 == 0;
                TLog.d("chooseTime", isCharter ? "不在拼车时段" : "在拼车时段");
            } else {
                if (i % 2 == 1) {
                    spellTime = TextUtils.isEmpty(spellTime) ? spellTime + parserTime(lastDate) + "---" + parserTime(endDate) : spellTime + "\n" + parserTime(lastDate) + "---" + parserTime(endDate);
                } else {
                    // At a start boundary the open stretch from nowDate to the previous end is
                    // added, but only as the first entry and only if nowDate is before that end.
                    if (TextUtils.isEmpty(spellTime) && nowDate.before(lastDate)) {
                        spellTime = TextUtils.isEmpty(spellTime) ? spellTime + parserTime(nowDate) + "---" + parserTime(lastDate) : spellTime + "\n" + parserTime(nowDate) + "---" + parserTime(lastDate);
                    }
                }
            }
            return false;
        } else {
            if (lastDate != null) {
                if (i % 2 == 1) {
                    // A trip that runs past a window end records lastDate to that end, otherwise
                    // lastDate to the trip end.
                    if (endDate.after(lastDate)) {
                        spellTime = TextUtils.isEmpty(spellTime) ? spellTime + parserTime(lastDate) + "---" + parserTime(date) : spellTime + "\n" + parserTime(lastDate) + "---" + parserTime(date);
                    } else {
                        spellTime = TextUtils.isEmpty(spellTime) ? spellTime + parserTime(lastDate) + "---" + parserTime(endDate) : spellTime + "\n" + parserTime(lastDate) + "---" + parserTime(endDate);
                    }
                } else {
                    if (TextUtils.isEmpty(spellTime)) {
                        spellTime = TextUtils.isEmpty(spellTime) ? spellTime + parserTime(nowDate) + "---" + parserTime(lastDate) : spellTime + "\n" + parserTime(nowDate) + "---" + parserTime(lastDate);
                    }
                }
            }
            lastDate = date;
            return true;
        }
    }

    private String parserTime(Date date) {
        // Same minute-precision pattern that parseHHmm parses with.
        return DateUtil.format(date, "yyyy-MM-dd HH:mm");
    }
    
    /**
     * Sets selected state on the container, state text and price of both options as a pair, so
     * exactly one option appears chosen.
     */
    private void selected(boolean isSpell) {
        if (isSpell) {
            llSpellView.setSelected(true);
            txtSpellState.setSelected(true);
            txtSpellUnitPrice.setSelected(true);

            llCharterCarView.setSelected(false);
            txtCharterCarState.setSelected(false);
            txtCharterCarPrice.setSelected(false);
        } else {

            llSpellView.setSelected(false);
            txtSpellState.setSelected(false);
            txtSpellUnitPrice.setSelected(false);

            llCharterCarView.setSelected(true);
            txtCharterCarState.setSelected(true);
            txtCharterCarPrice.setSelected(true);
        }

    }
    /**
     * Field initializers run before the constructor body, so this listener exists by the time
     * initView registers it. Option taps write both orderType and selectedType, so later seat taps
     * remember the choice.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_spell_view:

                    orderType = "0";
                    selected(true);
                    selectedType = "0";
                    btnConfirm.setText(TextUtils.concat(selectedNum + "人，接受拼车"));

                    break;
                case R.id.ll_charter_car_view:
                    orderType = "1";
                    selected(false);
                    selectedType = "1";
                    btnConfirm.setText("接受包车");
                    break;
                case R.id.btn_confirm_choose_people:
                    // Reports the current seat count with "0" or "1", then closes the popup.
                    listener.chooseListener(selectedNum, orderType);
                    dismiss();
                    break;

            }

        }
    };

    public  void show(View parent) {
        // Shown at the bottom of the window holding parent; the width was set to MATCH_PARENT in
        // initView.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
    /**
     * Receives the chosen seat count and the order type string, "0" or "1".
     */
    public interface ChoosePeopleNumListener {
        void chooseListener(int spnum, String orderType);
    }
}
