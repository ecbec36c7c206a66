/*
 * Checks how amounts are formatted on the invoice flow and on the transfer fare detail, and how
 * the city list filters by pinyin, all through one AppDriver per test instance. Test data is
 * placed straight into server.Db or fetched through RetrofitHelper before each screen is launched.
 */
package com.torvira.youe.frame;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.torvira.youe.AppDriver;
import com.torvira.youe.R;
import com.torvira.youe.base.ContainerActivity;
import com.torvira.youe.model.bean.CityCommonBean;
import com.torvira.youe.model.bean.TransferPriceBean;
import com.torvira.youe.model.bean.UserInfoBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.ui.activity.BillAndReimActivity;
import com.torvira.youe.ui.activity.OpenBillActivity;
import com.torvira.youe.ui.activity.flight.TransferPriceDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The money formats and the pinyin city search as the screens use them. */
@RunWith(RobolectricTestRunner.class)
public class FormatsTest {
    private final AppDriver d = new AppDriver();

    /**
     * Fails with a cast or null error if the id is missing or the view is not a TextView.
     */
    private String text(String id) {
        return ((TextView) d.find(id)).getText().toString();
    }

    @Test
    public void invoiceTotalOfTheTickedTripsReachesTheInvoiceFormInYuan() {
        UserInfoBean u = AppDriver.login("13900000021");
        // Two paid carpool orders of 12.5 and 30 give an expected total of 42.5.
        for (double price : new double[]{12.5, 30}) {
            Map<String, Object> o = server.Db.newOrder("spell", u.getEmployee_id());
            o.put("price", price);
            o.put("paid", true);
        }
        d.launch(BillAndReimActivity.class);
        // A single click on the tick in the bottom bar selects both trips, as the count of 2
        // shows.
        d.find("linear_bottom").findViewById(R.id.iv_gou).performClick();
        assertEquals("2", text("txt_choose_num"));
        // 12.5 + 30 = 42.5 is shown with no trailing zero. The invoice form shows the same figure
        // with a ￥ prefix.
        assertEquals("42.5", text("tv_price"));
        d.waitMs(600);
        d.tap("下一步");
        assertEquals(OpenBillActivity.class, d.top().getClass());
        assertEquals("￥42.5", text("tv_price"));
    }

    @Test
    public void transferFareDetailShowsYuanWithTwoDecimals() {
        AppDriver.login("13900000022");
        // The first price the server returns for the two coordinate pairs is passed to the detail
        // screen as a serializable extra.
        TransferPriceBean bean = RetrofitHelper.getInstance().transferCreate().getTransferPrice1("", 1, "1", "", "", "",
                "116.4273,39.9028", "116.6031,40.0799").toBlocking().first().getRes().get(0);
        d.launch(new Intent(AppDriver.context(), TransferPriceDetailActivity.class)
                .putExtra("transferPriceBean", bean).putExtra("transferType", 1).putExtra("isShowRemindMsg", true));
        // Here the amount always carries two decimals and a 元 suffix.
        assertEquals("40.00元", text("txt_start_price"));
    }

    @Test
    public void cityListIsFoundByPinyinAndByInitials() {
        AppDriver.login("13900000023");
        // Container key 12 opens the city list.
        d.launch(new Intent(AppDriver.context(), ContainerActivity.class).putExtra("Container_Key", 12));
        // Initials "cd" match exactly one city, and the full syllables "changning" match another.
        d.type("edit_query", "cd");
        assertEquals("[成都]", cities().toString());
        d.type("edit_query", "changning");
        assertEquals("长 reads chang at the start of a name", "[长宁]", cities().toString());
        // An empty query restores the whole list, with 北京 first.
        d.type("edit_query", "");
        assertEquals("北京", cities().get(0));
    }

    /**
     * Collects short names only from CityCommonBean items and skips any other item type the
     * adapter holds.
     */
    private List<String> cities() {
        ListView lv = (ListView) d.find("listView");
        List<String> l = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++)
            if (lv.getAdapter().getItem(i) instanceof CityCommonBean) l.add(((CityCommonBean) lv.getAdapter().getItem(i)).getShort_name());
        return l;
    }
}
