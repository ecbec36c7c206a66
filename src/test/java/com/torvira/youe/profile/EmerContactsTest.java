/*
 * Checks emergency contacts picked from the phone. A test ContentProvider is registered under the
 * contacts authority and answers the app's contact lookups from the PEOPLE table. add imitates the
 * user's pick by answering the app's ACTION_PICK intent with a contact URI. held reads what the
 * server stored, and rows counts what the list shows. contactsAllowed edits the package's
 * requested permissions, so the app's permission check reports contacts as denied or granted.
 */
package com.torvira.youe.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.torvira.youe.AppDriver;
import com.torvira.youe.ui.activity.EmerPersonalActivity;
import com.torvira.youe.ui.activity.WarningActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Emergency contacts (home > 安全中心 > 紧急联系人): added from the phone's contacts, at most five, deleted. */
@RunWith(RobolectricTestRunner.class)
public class EmerContactsTest {
    private final AppDriver d = new AppDriver();

    /** The phone's contacts: id, name, number. */
    static final String[][] PEOPLE = {{"1", "张三", "13811110001"}, {"2", "李四", "13811110002"}, {"3", "王五", "13811110003"},
            {"4", "赵六", "13811110004"}, {"5", "钱七", "13811110005"}, {"6", "孙八", "13811110006"}};

    /** The phone's contacts app's provider: a contact by its Contacts URI, its number by the contact id. */
    public static class PhoneContacts extends ContentProvider {
        /**
         * Handles two kinds of lookup. A phone query is matched on the contact id in args[0], and
         * any other URI is matched on its last path segment. An id that is not in PEOPLE gives an
         * empty cursor.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Phone URIs are matched by prefix and handled first; every other URI is treated as a
            // contact lookup.
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
                // The id must come as the first selection argument; a query with null args would
                // throw here.
                for (String[] p : PEOPLE) if (p[0].equals(args[0])) c.addRow(new Object[]{p[2]});
                return c;
            }
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
            // Ids in PEOPLE are distinct, so a match returns one row with the id and display name.
            for (String[] p : PEOPLE) if (p[0].equals(uri.getLastPathSegment())) c.addRow(new Object[]{p[0], p[1]});
            return c;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded. The methods below do nothing, because
            // only query is used.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void phone() {
        // Runs before every test, so the app's contact queries reach PhoneContacts and not the
        // real provider.
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
    }

    /** Taps 添加紧急联系人 and picks the contact in the phone's contacts app. */
    private void add(int person) {
        d.waitMs(600);
        d.tap("添加紧急联系人");
        // The tap must start an ACTION_PICK activity. Its intent is taken from the shadow and
        // answered here, so no contacts app runs.
        Intent pick = shadowOf(d.top()).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(d.top()).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, person + 1)));
        d.settle();
    }

    /**
     * Whether the user has allowed the contacts, as PackageManager.checkPermission reports it (Robolectric grants the
     * app every permission its manifest requests, so a denied one is left out of the package's requested list).
     */
    private static void contactsAllowed(boolean allowed) {
        // Edits the package info that Robolectric keeps in place, so the next permission check
        // sees the change.
        android.content.pm.PackageInfo p = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        java.util.List<String> l = new java.util.ArrayList<>(java.util.Arrays.asList(p.requestedPermissions));
        // Removing before adding keeps READ_CONTACTS in the list at most once, whichever way the
        // call goes.
        l.remove(Manifest.permission.READ_CONTACTS);
        if (allowed) l.add(Manifest.permission.READ_CONTACTS);
        p.requestedPermissions = l.toArray(new String[0]);
        // The flags array runs parallel to the permission names, so it is cleared rather than left
        // out of step with the new list.
        p.requestedPermissionsFlags = null;
    }

    /** The user's contacts as the server holds them. */
    private static java.util.List<com.torvira.youe.model.bean.JJContractListBean> held(String emp) {
        return com.torvira.youe.net.RetrofitHelper.getInstance().create().getJJContractList(emp).toBlocking().first().getRes();
    }

    private int rows() {
        // Counts the list's adapter items, which is what the limit of five is checked against.
        return ((androidx.recyclerview.widget.RecyclerView) d.find("recy_view")).getAdapter().getItemCount();
    }

    @Test
    public void aContactIsAddedFromThePhoneAndDeleted() {
        String tel = "13700000401";
        String emp = String.valueOf(AppDriver.login(tel).getEmployee_id());
        d.launch(WarningActivity.class);
        d.tap("warning_contacts");
        assertEquals(EmerPersonalActivity.class, d.top().getClass());
        add(0);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(d.find("张三"));
        assertNotNull(d.find("13811110001"));
        // The server holds the contact as well as the screen.
        assertEquals(1, held(emp).size());
        d.tap("删除");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // After 删除 the name is gone from the screen, and the next check shows it is gone from the
        // server too.
        assertNull(d.find("张三"));
        assertTrue(held(emp).isEmpty());
    }

    @Test
    public void noPermissionADuplicateAndASixthContactAreRefused() {
        String emp = String.valueOf(AppDriver.login("13700000402").getEmployee_id());
        // Denies contacts before the screen opens, so the first tap meets the refusal.
        contactsAllowed(false);
        d.launch(EmerPersonalActivity.class);
        d.tap("添加紧急联系人");
        assertEquals("没有授予通讯录权限,请授予权限", ShadowToast.getTextOfLatestToast());
        // No picker is started while the permission is denied.
        assertNull(shadowOf(d.top()).getNextStartedActivity());
        contactsAllowed(true);
        add(0);
        // The second add(0) is refused as a duplicate and not stored, so after add(1) through
        // add(4) the list holds one plus four, that is five.
        add(0);
        assertEquals("请不要重复添加相同的联系人", ShadowToast.getTextOfLatestToast());
        for (int i = 1; i < 5; i++) add(i);
        assertEquals(5, rows());
        d.waitMs(600);
        d.tap("添加紧急联系人");
        // The sixth tap is refused before any picker starts, and the server still holds five
        // contacts.
        assertEquals("已达到添加上限", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(d.top()).getNextStartedActivity());
        assertEquals(5, held(emp).size());
    }
}
