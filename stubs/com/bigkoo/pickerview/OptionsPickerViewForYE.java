// The app's own picker kept in the wheel-picker library's package (no artifact has it): a picker
// dialog whose day, hour and minute wheels are run by WheelOptionsForYE; 确定 reports the texts
// of the three wheels and closes.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.WheelOptionsForYE;
import com.torvira.youe.R;

import java.util.ArrayList;

public class OptionsPickerViewForYE<T> extends BasePickerView {
    private final WheelOptionsForYE<T> wheelOptions;
    private OnOptionsSelectListener optionsSelectListener;

    public interface OnOptionsSelectListener {
        void onOptionsSelect(String options1, String option2, String options3);
    }

    public OptionsPickerViewForYE(Context context) {
        super(context);
        WheelView[] wheels = addWheels(new Runnable() {
            @Override
            public void run() {
                if (optionsSelectListener != null) {
                    String[] texts = wheelOptions.getCurrentTexts();
                    optionsSelectListener.onOptionsSelect(texts[0], texts[1], texts[2]);
                }
                dismiss();
            }
        });
        // WheelOptionsForYE finds its wheels by these ids.
        wheels[0].setId(R.id.options1);
        wheels[1].setId(R.id.options2);
        wheels[2].setId(R.id.options3);
        wheelOptions = new WheelOptionsForYE<>((View) wheels[0].getParent());
    }

    public void setPicker(ArrayList<T> options1Items, ArrayList<T> options2Items,
                          ArrayList<T> options3Items, boolean linkage) {
        wheelOptions.setPicker(options1Items, options2Items, options3Items, linkage);
    }

    public void setCyclic(boolean cyclic) {
        wheelOptions.setCyclic(cyclic);
    }

    public void setShowLine(boolean show) {
        wheelOptions.showLine(show);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        wheelOptions.setCurrentItems(option1, option2, option3);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        optionsSelectListener = listener;
    }
}
