package com.torvira.youe.citycar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.torvira.youe.AppDriver;
import com.torvira.youe.R;
import com.torvira.youe.base.ContainerActivity;
import com.torvira.youe.citycar.model.SpecialHomeAddressBean;
import com.torvira.youe.citycar.view.activity.SpecialAlreadyCancelActivity;
import com.torvira.youe.citycar.view.activity.SpecialBillAndReimActivity;
import com.torvira.youe.citycar.view.activity.SpecialCallForOthersActivity;
import com.torvira.youe.citycar.view.activity.SpecialCancelOrderActivity;
import com.torvira.youe.citycar.view.activity.SpecialCarPriceDetailsActivity;
import com.torvira.youe.citycar.view.activity.SpecialChooseAddressActivity;
import com.torvira.youe.citycar.view.activity.SpecialOpenBillActivity;
import com.torvira.youe.citycar.view.activity.SpecialTripListActivity;
import com.torvira.youe.citycar.view.activity.SpecialWaitEvaluateActivity;
import com.torvira.youe.citycar.view.activity.SpecialWaitForDrivingActivity;
import com.torvira.youe.citycar.view.activity.SpecialWaitOrderActivity;
import com.torvira.youe.citycar.view.fragment.CityCarMainFragment;
import com.torvira.youe.model.bean.OtherPeopleBean;
import com.torvira.youe.ui.activity.ConfirmUseCarActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** The city-car screens that nothing in the app starts any more (or only a push does), run from their registration. */
@RunWith(RobolectricTestRunner.class)
public class CityCarOldScreensTest {
    private CityCarFlow f;

    /**
     * JUnit runs this after every test, failing ones included. It cancels the user's orders still
     * on duty, finishes up to 20 open screens, resets the Rx scheduler hook and drops the event
     * listener, so nothing carries into the next test.
     */
    @After
    public void close() {
        f.close();
    }

    /** A finished order paid with a redeemed coupon that covers it. */
    private String paidTrip(String tel) {
        // Placed as an immediate order (model "1", ride type "1"). "finished" is stepped twice:
        // after the first, the app waits for the driver to confirm the fee, and only the second
        // moves it on to paying, as CityCarRideTest shows.
        f = new CityCarFlow(tel);
        String id = f.order("1", null, "1");
        CityCarFlow.step(id, "accepted", "arrived", "onboard", "finished", "finished");
        f.redeem("YE1003");
        server.Db.markPaid(CityCarFlow.server(id));
        return id;
    }

    @Test
    public void waitForDrivingFromAPushShowsTheDriverAndItsCancelEndsInTheCancelledView() throws Exception {
        f = new CityCarFlow("13700000031");
        String id = f.order("1", null, "1");
        CityCarFlow.step(id, "accepted");
        Intent in = new Intent(AppDriver.context(), SpecialWaitForDrivingActivity.class);
        in.putExtra("ORDER_ID_KEY", id);
        in.putExtra(SpecialWaitForDrivingActivity.PAGE_STATUS_KEY, 100);
        // A first opening in the process, whose map reports its first frame before the order's details come.
        SpecialWaitForDrivingActivity.mOrderDetailsBean = null;
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ((com.amap.api.maps.AMap.OnMapLoadedListener) f.d.top()).onMapLoaded();
            }
        });
        f.d.launch(in);
        assertEquals("黄志明", f.text("dirver_name"));
        f.d.waitMs(2500);
        // Reflection reads the private driverLat after the 2.5 s wait; a non-null value shows the
        // screen got the driver's position even though the map reported loaded first.
        Field lat = SpecialWaitForDrivingActivity.class.getDeclaredField("driverLat");
        lat.setAccessible(true);
        assertNotNull(lat.get(f.d.top()));

        // On this screen the help button opens a ContainerActivity, whereas the same id on the
        // ride screen opens WarningActivity in CityCarRideTest.
        f.tap("tv_jj_qiuzhu");
        assertEquals(ContainerActivity.class, f.d.top().getClass());
        f.d.back();
        // Cancelling needs the "仍要取消" confirmation, then the reason screen. The server status "8"
        // and the wait screen's title 订单已取消 show that submitting the reason returns to the wait
        // screen, now in its cancelled view.
        f.tap("tv_cancle");
        f.tap("仍要取消");
        assertEquals(SpecialCancelOrderActivity.class, f.d.top().getClass());
        f.tap("btn_transfer_cancel");
        assertEquals("8", CityCarFlow.server(id).get("status"));
        assertEquals(SpecialWaitForDrivingActivity.class, f.d.top().getClass());
        assertEquals("订单已取消", f.text("tv_title"));
    }

    @Test
    public void waitForDrivingOpensACancelledOrderOnItsCancelledView() {
        f = new CityCarFlow("13700000039");
        String id = f.order("1", null, "1");
        CityCarFlow.step(id, "accepted", "cancelled");
        Intent in = new Intent(AppDriver.context(), SpecialWaitForDrivingActivity.class);
        in.putExtra("ORDER_ID_KEY", id);
        in.putExtra(SpecialWaitForDrivingActivity.PAGE_STATUS_KEY, 101);
        f.d.launch(in);
        assertEquals("订单已取消", f.text("tv_title"));
    }

    @Test
    public void waitEvaluateSendsStarsTagsAndComment() {
        String id = paidTrip("13700000032");
        f.launch(SpecialWaitEvaluateActivity.class, "ORDER_ID_KEY", id);
        f.tap("服务热情");
        f.d.type("et_pj", "准时");
        f.tap("submit");
        assertEquals("5", CityCarFlow.server(id).get("starLevel"));
        assertEquals("服务热情", CityCarFlow.server(id).get("tags"));
        assertEquals("准时", CityCarFlow.server(id).get("comment"));
    }

    @Test
    public void carPriceDetailsShowsTheFareItIsGiven() {
        f = new CityCarFlow("13700000033");
        SpecialHomeAddressBean b = new SpecialHomeAddressBean();
        b.setTotalPirce("26.20");
        b.setDistance("6.2");
        b.setStartPrice("10.0");
        b.setPerPrice("2.0");
        b.setYhMoney("3.93");
        b.setSpecialAdCode(CityCarFlow.ADCODE);
        Intent in = new Intent(AppDriver.context(), SpecialCarPriceDetailsActivity.class);
        in.putExtra("bean", b);
        f.d.launch(in);
        assertEquals("里程(6.2公里)", f.text("tvRoute_km"));
        assertEquals("26.20", f.text("pay_money"));
        assertEquals("3.93", f.text("tv_yh_price"));
    }

    @Test
    public void billAndReimTakesThePaidTripsToTheInvoiceForm() {
        String id = paidTrip("13700000034");
        f.launch(SpecialBillAndReimActivity.class);
        f.tap("next");
        assertEquals("暂无可开票的行程", CityCarFlow.toast());
        f.tap("iv_gou");
        f.tap("next");
        assertEquals(SpecialOpenBillActivity.class, f.d.top().getClass());
        f.tap("submit");
        assertEquals("没有填写发票抬头", CityCarFlow.toast());
        f.d.type("et_bill_title", "深圳示例科技有限公司");
        f.d.type("et_pay_duty_num", "91440300MA5FXXXX1X");
        f.d.type("et_lianxiren", "王先生");
        f.d.type("et_shoujianren", "13700000034");
        f.d.type("et_mail", "wang@example.com");
        f.d.type("et_details", "福田区深南大道1号");
        // The mailing-address picker needs its own "确定" tap before the form can be submitted.
        f.tap("id_choose_jisong_address");
        f.tap("确定");
        f.tap("submit");
        // The assertion message carries the latest toast and a screen dump, so a failed submit
        // shows why; "好的" is the button of the dialog shown after a successful submit.
        assertTrue(CityCarFlow.toast() + f.d.screen(), f.d.find("好的") != null);
        assertEquals(id, server.Db.order(id).get("id"));
    }

    @Test
    public void callForOthersHandsTheOtherPassengerOn() {
        // listen() runs before the screen opens so the event posted on confirm is recorded. An
        // empty name or phone is first refused by a toast; the last recorded event must then carry
        // code 2004 and the typed phone.
        f = new CityCarFlow("13700000035");
        f.listen();
        f.launch(SpecialCallForOthersActivity.class);
        f.tap("right_tv");
        assertEquals("姓名和手机号不能为空", CityCarFlow.toast());
        f.d.type("et_name", "李四");
        f.d.type("et_phone", "13912345678");
        f.tap("right_tv");
        OtherPeopleBean p = (OtherPeopleBean) f.events.get(f.events.size() - 1).getData();
        assertEquals(2004, f.events.get(f.events.size() - 1).getEventCode());
        assertEquals("13912345678", p.getOthers_tel());
    }

    @Test
    public void alreadyCancelShowsItsPage() {
        f = new CityCarFlow("13700000036");
        f.launch(SpecialAlreadyCancelActivity.class);
        assertEquals("已取消", f.text("tv_title"));
    }

    @Test
    public void tripListOpensAWaitingTripAndTheInvoicePage() {
        f = new CityCarFlow("13700000037");
        String id = f.order("1", null, "1");
        f.launch(SpecialTripListActivity.class);
        f.tap("欢乐谷");
        assertEquals(SpecialWaitOrderActivity.class, f.d.top().getClass());
        f.d.top().finish();
        f.d.settle();
        f.tap("right_tv");
        assertEquals(SpecialBillAndReimActivity.class, f.d.top().getClass());
        assertEquals(id, CityCarFlow.server(id).get("id"));
    }

    @Test
    public void cityCarMainTabLocatesAndGoesOnToTheConfirmScreen() {
        f = new CityCarFlow("13700000038");
        // The old home tab of the city car reads MainActivity (its title, its phone dialog): it sits on it.
        FragmentActivity main = (FragmentActivity) f.home();
        CityCarMainFragment tab = CityCarMainFragment.newInstance("市内出行");
        // commitNow adds the fragment over android.R.id.content at once, so its view exists for
        // onMapLoaded and for the lookups below.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // The map SDK reports its map loaded once it has drawn it; under the host nothing is drawn.
        tab.onMapLoaded();
        f.d.waitMs(1000);
        assertEquals("深圳市人民政府", ((TextView) tab.getView().findViewById(R.id.tv_up_address)).getText().toString());
        tapIn(tab.getView(), R.id.linear_down);
        assertEquals(SpecialChooseAddressActivity.class, f.d.top().getClass());
        f.choose("世界之窗");
        assertEquals(ConfirmUseCarActivity.class, f.d.top().getClass());
        SpecialHomeAddressBean trip = (SpecialHomeAddressBean) f.d.top().getIntent().getSerializableExtra("bean");
        assertEquals("世界之窗", trip.getDownAddress());
        // The trip carries 440304, unlike the 440305 that order() sends for the same place.
        assertEquals("440304", trip.getSpecialAdCode());
    }

    /**
     * Clicks a view found inside the given root instead of through the driver, so an id the host
     * MainActivity also holds (tv_up_address is read there in CityCarOrderTest) cannot hit the
     * host's copy. The 600 ms wait clears the 500 ms double-tap guard, and settle lets any screen
     * the click opens start.
     */
    private void tapIn(View root, int id) {
        f.d.waitMs(600);
        root.findViewById(id).performClick();
        f.d.settle();
    }
}
