// Stand-in for the wheel-picker library's OptionsPickerView: up to three wheels, either one list
// or nested lists where wheel 2 shows the sub-list of wheel 1's item and wheel 3 that of wheel 2's;
// 确定 reports the three indexes and closes.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.bigkoo.pickerview.view.BasePickerView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    protected final WheelView wv1, wv2, wv3;
    private List<? extends List<T>> items2;
    private List<? extends List<? extends List<T>>> items3;
    private boolean linkage;
    private OnOptionsSelectListener optionsSelectListener;

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    public OptionsPickerView(Context context) {
        super(context);
        // The library inflates its options layout from resources into contentContainer, while this
        // stub builds the bar and the three wheels in code through addWheels.
        WheelView[] wheels = addWheels(new Runnable() {
            @Override
            public void run() {
                if (optionsSelectListener != null) {
                    optionsSelectListener.onOptionsSelect(selected(wv1), selected(wv2), selected(wv3));
                }
                dismiss();
            }
        });
        wv1 = wheels[0];
        wv2 = wheels[1];
        wv3 = wheels[2];
        wv1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (linkage) select(index, 0, 0);
            }
        });
        wv2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (linkage) select(wv1.getCurrentItem(), index, 0);
            }
        });
    }

    private static int selected(WheelView wheel) {
        return wheel.getVisibility() == View.VISIBLE ? wheel.getCurrentItem() : 0;
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null, false);
    }

    public void setPicker(List<T> options1Items, List<? extends List<T>> options2Items,
                          List<? extends List<? extends List<T>>> options3Items, boolean linkage) {
        this.linkage = linkage;
        this.items2 = options2Items;
        this.items3 = options3Items;
        wv1.setAdapter(new ArrayWheelAdapter<T>(options1Items));
        wv2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wv3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        select(0, 0, 0);
    }

    /** Positions the wheels, giving wheels 2 and 3 the sub-lists of the chosen items first. */
    private void select(int option1, int option2, int option3) {
        wv1.setCurrentItem(option1);
        option1 = wv1.getCurrentItem();
        if (items2 != null && option1 < items2.size()) {
            wv2.setAdapter(new ArrayWheelAdapter<T>(items2.get(option1)));
        }
        wv2.setCurrentItem(option2);
        option2 = wv2.getCurrentItem();
        if (items3 != null && option1 < items3.size() && option2 < items3.get(option1).size()) {
            wv3.setAdapter(new ArrayWheelAdapter<T>(items3.get(option1).get(option2)));
        }
        wv3.setCurrentItem(option3);
    }

    public void setSelectOptions(int option1) {
        select(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        select(option1, option2, option3);
    }

    public void setCyclic(boolean cyclic) {
        setCyclic(cyclic, cyclic, cyclic);
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        wv1.setCyclic(cyclic1);
        wv2.setCyclic(cyclic2);
        wv3.setCyclic(cyclic3);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        optionsSelectListener = listener;
    }
}
