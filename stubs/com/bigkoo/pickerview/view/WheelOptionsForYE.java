// The app's own wheel options kept in the wheel-picker library's package (no artifact has it):
// the same three linked day/hour/minute wheels as the app's SpecialWheelOptions, whose API it
// shares, so it is that class under this name.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.torvira.youe.ui.widgets.pickview.SpecialWheelOptions;

public class WheelOptionsForYE<T> extends SpecialWheelOptions<T> {

    public WheelOptionsForYE(View view) {
        super(view);
    }
}
