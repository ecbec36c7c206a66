// Stand-in for the wheel-picker library's OnDismissListener: told when a picker closes.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
