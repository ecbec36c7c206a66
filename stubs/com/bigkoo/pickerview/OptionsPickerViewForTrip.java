// The app's own picker kept in the wheel-picker library's package (no artifact has it): an
// OptionsPickerView whose three wheels take three separate lists (start, middle, end) that move
// independently; 确定 reports the three indexes.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;

public class OptionsPickerViewForTrip<T> extends OptionsPickerView<T> {

    public OptionsPickerViewForTrip(Context context) {
        super(context);
    }

    /** The lists are independent, so there is nothing to link; linkage has no effect here. */
    public void setPicker(ArrayList<T> options1Items, ArrayList<T> options2Items,
                          ArrayList<T> options3Items, boolean linkage) {
        setPicker(options1Items);
        wv2.setAdapter(new ArrayWheelAdapter<T>(options2Items));
        wv3.setAdapter(new ArrayWheelAdapter<T>(options3Items));
        wv2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wv3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
    }
}
