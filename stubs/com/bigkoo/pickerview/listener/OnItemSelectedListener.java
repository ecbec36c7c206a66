// Stand-in for the wheel-picker library's OnItemSelectedListener: told the index a wheel settles
// on after the user moves it.
package com.bigkoo.pickerview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
