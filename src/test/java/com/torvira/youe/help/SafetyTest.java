/*
 * Covers the one-key alarm and trip sharing. The alarm screen is opened at a set GPS fix and
 * checked through server.Accounts and the call Intent. Trip sharing is driven through the contact
 * form on container code 17 and through TripSafetyFragment, and each switch tap is checked against
 * the emergency contacts that getJJContractList returns for the user.
 */
package com.torvira.youe.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.torvira.youe.AppDriver;
import com.torvira.youe.model.bean.JJContractListBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.ui.activity.WarningActivity;
import com.torvira.youe.ui.fragment.TripSafetyFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import server.Accounts;

/** One-key alarm and trip sharing. */
@RunWith(RobolectricTestRunner.class)
public class SafetyTest {
    private final AppDriver d = new AppDriver();

    @After
    public void close() {
        d.close();
    }

    /**
     * Blocking fetch of the user's emergency contacts from the server.
     */
    private static List<JJContractListBean> contacts(String emp) {
        return RetrofitHelper.getInstance().create().getJJContractList(emp).toBlocking().first().getRes();
    }

    @Test
    public void theAlarmShowsTheAddressReachesTheServerAndCalls110() {
        String emp = AppDriver.login("13900200001").getEmployee_id();
        // The fix is set before launch, and the one-second wait gives the address time to fill in.
        d.gps(22.5431, 114.0579);
        d.launch(new Intent(AppDriver.context(), WarningActivity.class).putExtra("type", 2));
        d.waitMs(1000);
        assertFalse(d.screen(), ((TextView) d.find("warning_location")).getText().toString().isEmpty());
        Help.tap(d, "warning_police");
        Map<String, Object> alarm = Accounts.alarms().get(Accounts.alarms().size() - 1);
        assertEquals(emp, alarm.get("employee_id"));
        assertEquals("2", alarm.get("type"));
        // The location is stored as longitude first, then latitude, each with six decimals:
        // 114.0579 becomes 114.057900.
        assertEquals("114.057900,22.543100", alarm.get("lon_lat"));
        Help.tap(d, "确定");
        assertEquals("tel:110", Help.outside(d).getDataString());
        // Confirming places the call directly with ACTION_CALL, not through a dialler.
        assertEquals(Intent.ACTION_CALL, Help.outside(d).getAction());
        Help.tap(d, "功能说明");
        Help.web(d, "功能说明", "http://app.example/passengerHelp/baojingdescription.html");
    }

    @Test
    public void tripSharingSavesTheContactAndTimeWindowAndRefusesABadNumber() {
        String emp = AppDriver.login("13900200002").getEmployee_id();
        d.launch(Help.container(17));
        // A tap with no phone number is refused with a toast.
        Help.tap(d, "iv_open");
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        d.type("et_name", "李四");
        d.type("et_phone", "13900200102");
        Help.tap(d, "afl_choose_time");
        Help.tap(d, "确定");
        // Confirming the time picker without changes stores the window 22:00-06:00.
        assertEquals("22:00-06:00", ((TextView) d.find("txt_date")).getText().toString());
        Help.tap(d, "iv_open");
        assertTrue("the first accepted tap turns sharing on", d.find("iv_open").isSelected());
        JJContractListBean c = contacts(emp).get(0);
        assertEquals("13900200102", c.getTel());
        assertEquals("22:00-06:00", c.getSafeTimeStart() + "-" + c.getSafeTimeEnd());
        // Saving the contact leaves its auto_share at "0".
        assertEquals("0", c.getAuto_share());
        // A seven-digit number is refused: no second contact is added and auto_share is unchanged.
        d.type("et_phone", "1390020");
        Help.tap(d, "iv_open");
        assertEquals(1, contacts(emp).size());
        assertEquals("0", contacts(emp).get(0).getAuto_share());
    }

    @Test
    public void theOlderTripSafetyPageSharesWithTheChosenContact() {
        String emp = AppDriver.login("13900200003").getEmployee_id();
        // The contact is added straight through the API before the page opens.
        RetrofitHelper.getInstance().create().addJJContact(emp, "王五", "13900200103", "朋友").toBlocking().first();
        Help.host(d, new TripSafetyFragment());
        assertFalse(d.find("iv_open").isSelected());
        Help.tap(d, "iv_open");
        Help.tap(d, "王五");
        // Choosing the contact shows success, yet auto_share stays "0" until the switch is tapped
        // again.
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0", contacts(emp).get(0).getAuto_share());
        Help.tap(d, "iv_open");
        assertEquals("1", contacts(emp).get(0).getAuto_share());
    }
}
