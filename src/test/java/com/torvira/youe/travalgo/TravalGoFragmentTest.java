/*
 * Hosts the travel fragment on the home activity by adding it over the content view. It then walks
 * through airport pick-up: the hint, a city and terminal from the city list, a destination from
 * the search, and the extras the confirm screen receives. TravelFlow supplies the login, the
 * location and the guarded taps.
 */
package com.torvira.youe.travalgo;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;

import com.torvira.youe.ui.activity.MainActivity;
import com.torvira.youe.ui.activity.travalgo.CityChoseActivity;
import com.torvira.youe.ui.activity.travalgo.ConfirmCarActivity;
import com.torvira.youe.ui.activity.travalgo.GoWhereActivity;
import com.torvira.youe.ui.fragment.main.TravalGoFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The older travel tab (a home-screen page that MainActivity hosts): airport pick-up from its own airport list. */
@RunWith(RobolectricTestRunner.class)
public class TravalGoFragmentTest {
    /**
     * Each test sets this field, and the After hook closes it, which finishes the screens left
     * open.
     */
    private TravelFlow f;

    @After
    public void close() {
        f.close();
    }

    @Test
    public void airportPickUpTakesTheCitysAirportAndTheDestination() {
        f = new TravelFlow("13700001231");
        MainActivity main = (MainActivity) f.open();
        ((AppCompatActivity) main).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, TravalGoFragment.newInstance("")).commitNow();
        // The fragment was added with commitNow, and settle lets its pending work run before its
        // views are tapped.
        f.d.settle();
        f.tap("iv_location");
        // rb_jie selects pick-up, which switches et_start's hint to the airport prompt.
        f.tap("rb_jie");
        assertEquals("请选择接机机场", ((android.widget.TextView) f.d.find("et_start")).getHint().toString());
        f.tap("et_start");
        f.tap("tv_chosecity");
        assertEquals(CityChoseActivity.class, f.d.top().getClass());
        f.tap("成都市");
        f.tap("成都双流国际机场T1");
        assertEquals("成都双流国际机场T1", f.text("et_start"));
        f.tap("tv_gowhere");
        assertEquals(GoWhereActivity.class, f.d.top().getClass());
        f.choose("武侯祠");
        assertEquals(ConfirmCarActivity.class, f.d.top().getClass());
        assertEquals("成都双流国际机场T1", f.d.top().getIntent().getStringExtra("sName"));
        assertEquals("武侯祠", f.d.top().getIntent().getStringExtra("eName"));
        // serviceTy "1" is what this tab's airport pick-up hands to the confirm screen.
        assertEquals("1", f.d.top().getIntent().getStringExtra("serviceTy"));
    }
}
