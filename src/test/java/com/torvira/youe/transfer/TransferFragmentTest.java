/*
 * Robolectric tests of main/TransferFragment, which the home screen shows in no tab, so the tests
 * add it over the home screen's content. One test takes a drop-off from the located start to an
 * airport, the other a pick-up by flight number, and both reach the confirm screen. shown() logs
 * in at the fixed place through Steps.home, adds the fragment, and waits 600 ms for it to load.
 */
package com.torvira.youe.transfer;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.torvira.youe.AppDriver;
import com.torvira.youe.R;
import com.torvira.youe.ui.activity.MainActivity;
import com.torvira.youe.ui.activity.flight.AirportListActivity;
import com.torvira.youe.ui.activity.flight.TransferConfirmUseCarActivity;
import com.torvira.youe.ui.fragment.main.TransferFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** main/TransferFragment, the older pager tab nothing shows: hosted on the home screen it was written for. */
@RunWith(RobolectricTestRunner.class)
public class TransferFragmentTest {
    private final AppDriver d = new AppDriver();

    private TransferFragment shown(String tel) {
        Steps.home(d, tel);
        TransferFragment f = TransferFragment.newInstance("");
        ((MainActivity) d.top()).getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        d.waitMs(600);
        return f;
    }

    private String text(TransferFragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void aDropOffFromTheLocatedStartReachesTheConfirmScreen() {
        TransferFragment f = shown("13900180001");
        // The start field takes the name of the located place, here 深圳市人民政府.
        assertEquals("深圳市人民政府", text(f, R.id.transfer_txt_up_deliver));
        // The radio is clicked on the fragment's own view, which picks the drop-off mode before
        // the destination is tapped.
        f.getView().findViewById(R.id.rb_sending_machine).performClick();
        Steps.slowTap(d, "transfer_txt_down_deliver");
        assertEquals(AirportListActivity.class, d.top().getClass());
        d.tap("深圳宝安国际机场T3");
        assertEquals(TransferConfirmUseCarActivity.class, d.top().getClass());
        d.tap("btn_confirm_choose_time");
        assertEquals("送机", ((TextView) d.find("txt_use_car_state")).getText().toString());
    }

    @Test
    public void aPickUpByFlightReachesTheConfirmScreen() {
        TransferFragment f = shown("13900180002");
        Steps.slowTap(d, "transfer_linear_up_pick_up");
        d.type("et_flight_search_input", "ca1305");
        d.tap("txt_flight_search_date");
        Steps.wheel(d, "options1", 1);
        d.tap("确定");
        d.tap("btn_flight_search");
        d.tap("txt_flight_num_and_date");
        // The flight picked in the results comes back to the fragment's field in upper case.
        assertEquals("CA1305", text(f, R.id.transfer_txt_up_pick_up));
        Steps.slowTap(d, "transfer_txt_down_pick_up");
        d.tap("深圳市");
        Steps.slowTap(d, "华强北步行街");
        d.waitMs(600);
        // Confirming the time lands on the confirm screen as a pick-up (接机).
        d.tap("btn_transfer_choose_time");
        assertEquals(TransferConfirmUseCarActivity.class, d.top().getClass());
        assertEquals("接机", ((TextView) d.find("txt_use_car_state")).getText().toString());
    }
}
