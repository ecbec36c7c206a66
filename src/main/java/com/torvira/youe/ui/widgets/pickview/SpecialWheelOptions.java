/*
 * Drives up to three linked WheelView columns found inside a supplied View: the first wheel picks
 * a row, and the second and third wheels can be rebuilt as hour and minute lists. setPicker must
 * run first. It looks up the wheels, installs adapters, and creates listeners that share local
 * hour and minute lists plus the normalM and hour fields. With linkage on, moving wheel 1 rebuilds
 * wheels 2 and 3, moving wheel 2 rebuilds wheel 3, and changes report the visible texts to the
 * SelectedListener when one is set. With setCurrent(true), row 0 of wheel 1 gives blank hour and
 * minute entries, and row 1 offers only 5-minute marks at least 30 minutes ahead of the clock.
 */
package com.torvira.youe.ui.widgets.pickview;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.github.cytetec.library.utils.TLog;
import com.torvira.youe.R;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 自定义加入分钟联动的WhellView 类
 */

public class SpecialWheelOptions<T> {
    /**
     * Root view in which setPicker looks up the three wheels by id; the constructor only stores
     * it.
     */
    private View view;
    /**
     * The wheel fields stay null until setPicker runs, so showLine, setLabels, the setCyclic
     * methods and getCurrentItems throw NullPointerException if called earlier.
     */
    private WheelView wv_option1;
    private WheelView wv_option2;
    private WheelView wv_option3;

    /**
     * Lists given to setPicker; a null list hides its wheel and makes getCurrentTexts return ""
     * for that column, and the listeners reinstall these lists when a selection leaves the time
     * rows.
     */
    private ArrayList<T> mOptions1Items;
    private ArrayList<T> mOptions2Items;
    private ArrayList<T> mOptions3Items;
    /**
     * When false, wheels 1 and 2 get no listeners and setCurrentItems does not reinstall adapters.
     */
    private boolean linkage = false;

    /**
     * Created in setPicker; listener 1 calls listener 2 directly so one scroll cascades through
     * both later wheels.
     */
    private OnItemSelectedListener wheelListener_option1;
    private OnItemSelectedListener wheelListener_option2;
    private OnItemSelectedListener wheelListener_option3;

    //选中回调监听
    private SelectedListener selectedListener;
    //是否为现在时间的选择
    private boolean isCurrent;

    /**
     * Remaining minute marks of the first selectable hour, filled when wheel 1 reaches row 1 in
     * current mode and copied back by listener 2 when wheel 2 returns to index 0.
     */
    private ArrayList<String> normalM = new ArrayList<>();

    private boolean flag;
    private int index;

    public void showLine(boolean show) {
        if (show) {
            wv_option1.setNeedShowLine(true);
            wv_option2.setNeedShowLine(true);
            wv_option3.setNeedShowLine(true);
        } else {
            wv_option1.setNeedShowLine(false);
            wv_option2.setNeedShowLine(false);
            wv_option3.setNeedShowLine(false);
        }
    }

    //自定义回调接口
    public interface SelectedListener {
        /**
         * Receives wheel 1's text, then the wheel 2 and wheel 3 values, in that order; these may
         * be blanks or "" depending on the branch.
         */
        void selected(String year, String month, String hour);
    }


    public SpecialWheelOptions(View view) {
        super();
        this.view = view;
        setView(view);
    }

    public void setSelectedListener(SelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    public void setCurrent(boolean current) {
        isCurrent = current;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public void setPicker(ArrayList<T> options1Items,
                          Object options2Items,
                          ArrayList<T> options3Items,
                          boolean linkage) {
        setPicker(options3Items, null, null, false);
    }

    /**
     * The cast to Object selects the four-argument overload whose second parameter is Object.
     */
    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items, boolean linkage) {
        setPicker(options1Items, (Object) options2Items, null, linkage);
    }

    public void setflag(boolean flag) {
        this.flag = flag;
    }

    public void setPicker(ArrayList<T> options1Items,
                          ArrayList<T> options2Items,
                          ArrayList<T> options3Items,
                          boolean linkage) {
        this.linkage = linkage;
        this.mOptions1Items = options1Items;
        this.mOptions2Items = options2Items;
        this.mOptions3Items = options3Items;
        // Size hint passed only to wheel 1's adapter: 4 with three lists, 8 when the third list is
        // null, 12 when the second is null, since the second check runs last and overrides.
        int textSize = 4;

        if (this.mOptions3Items == null)
            textSize = 8;

        if (this.mOptions2Items == null)
            textSize = 12;

        // 选项1
        wv_option1 = (WheelView) view.findViewById(R.id.options1);
        wv_option1.setAdapter(new ArrayWheelAdapter<T>(mOptions1Items, textSize));// 设置显示数据
        wv_option1.setCurrentItem(0);// 初始化时显示的数据

        // 选项2
        wv_option2 = (WheelView) view.findViewById(R.id.options2);
        if (mOptions2Items != null) {
            wv_option2.setAdapter(new ArrayWheelAdapter<T>(mOptions2Items));
        }
        // Wheel 1 was just set to 0, so this also puts wheel 2 at item 0.
        wv_option2.setCurrentItem(wv_option1.getCurrentItem());

        // 选项3
        wv_option3 = (WheelView) view.findViewById(R.id.options3);
        if (mOptions3Items != null) {
            wv_option3.setAdapter(new ArrayWheelAdapter<T>(mOptions3Items));
        }
        // Leaves wheel 3 at whatever item it already shows.
        wv_option3.setCurrentItem(wv_option3.getCurrentItem());


        // Raw lists captured by listeners 1 and 2 and refilled in place on each change, so the
        // items are cast to String when read back.
        final ArrayList hours = new ArrayList<String>();
        final ArrayList minite = new ArrayList<String>();
        // 设置字体大小
        wv_option1.setTextSize(25);
        wv_option2.setTextSize(25);
        wv_option3.setTextSize(25);

        // 没有数据的选项隐藏
        if (mOptions2Items == null)
            wv_option2.setVisibility(View.GONE);
        if (mOptions3Items == null)
            wv_option3.setVisibility(View.GONE);

        /**
         * 滚动监听
         * */
        // 联动监听器,一级列表
        wheelListener_option1 = new OnItemSelectedListener() {

            @Override
            public void onItemSelected(int index) {
                TLog.d("chooseDate", "wheel_1----index = " + index);
                // Clear both lists first so that each branch below builds them from scratch.
                hours.clear();
                minite.clear();
                if (isCurrent) {
                    // Row 0 in current mode puts a single blank entry on wheels 2 and 3, so both
                    // columns look empty, and reports those blanks.
                    if (index == 0) {
                        hours.add(" ");
                        minite.add(" ");
                        wv_option2.setAdapter(new ArrayWheelAdapter<String>(hours));
                        wv_option2.setCurrentItem(0);
                        wv_option3.setAdapter(new ArrayWheelAdapter<String>(minite));
                        wv_option3.setCurrentItem(0);
                        if (selectedListener != null) {
                            selectedListener.selected(getCurrentTexts()[0], (String) hours.get(0), (String) minite.get(0));
                        }
                        return;
                    } else if (index == 1) {
                        // Row 1 starts from the clock plus 30 minutes; at 14:12, minute becomes
                        // 42, addMinute returns 45,50,55 and hour stays 14, so the hours list is
                        // 14..23.
                        Calendar calendar = Calendar.getInstance();
                        int minute = calendar.get(Calendar.MINUTE);
                        minute += 30;
                        // The hour must be set before addMinute runs, because addMinute adds one
                        // to it when its first mark falls in the next hour.
                        hour = calendar.get(Calendar.HOUR_OF_DAY);
                        normalM.clear();
                        normalM.addAll(addMinute(minute));
                        minite.addAll(normalM);
                        // Wraps only 24 to 0; at 23:40 addMinute pushes hour to 24, so the list
                        // becomes the full 00..23 and the minutes are 10..55.
                        if (hour > 23)
                            hour = hour - 24;
                        for (int i = hour; i < 24; i++) {
                            if (i < 10) {
                                hours.add("0" + i);
                            } else {
                                hours.add(String.valueOf(i));
                            }
                        }
                        ArrayWheelAdapter arrayWheelAdapter = new ArrayWheelAdapter<String>(hours);
                        wv_option2.setAdapter(arrayWheelAdapter);
                        //重置时间
                        wv_option2.setCurrentItem(0);
                        wv_option3.setAdapter(new ArrayWheelAdapter<String>(minite));
                        wv_option3.setCurrentItem(0);
                        if (selectedListener != null) {
                            selectedListener.selected(getCurrentTexts()[0], (String) hours.get(0), (String) minite.get(0));
                        }
                        return;
                    }
                }

                // Rows past the special ones (past row 1 in current mode, past row 0 otherwise)
                // get a whole day: hours 00..23 and 12 minute marks 00..55 in 5-minute steps.
                if (index > (isCurrent ? 1 : 0)) {
                    for (int i = 0; i < 24; i++) {
                        if (i < 10) {
                            hours.add("0" + i);
                        } else {
                            hours.add(String.valueOf(i));
                        }
                    }
                    ArrayWheelAdapter arrayWheelAdapter = new ArrayWheelAdapter<String>(hours);
                    wv_option2.setAdapter(arrayWheelAdapter);
                    wv_option2.setCurrentItem(0);
                    minite.clear();
                    for (int i = 0; i < 12; i++) {
                        String temp = "" + i * 5;
                        if (temp.length() == 1)
                            temp = "0" + temp;
                        minite.add(temp);
                    }
                    wv_option3.setAdapter(new ArrayWheelAdapter<String>(minite));
                    wv_option3.setCurrentItem(0);
                    if (selectedListener != null) {
                        selectedListener.selected(getCurrentTexts()[0], (String) hours.get(0), (String) minite.get(0));
                    }
                    return;
                }

                // Reached only when isCurrent is false and index is 0 or lower; it reinstalls the
                // second list and keeps wheel 2's position, clamped to the last index, so position
                // 7 with 5 items becomes 4.
                int option2 = 0;
                if (mOptions2Items != null) {
                    option2 = wv_option2.getCurrentItem();
                    if (option2 >= mOptions2Items.size() - 1) {
                        option2 = mOptions2Items.size() - 1;
                    }

                    wv_option2.setAdapter(new ArrayWheelAdapter<T>(mOptions2Items));
                    wv_option2.setCurrentItem(option2);
                }

                if (mOptions3Items != null) {
                    // Cascade so wheel 3 is rebuilt for the restored wheel 2 position.
                    wheelListener_option2.onItemSelected(option2);
                }

                // The wheel 2 item is cast to String, so this path expects String elements in the
                // second list.
                if (selectedListener != null) {
                    selectedListener.selected(getCurrentTexts()[0],
                            mOptions2Items != null ? (String) mOptions2Items.get(option2) : "",
                            mOptions3Items != null ? getCurrentTexts()[2] : "");
                }
            }
        };

        // 联动监听器，二级列表
        wheelListener_option2 = new OnItemSelectedListener() {


            @Override
            public void onItemSelected(int index) {
                // Returning to the first hour of current-mode row 1 restores only the remaining
                // marks saved in normalM, not a full hour.
                if (isCurrent && wv_option1.getCurrentItem() == 1 && index == 0) {
                    minite.clear();
                    minite.addAll(normalM);
                    wv_option3.setAdapter(new ArrayWheelAdapter<String>(minite));
                    wv_option3.setCurrentItem(0);
                    if (selectedListener != null) {
                        selectedListener.selected(getCurrentTexts()[0], getCurrentTexts()[1], (String) minite.get(0));
                    }
                    return;
                }
                // When wheel 1 is past the special rows, any index gets the full minute list;
                // otherwise only index > 0 does. Example: current mode, row 1, hour index 3 gives
                // 00..55.
                if (wv_option1.getCurrentItem() > (isCurrent ? 1 : 0) ? (index >= 0) : (index > 0)) {
                    minite.clear();
                    for (int i = 0; i < 12; i++) {
                        String temp = "" + i * 5;
                        if (temp.length() == 1)
                            temp = "0" + temp;
                        minite.add(temp);
                    }
                    wv_option3.setAdapter(new ArrayWheelAdapter<String>(minite));
                    wv_option3.setCurrentItem(0);
                    if (selectedListener != null) {
                        selectedListener.selected(getCurrentTexts()[0], getCurrentTexts()[1], (String) minite.get(0));
                    }
                    return;
                }
                // Remaining case: reinstall the third list and clamp wheel 3's position to its
                // last index before reporting that item as a String.
                if (mOptions3Items != null) {
                    int option1 = 0;
                    int option2 = 0;
                    int option3 = 0;

                    option1 = wv_option1.getCurrentItem();
                    if (option1 >= mOptions3Items.size() - 1) {
                        if (mOptions3Items != null)
                            option1 = mOptions3Items.size() - 1;
                    }

                    option2 = index;
                    if (option2 >= mOptions2Items.size() - 1) {
                        if (mOptions2Items != null)
                            option2 = mOptions2Items.size() - 1;
                    }

                    option3 = wv_option3.getCurrentItem();
                    if (option3 >= mOptions3Items.size() - 1) {
                        if (mOptions3Items != null)
                            option3 = mOptions3Items.size() - 1;
                    }

                    wv_option3.setAdapter(new ArrayWheelAdapter<T>(mOptions3Items));
                    wv_option3.setCurrentItem(option3);
                    if (selectedListener != null) {
                        selectedListener.selected(getCurrentTexts()[0], getCurrentTexts()[1], (String) mOptions3Items.get(option3));
                    }
                }
            }
        };

        // 联动监听器
        wheelListener_option3 = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Wheel 3 changes only report the current texts and rebuild nothing.
                if (selectedListener != null) {
                    //获取当前所有值传递给主界面，且不需要设置字符串
                    selectedListener.selected(getCurrentTexts()[0], getCurrentTexts()[1], getCurrentTexts()[2]);
                }
            }
        };

        // Cascading listeners are attached only with linkage and a non-null next list; wheel 3's
        // reporting listener is always attached.
        if (this.mOptions2Items != null && linkage) {
            wv_option1.setOnItemSelectedListener(wheelListener_option1);
        }
        if (mOptions3Items != null && linkage) {
            wv_option2.setOnItemSelectedListener(wheelListener_option2);
        }
        //设置observer
        wv_option3.setOnItemSelectedListener(wheelListener_option3);
    }

    /**
     * 设置附加单位
     *
     * @param label1
     * @param label2
     * @param label3
     */
    public void setLabels(String label1, String label2, String label3) {
        // A null label leaves that wheel's existing label untouched.
        if (label1 != null)
            wv_option1.setLabel(label1);
        if (label2 != null)
            wv_option2.setLabel(label2);
        if (label3 != null)
            wv_option3.setLabel(label3);
    }

    /**
     * 设置循环滚动
     *
     * @param cyclic
     */
    public void setCyclic(boolean cyclic) {
        wv_option1.setCyclic(cyclic);
        wv_option2.setCyclic(cyclic);
        wv_option3.setCyclic(cyclic);
    }

    /**
     * Sets cycling per wheel, unlike the single-flag overload above, which applies one value to
     * all three.
     */
    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        wv_option1.setCyclic(cyclic1);
        wv_option2.setCyclic(cyclic2);
        wv_option3.setCyclic(cyclic3);
    }

    /**
     * 设置第二级是否可循环滚动
     *
     * @param cyclic
     */
    public void setOption2Cyclic(boolean cyclic) {
        wv_option2.setCyclic(cyclic);
    }

    /**
     * 设置第三级是否可循环滚动
     *
     * @param cyclic
     */
    public void setOption3Cyclic(boolean cyclic) {
        wv_option3.setCyclic(cyclic);
    }


    /**
     * 返回当前选中的结果对应的位置数组，分三个级别索引 0，1，2。
     *
     * @return
     */
    public int[] getCurrentItems() {
        // Positions index into whichever adapter each wheel currently holds, which may be a
        // generated hour or minute list rather than the lists given to setPicker.
        int[] currentItems = new int[3];
        currentItems[0] = wv_option1.getCurrentItem();
        currentItems[1] = wv_option2.getCurrentItem();
        currentItems[2] = wv_option3.getCurrentItem();

        return currentItems;
    }

    /**
     * 返回三级当前选中的文字，没有数据的级别返回空字符串
     */
    public String[] getCurrentTexts() {
        // Each wheel's text is cast to String; a column whose setPicker list is null yields "".
        String opt1text = mOptions1Items == null ? "" : (String) wv_option1
                .getText();
        String opt2text = mOptions2Items == null ? "" : (String) wv_option2
                .getText();
        String opt3text = mOptions3Items == null ? "" : (String) wv_option3
                .getText();

        return new String[]{opt1text, opt2text, opt3text};
    }

    /**
     * 设置默认选中的条目
     *
     * @param option1
     * @param option2
     * @param option3
     */
    public void setCurrentItems(int option1, int option2, int option3) {
        // With linkage, the original lists are put back on wheels 2 and 3 first, replacing any
        // hour or minute lists installed by the listeners, and then all three wheels are
        // positioned.
        if (linkage) {
            itemSelected(option1, option2, option3);
        }
        wv_option1.setCurrentItem(option1);
        wv_option2.setCurrentItem(option2);
        wv_option3.setCurrentItem(option3);
    }

    /**
     * Reinstalls only the non-null second and third lists, at the given positions; option1 is not
     * read here.
     */
    private void itemSelected(int option1, int option2, int option3) {

        if (mOptions2Items != null) {
            wv_option2.setAdapter(new ArrayWheelAdapter<T>(mOptions2Items));
            wv_option2.setCurrentItem(option2);
        }
        if (mOptions3Items != null) {
            wv_option3.setAdapter(new ArrayWheelAdapter<T>(mOptions3Items));
            wv_option3.setCurrentItem(option3);
        }
    }

    /**
     * Shared between listener 1 and addMinute: listener 1 sets it from the clock, and addMinute
     * may add one to it.
     */
    int hour;

    // 从给定分钟之后的第一个5分钟刻度开始生成本小时剩余的分钟列表，跨过整点时小时加一
    private ArrayList<String> addMinute(int minute) {

        ArrayList<String> minitslist = new ArrayList<String>();

        // The threshold 30+5m runs 35..90; the caller passes 30..89, so the loop always breaks.
        // Traces: 42 stops at m=3 (mi 45); 70 at m=8 (mi 70, next hour); 89 at m=12 (mi 90, next
        // hour).
        for (int m = 1; m < 13; m++) {
            if (minute <= 30 + 5 * m) {
                int mi = 30 + 5 * m;
                if (mi >= 60)
                    ++hour;
                // Emits (60 - mi%60)/5 marks from mi%60 upward; mi 45 gives 3 marks (45..55), mi
                // 70 gives 10 (10..55), mi 90 gives 6 (30..55).
                for (int p = 0; p < (60 - mi % 60) / 5; p++) {
                    int mn = mi % 60 + p * 5;
                    String temp = "" + mn;
                    // Single-digit values are zero-padded, so 0 and 5 become "00" and "05".
                    minitslist.add(temp.length() == 1 ? ("0" + temp) : temp);
                }
                break;
            }
        }

        return minitslist;
    }
}
