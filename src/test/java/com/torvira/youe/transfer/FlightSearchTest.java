/*
 * Robolectric tests of flight search. A search by departure and arrival city gives a result list
 * that loads more flights when scrolled to its end. Picking a flight closes the screens, and the
 * city pair shows as history on the next search. A search by flight number is checked before and
 * after the server is asked. Dates come from the picker's day wheel through Steps.wheel.
 */
package com.torvira.youe.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvira.youe.AppDriver;
import com.torvira.youe.ui.activity.flight.CitySelectActivity;
import com.torvira.youe.ui.activity.flight.FlightResultActivity;
import com.torvira.youe.ui.activity.flight.FlightSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** FlightSearchActivity with CitySelectActivity and FlightResultActivity: by number, by city pair (paged), history. */
@RunWith(RobolectricTestRunner.class)
public class FlightSearchTest {
    private final AppDriver d = new AppDriver();

    /**
     * Opens the date picker, sets its day wheel to the item at index day, and confirms.
     */
    private void pickDate(int day) {
        d.tap("txt_flight_search_date");
        Steps.wheel(d, "options1", day);
        d.tap("确定");
    }

    /** Touches the letter bar of the city list at a letter, as a finger would. */
    private void letter(String l) {
        View bar = d.find("side_letter_bar");
        // The bar is split into 27 equal slots of its height, and the touch goes to the middle of
        // the letter's slot. For example S is index 18, so y = 18.5 × height / 27.
        float y = (l.charAt(0) - 'A' + 0.5f) * bar.getHeight() / 27;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point and time form one touch, which makes the list jump to
        // that letter.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, y, 0));
        d.settle();
    }

    @Test
    public void aCityPairSearchPagesThroughTheFlightsAndThePickIsKeptInTheHistory() {
        AppDriver.login("13900120001");
        d.launch(FlightSearchActivity.class);
        d.tap("rb_city_choose");
        d.tap("flight_search_up");
        assertEquals(CitySelectActivity.class, d.top().getClass());
        d.tap("北京");
        d.tap("flight_search_down");
        letter("S");
        d.tap("上海");
        assertEquals("北京", ((TextView) d.find("flight_search_up")).getText().toString());
        assertEquals("上海", ((TextView) d.find("flight_search_down")).getText().toString());
        pickDate(1);
        d.tap("btn_flight_search");
        assertEquals(FlightResultActivity.class, d.top().getClass());
        RecyclerView list = (RecyclerView) d.find("lv_flight_result");
        // The first page holds 20 flights. Scrolling to the last one and going idle loads the next
        // page, 11 more, for 31 in all.
        assertEquals(20, list.getAdapter().getItemCount());
        list.scrollToPosition(19);
        d.settle();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        d.settle();
        assertEquals(31, list.getAdapter().getItemCount());
        list.scrollToPosition(0);
        d.settle();
        // Tapping a result hands the pick back, so the result and search screens finish.
        d.tap("txt_flight_num_and_date");
        assertTrue(d.top() == null || d.top().isFinishing());

        d.launch(FlightSearchActivity.class);
        d.tap("rb_city_choose");
        // The new search screen lists the earlier pair 北京-上海 as history, and tapping it fills in
        // both cities again.
        assertTrue(d.screen(), d.screen().contains("北京-上海"));
        d.tap("北京-上海");
        assertEquals("上海", ((TextView) d.find("flight_search_down")).getText().toString());
    }

    @Test
    public void aFlightNumberNeedsItsFormAndADateAndAFlightOnThatDay() {
        AppDriver.login("13900120002");
        d.launch(FlightSearchActivity.class);
        d.type("et_flight_search_input", "ab12");
        d.tap("btn_flight_search");
        // The checks come in order: first the number's form (ab12 fails), then a chosen date, then
        // whether the server has that flight on that day.
        assertEquals("航班号格式不正确", Steps.toast());
        d.type("et_flight_search_input", "ca1305");
        d.tap("btn_flight_search");
        assertEquals("请选择日期", Steps.toast());
        pickDate(2);
        d.type("et_flight_search_input", "ca1306");
        d.tap("btn_flight_search");
        // ca1306 has no flight on the chosen day, so only a toast shows and the search screen
        // stays.
        assertEquals("无航班信息", Steps.toast());
        assertEquals(FlightSearchActivity.class, d.top().getClass());
    }
}
