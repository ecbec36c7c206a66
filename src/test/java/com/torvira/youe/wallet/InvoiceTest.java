/*
 * Drives the invoicing screens under Robolectric through AppDriver, with every trip made and paid
 * on the server through WalletSteps before the screens load it. Most tests tap through
 * BillAndReimActivity into OpenBillActivity and check toasts and view texts; form() launches
 * OpenBillActivity directly with a trip fetched from getXckpList. tabs() reads what each
 * BillAndReimFragment's adapter would show. The area fields on App are cleared around every test,
 * because one test picks a pick-up area.
 */
package com.torvira.youe.wallet;

import static com.torvira.youe.wallet.WalletSteps.text;
import static com.torvira.youe.wallet.WalletSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torvira.youe.App;
import com.torvira.youe.AppDriver;
import com.torvira.youe.R;
import com.torvira.youe.model.bean.OpenBillListBean;
import com.torvira.youe.model.bean.UserInfoBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.ui.activity.BillAndReimActivity;
import com.torvira.youe.ui.activity.ChooseAddressActivity;
import com.torvira.youe.ui.activity.OpenBillActivity;
import com.torvira.youe.ui.fragment.BillAndReimFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Invoices: the trips of each service that can be invoiced, the application form and its pick-up places. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTest {

    /**
     * Runs both before and after each test: App.area_id and App.qu are static, so an area chosen
     * in one test would otherwise still be set in the next.
     */
    @Before
    @After
    public void noArea() {
        App.area_id = "";
        App.qu = "";
    }

    /** The start places of the rows each tab (城际专线, 市内出行, 接送机) lists, as its adapter shows them. */
    private static List<List<String>> tabs(AppDriver d) {
        // Gives one list per BillAndReimFragment, in the fragment manager's order; other fragments
        // in the activity are skipped.
        List<List<String>> tabs = new ArrayList<>();
        for (Fragment f : ((FragmentActivity) d.top()).getSupportFragmentManager().getFragments()) {
            if (!(f instanceof BillAndReimFragment)) continue;
            ListView lv = f.getView().findViewById(R.id.kaipiao_lv);
            List<String> rows = new ArrayList<>();
            // Each row is built with getView(i, null, lv), so the adapter binds a new view and the
            // test reads the same start_address text the screen would show.
            for (int i = 0; i < lv.getAdapter().getCount(); i++)
                rows.add(((TextView) lv.getAdapter().getView(i, null, lv).findViewById(R.id.start_address)).getText().toString());
            tabs.add(rows);
        }
        return tabs;
    }

    private static void fill(AppDriver d, String... idText) {
        // Takes id and text in pairs; because the loop needs i + 1 < length, a last id without a
        // text is ignored.
        for (int i = 0; i + 1 < idText.length; i += 2) d.type(idText[i], idText[i + 1]);
    }

    /** The form as BillAndReimFragment opens it for one carpool trip. */
    private static AppDriver form(String tel) {
        UserInfoBean u = AppDriver.login(tel);
        WalletSteps.paidTrip(u.getEmployee_id(), "spell", "春熙路", "天府广场", "30");
        // Takes the first row the server returns for this user, which is the one paid trip just
        // made.
        OpenBillListBean row = RetrofitHelper.getInstance().create().getXckpList(u.getEmployee_id(), 1).toBlocking().first().getRes().get(0);
        ArrayList<OpenBillListBean> xckp = new ArrayList<>();
        xckp.add(row);
        AppDriver d = new AppDriver();
        // Passes the same extras the list screen hands over: the chosen rows, their total as a
        // double (30.0, shown as ￥30.0) and type 1.
        d.launch(new Intent(AppDriver.context(), OpenBillActivity.class).putExtra("xckp", xckp).putExtra("money", 30.0).putExtra("type", 1));
        return d;
    }

    @Test
    public void aPaidTripIsInvoicedFromTheDrawerAndLeavesTheList() {
        AppDriver d = WalletSteps.home("13900150201");
        // Db.user returns untyped values, so the employee id is turned into a String by
        // concatenation.
        Map<String, Object> trip = WalletSteps.paidTrip(server.Db.user("13900150201").get("employee_id") + "", "spell", "春熙路", "天府广场", "32.5");
        WalletSteps.drawer(d, "nav_qianbao");
        d.tap("开票与报销");
        assertEquals(BillAndReimActivity.class, d.top().getClass());
        d.tap("下一步");
        // Tapping next before any row is chosen only shows a toast and stays on the list.
        assertEquals("暂无可开票的行程", toast());
        d.tap("春熙路");
        // Tapping the row selects it, and the total shows the trip's fare unchanged.
        assertEquals("32.5", text(d, "tv_price"));
        d.waitMs(600);
        d.tap("下一步");
        assertEquals(OpenBillActivity.class, d.top().getClass());
        fill(d, "et_bill_title", "成都某某有限公司", "et_pay_duty_num", "91510100MA6C000001", "et_mail", "piao@example.cn",
                "et_address", "成都市人民南路1号", "et_phone", "02888888888", "et_lianxiren", "张三", "et_shoujianren", "13900150201",
                "et_details", "人民南路2号");
        d.tap("id_choose_jisong_address");
        d.tap("确定");
        // Confirming the picker without scrolling keeps its default entries for province, city and
        // district.
        assertEquals("北京市 北京市 东城区", text(d, "id_choose_jisong_address"));
        d.tap("提交");
        // The confirmation is built from the trip count (1), their total (32.5) and the mail
        // address entered.
        assertEquals("已提交1个行程共32.5元的发票申请，电子发票将发送至piao@example.cn", text(d, "tv_content"));
        d.tap("好的");
        assertEquals(BillAndReimActivity.class, d.top().getClass());
        // After the dialog closes, all three tabs are empty, so an invoiced trip is no longer
        // offered.
        assertEquals("[[], [], []]", tabs(d).toString());
        assertEquals(true, trip.get("invoiced"));
    }

    @Test
    public void eachTabListsItsServicesPaidTripsNotYetInvoiced() {
        String emp = AppDriver.login("13900150202").getEmployee_id();
        // One paid trip per service, plus an unpaid trip and an already invoiced one; neither of
        // these last two may appear in any list.
        WalletSteps.paidTrip(emp, "spell", "北京站", "上海站", "120");
        WalletSteps.paidTrip(emp, "special", "春熙路", "宽窄巷子", "26");
        WalletSteps.paidTrip(emp, "transfer", "首都机场", "国贸", "90");
        WalletSteps.trip(emp, "spell", "未支付", "上海站", "120");
        WalletSteps.paidTrip(emp, "spell", "已开票", "上海站", "120").put("invoiced", true);
        AppDriver d = WalletSteps.container("13900150202", 10, new Intent());
        d.tap("开票与报销");
        // Each tab lists only its own service, in the order carpool, in-city, airport transfer.
        assertEquals("[[北京站], [春熙路], [首都机场]]", tabs(d).toString());
        // Recreating the activity rebuilds the tabs, and they must list the same rows again.
        d.recreate();
        assertEquals("[[北京站], [春熙路], [首都机场]]", tabs(d).toString());
    }

    @Test
    public void theFormChecksItsFieldsInTurn() {
        AppDriver d = form("13900150203");
        // The price is shown with a currency sign and the double's text form.
        assertEquals("￥30.0", text(d, "tv_price"));
        d.tap("提交");
        assertEquals("请填写发票抬头", toast());
        fill(d, "et_bill_title", "张三");
        d.tap("提交");
        assertEquals("请填写纳税人识别号", toast());
        d.tap("个人");
        // Choosing a personal title removes the tax-number field, so that check no longer blocks
        // the form.
        assertTrue(d.find("et_pay_duty_num") == null);
        fill(d, "et_address", "成都市人民南路1号", "et_phone", "02888888888", "et_lianxiren", "张三", "et_shoujianren", "1390015");
        d.tap("提交");
        // A seven-digit recipient number is rejected even though every other field is filled in.
        assertEquals("请输入正确的手机号", toast());
        fill(d, "et_shoujianren", "13900150203", "et_mail", "z@example.cn", "et_details", "人民南路2号");
        d.tap("提交");
        // With all text fields valid, the area is the last check left.
        assertEquals("请选择所在地区", toast());
    }

    @Test
    public void thePickUpPlacesFollowTheChosenArea() {
        AppDriver d = WalletSteps.home("13900150204");
        WalletSteps.paidTrip(server.Db.user("13900150204").get("employee_id") + "", "spell", "春熙路", "天府广场", "30");
        WalletSteps.drawer(d, "nav_qianbao");
        d.tap("开票与报销");
        d.tap("春熙路");
        d.waitMs(600);
        d.tap("下一步");
        d.tap("iv_open");
        // With no area chosen, the opened pick-up section shows its prompt, and the spinner holds
        // only a message saying the area has no pick-up place.
        assertEquals("请选择所在地区", text(d, "tv_zq_address"));
        assertEquals("您所选择区域没有取发票区,请重新选择", ((Spinner) d.find("et_jf_address")).getSelectedItem());
        d.tap("选择取票区域");
        WalletSteps.tapCity(d, "成都");
        assertEquals(ChooseAddressActivity.class, d.top().getClass());
        d.tap("天府广场");
        // Closes the home advert when it is showing, before checking which activity is on top.
        WalletSteps.closeAdvert(d);
        assertEquals(OpenBillActivity.class, d.top().getClass());
        assertEquals("青羊区", text(d, "tv_zq_address"));
        // Choosing 天府广场 in Chengdu sets the district to 青羊区 and loads that area's pick-up places
        // into the spinner.
        assertEquals("成都东站服务台：四川省成都市成华区邛崃山路333号", ((Spinner) d.find("et_jf_address")).getSelectedItem());
    }

    @Test
    public void aFailedPickUpPlaceLoadShowsItsMessage() {
        AppDriver.login("13900150205");
        AppDriver d = new AppDriver();
        // The screen is launched while the server is stopped, so its first load fails.
        WalletSteps.serverDown(() -> d.launch(new Intent(AppDriver.context(), OpenBillActivity.class)
                .putExtra("xckp", new ArrayList<OpenBillListBean>()).putExtra("money", 0.0).putExtra("type", 1)));
        assertEquals("网络连接失败，请检查网络", toast());
        assertEquals(OpenBillActivity.class, d.top().getClass());
        // A failed load still leaves the form shown, with only a toast reporting the failure.
        assertTrue(d.find("et_bill_title").getVisibility() == View.VISIBLE);
    }
}
