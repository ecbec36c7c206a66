/*
 * Edits the personal-info page, saves it to the server and checks that it comes back after a
 * restart. Each test logs in, opens the page in the container, switches it into editing mode and
 * then changes fields through the views that find locates. Values are checked in the server's user
 * store, keyed by the phone number, and on the page through row. The second test makes each
 * refusal path leave the page in editing mode.
 */
package com.torvira.youe.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.DatePicker;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.torvira.youe.App;
import com.torvira.youe.AppDriver;
import com.torvira.youe.R;
import com.torvira.youe.base.ContainerActivity;
import com.torvira.youe.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Personal info (ContainerActivity code 4, the drawer's head): nickname, sex, birth date and avatar saved and shown again. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private final AppDriver d = new AppDriver();

    /** The screen as the drawer's head opens it (readyGoContainer(4)). */
    private void open() {
        // Container code 4 selects the personal-info page.
        d.launch(new Intent(AppDriver.context(), ContainerActivity.class).putExtra(ContainerActivity.KEY, 4));
    }

    @Test
    public void profileIsEditedSavedAtTheServerAndShownAfterARestart() {
        String tel = "13700000101";
        AppDriver.login(tel);
        // Grants storage and camera permissions up front, so the photo flow does not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        open();
        d.tap("编辑");
        // The page only edits after 编辑, and the toast confirms the switch.
        assertEquals("您可以编辑您的资料了", ShadowToast.getTextOfLatestToast());
        d.type("et_nickName", "小王");
        d.tap("item_sex");
        ((WheelView) find(WheelView.class)).setCurrentItem(1);
        // Wheel item 1 is saved as sex "1" and shown as 女 after the restart.
        d.tap("确定");
        d.tap("item_age");
        ((DatePicker) find(DatePicker.class)).updateDate(1990, 4, 20);
        // DatePicker months count from zero, so the month index 4 set above is shown as 5月.
        d.tap("tv_success");
        assertEquals("1990年5月20日", row(d, R.id.item_age));
        // The avatar: the camera's photo is uploaded to the server.
        d.tap("modify_headimg");
        d.tap("拍照");
        // The camera intent is taken from the shadow and answered with a 32 by 32 bitmap in the
        // data extra, which is how a camera returns a thumbnail.
        Intent camera = shadowOf(d.top()).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(d.top()).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888)));
        d.settle();
        d.tap("完成");
        d.tap("确定");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Reads the server's stored record for this phone number.
        Map<String, Object> u = server.Db.USERS.get(tel);
        assertEquals("小王", u.get("nickName"));
        assertEquals("1", u.get("sex"));
        assertEquals("1990年5月20日", u.get("age"));
        // The value itself is the failure message; the path must end in an uploaded jpg.
        assertTrue(String.valueOf(u.get("head")), String.valueOf(u.get("head")).matches(".*/uploads/.+\\.jpg"));

        // A restart: the process is new, the home screen restores the stored user and the drawer's head opens the page.
        App.mUserInfoBean = null;
        // The user bean was cleared just above and a fresh driver is used, so the name shown has
        // to come from stored data and not from memory.
        AppDriver again = new AppDriver();
        again.launch(MainActivity.class);
        assertEquals("小王", ((TextView) again.top().findViewById(R.id.nav_head_name)).getText().toString());
        again.launch(new Intent(AppDriver.context(), ContainerActivity.class).putExtra(ContainerActivity.KEY, 4));
        assertEquals("小王", ((TextView) again.find("et_nickName")).getText().toString());
        assertEquals("女", row(again, R.id.item_sex));
        assertEquals("1990年5月20日", row(again, R.id.item_age));
    }

    private static String row(AppDriver d, int id) {
        // Each item row keeps its value in a tv_right child, so the row is found by id first and
        // its tv_right inside it.
        return ((TextView) d.top().findViewById(id).findViewById(R.id.tv_right)).getText().toString();
    }

    @Test
    public void emptyNicknameFutureDateAndServerRefusalKeepThePageEditing() {
        String tel = "13700000102";
        AppDriver.login(tel);
        open();
        d.tap("编辑");
        d.tap("item_age");
        ((DatePicker) find(DatePicker.class)).updateDate(2099, 0, 1);
        // A future date is refused and the age row stays empty.
        d.tap("tv_success");
        assertEquals("所选时间早于当前时间", ShadowToast.getTextOfLatestToast());
        assertEquals("", row(d, R.id.item_age));
        // A single space counts as an empty nickname.
        d.type("et_nickName", " ");
        d.tap("完成");
        d.tap("确定");
        assertEquals("请修改昵称!", ShadowToast.getTextOfLatestToast());
        // The refused save never reached the server, so the nickname there is still null.
        assertEquals(null, server.Db.USERS.get(tel).get("nickName"));
        // The server no longer knows the account: its answer is shown and the page stays.
        d.type("et_nickName", "小李");
        // Removing the account from the server's store makes the next save fail at the server.
        server.Db.USERS.remove(tel);
        d.tap("完成");
        d.tap("确定");
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        // The right button still reads 完成, which shows the page is still in editing mode.
        assertEquals("完成", ((TextView) d.find("right_tv")).getText().toString());
        // Leaving while editing asks first.
        d.tap("left_iv");
        assertTrue(d.find("还未完成资料编辑，是否退出?") != null);
    }

    private android.view.View find(Class<?> type) {
        return find(d.front(), type);
    }

    private static android.view.View find(android.view.View v, Class<?> type) {
        // Depth-first search: it returns the first view of that type in preorder, or null if there
        // is none.
        if (type.isInstance(v)) return v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View f = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        return null;
    }
}
