/*
 * Robolectric tests of the home screen's 接送机 tab, each starting with Steps.home at the fixed
 * place. They cover a pick-up found by flight number, a drop-off from a chosen start, a pick-up
 * from the city's first airport, and the refusals before a destination can be chosen. Each path
 * that gets through ends on the confirm screen, showing its kind and the 经济型 class.
 */
package com.torvira.youe.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.torvira.youe.AppDriver;
import com.torvira.youe.ui.activity.flight.AirportListActivity;
import com.torvira.youe.ui.activity.flight.FlightResultActivity;
import com.torvira.youe.ui.activity.flight.TransferConfirmUseCarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home screen's 接送机 tab: pick-up by flight or by airport, drop-off at an airport, and what it refuses. */
@RunWith(RobolectricTestRunner.class)
public class TransferHomeTest {
    private final AppDriver d = new AppDriver();

    private String text(String id) {
        return ((TextView) d.find(id)).getText().toString();
    }

    @Test
    public void pickUpByFlightNumberOpensTheConfirmScreenAtTheLandingTime() {
        Steps.home(d, "13900110001");
        Steps.slowTap(d, "ll_pick_up_fight_num");
        d.type("et_flight_search_input", "ca1305");
        d.tap("txt_flight_search_date");
        Steps.wheel(d, "options1", 1);
        d.tap("确定");
        d.tap("btn_flight_search");
        assertEquals(FlightResultActivity.class, d.top().getClass());
        // Picking the flight fills the tab with CA1305 and its 11:25 arrival at 深圳宝安国际机场T3.
        d.tap("txt_flight_num_and_date");
        assertEquals("CA1305", text("txt_fight_num_info"));
        assertTrue(text("txt_fight_num_info1"), text("txt_fight_num_info1").endsWith("11:25到达  深圳宝安国际机场T3"));
        Steps.slowTap(d, "linear_main_down");
        d.tap("深圳市");
        Steps.slowTap(d, "华强北步行街");
        d.waitMs(600);
        d.tap("btn_transfer_choose_time");
        assertEquals(TransferConfirmUseCarActivity.class, d.top().getClass());
        assertEquals("接机", text("txt_use_car_state"));
        // The start time defaults to the landing time, 11:25.
        assertTrue(text("tv_choose_time"), text("tv_choose_time").endsWith("11:25 出发"));
        assertTrue(d.screen(), d.screen().contains("经济型"));
    }

    @Test
    public void dropOffFromAChosenStartOpensTheConfirmScreenForTheAirport() {
        Steps.home(d, "13900110002");
        Steps.slowTap(d, "rb_sending_machine");
        Steps.slowTap(d, "linear_main_choose_up_city");
        // The city list is filtered by the letters "sz", and 300 ms lets the filtered list show.
        d.type("edit_query", "sz");
        d.waitMs(300);
        d.tap("深圳市");
        Steps.slowTap(d, "华强北步行街");
        assertEquals("华强北步行街", text("tv_up_address"));
        Steps.slowTap(d, "linear_main_down");
        assertEquals(AirportListActivity.class, d.top().getClass());
        d.tap("深圳宝安国际机场T3");
        d.tap("btn_confirm_choose_time");
        assertEquals("送机", text("txt_use_car_state"));
        assertTrue(d.screen(), d.screen().contains("经济型"));
    }

    @Test
    public void pickUpByAirportTakesTheFirstAirportOfTheCity() {
        Steps.home(d, "13900110003");
        // Choosing pick-up by airport fills the start with the city's first airport.
        Steps.slowTap(d, "txt_transfer_type2");
        assertEquals("深圳宝安国际机场T3", text("tv_up_address"));
        Steps.slowTap(d, "linear_main_down");
        d.tap("深圳市");
        // Searches addresses in 深圳市 for 世界之窗 and taps the result whose text is its street address.
        d.type("et_address", "世界之窗");
        Steps.slowTap(d, "深南大道9037号");
        d.tap("btn_confirm_choose_time");
        assertEquals("接机", text("txt_use_car_state"));
        assertTrue(d.screen(), d.screen().contains("经济型"));
    }

    @Test
    public void aDestinationNeedsAFlightAndNoUnfinishedOrder() {
        String uid = Steps.home(d, "13900110004");
        Steps.slowTap(d, "linear_main_down");
        // No destination can be chosen before a flight is picked, so only the toast shows.
        assertEquals("请选择航班", Steps.toast());
        Steps.order(d, uid);
        Steps.slowTap(d, "rb_sending_machine");
        Steps.slowTap(d, "linear_main_down");
        // Once the user has an unfinished order, a drop-off destination is refused with a toast.
        assertEquals("您有未完成的订单，请先完成该订单", Steps.toast());
    }
}
