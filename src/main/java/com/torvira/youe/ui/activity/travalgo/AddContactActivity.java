/*
 * Lets the user choose a passenger phone number and hands it back to the calling screen as the
 * "phone" extra with RESULT_OK. init loads the list saved under "phone" into the shared data field
 * and shows it in the RecyclerView, where tapping a row returns that entry's phone at once. The
 * user can instead type a name and number, or open the system contact picker, whose result
 * onActivityResult writes into the two fields. The check action validates the number, puts a new
 * name and number pair at the front of data, saves the list back and returns the number.
 */
package com.torvira.youe.ui.activity.travalgo;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.cytetec.library.utils.CheckUtils;
import com.torvira.youe.App;
import com.torvira.youe.R;
import com.torvira.youe.api.ApiService;
import com.torvira.youe.api.SearchContactsBean;
import com.torvira.youe.ui.activity.MyBaseActivity;
import com.torvira.youe.ui.adapter.CommonRecyclerViewAdapter;
import com.torvira.youe.util.JsonUtils;
import com.torvira.youe.util.ListDataSave;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;

public class AddContactActivity extends MyBaseActivity {
    @BindView(R.id.fl_back)
    FrameLayout flBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_check)
    TextView ivCheck;
    @BindView(R.id.fl_shopcar)
    FrameLayout flShopcar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_cant)
    TextView tvCant;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.rc_recoder)
    RecyclerView rcRecoder;
    /**
     * Set by the scan of phone rows in onActivityResult; each keeps the value of the last row
     * read.
     */
    private String displayName;
    private String number;
    /**
     * Request code for the contact picker; onActivityResult matches it with a literal case 0, so
     * the two must stay equal.
     */
    private static final int PICK_CONTACT = 0;
    private CommonRecyclerViewAdapter<SearchContactsBean.DataBean> stringCommonRecyclerViewAdapter;
    /**
     * Backing list shared by the adapter, the row click handler, the duplicate check and the save;
     * row positions index straight into it.
     */
    private ArrayList<SearchContactsBean.DataBean> data = new ArrayList<>();
    /**
     * Set to true by the check action when the typed phone and name equal a saved entry; while
     * true, the list is neither changed nor saved.
     */
    boolean falg=false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addcontact;
    }

    /**
     * Sets the header texts, loads the saved list into data and attaches the adapter that displays
     * it.
     */
    @Override
    protected void init() {
        ivCheck.setText("完成");
        tvTitle.setText("找乘车人");
        ListDataSave dataSave = new ListDataSave(this, "phone");
           // Reads with the same store name and key that the check action writes, so a number
           // saved there shows up here the next time the screen opens.
           List<SearchContactsBean.DataBean> dataLists = dataSave.getDataLists("phone");
        // The saved entries are copied into the existing field rather than replacing it, so data
        // stays the one object handed to the adapter at the end of init.
        data.clear();
        data.addAll(dataLists);
        rcRecoder.setLayoutManager(new LinearLayoutManager(this));
        stringCommonRecyclerViewAdapter=new CommonRecyclerViewAdapter<>(this,R.layout.item_contact,new CommonRecyclerViewAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                    // position is used as an index into data, which matches the rows only while
                    // data is the adapter's source.
                    String phone = data.get(position).getPhone();
                    Intent intent=new Intent();
                    intent.putExtra("phone",phone);
                    setResult(RESULT_OK,intent);
                    finish();
            }
        },new CommonRecyclerViewAdapter.ItemBinder<SearchContactsBean.DataBean>() {


            @Override
            public void bindData( SearchContactsBean.DataBean bean,View view) {
                    TextView textView =view.findViewById(R.id.tv_tact);
                    String name = bean.getName();
                    // getName() must not be null here. An empty name shows only the bracketed
                    // number, marked as the user's own when it equals the logged-in user's tel and
                    // masked otherwise.
                    if(name.equals("")){
                        if(bean.getPhone().equals(App.mUserInfoBean.getTel())){
                            textView.setText("自己("+bean.getPhone()+")");
                        }else{
                            textView.setText("****("+bean.getPhone()+")");
                        }
                    }else{
                        // A named entry shows the name followed by the number in brackets: name Li
                        // and phone 123 give Li(123).
                        textView.setText(bean.getName()+"("+bean.getPhone()+")");
                    }

            }
        });
        rcRecoder.setAdapter(stringCommonRecyclerViewAdapter);
        stringCommonRecyclerViewAdapter.setDataSource(data);
    }

    /**
     * Asks the server for the logged-in employee's contacts. A parsed reply with code "200" and
     * non-null data replaces data and the adapter source; errors, other codes and parse failures
     * leave the list as it is.
     */
    private void initContact() {
        ApiService.searchContact(App.mUserInfoBean.getEmployee_id(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }
            @Override
            public void onResponse(String response, int id) {
                try {
                    SearchContactsBean result = JsonUtils.jsonObject(response, SearchContactsBean.class);
                    if(result == null || !result.getCode().equals("200")) {

                      return;
                    }
                    if(result.getData() == null) {

                        return;
                    }
                    // The cast needs the parsed list to be an ArrayList, and a ClassCastException
                    // is caught below. From here on, clicks and saves use the server list.
                    data = (ArrayList<SearchContactsBean.DataBean>) result.getData();
                    stringCommonRecyclerViewAdapter.setDataSource(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Handles only request code 0 with RESULT_OK, which is the contact picker started from
     * tv_cant.
     */
    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        switch (reqCode) {
            case 0: {
                Cursor cursor=null;
                if (resultCode== Activity.RESULT_OK) {
                    Uri contactData=data.getData();
                    try {
                         cursor =
                                getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null,
                                        null);
                            if (cursor != null) {
                                while (cursor.moveToNext()) {
                                    displayName = cursor.getString(cursor
                                            .getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                                    number = cursor.getString(cursor
                                            .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

                                }
                                etName.setText(displayName);
                                etPhone.setText(number.replaceAll(" ",""));
                            }
                        }catch (Exception e){ e.printStackTrace();
                    }finally {
                        // Closing in finally releases the cursor even when reading a column
                        // throws.
                        if(cursor!=null){
                            cursor.close();
                        }
                    }
                    // Reads the picked contact's own row from the URI the picker returned; only
                    // the first row is used.
                    Cursor c =managedQuery(contactData, null, null, null, null);
                    if (c.moveToFirst())
                    {
                        // 获取联系人的名称
                         String name = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                        // 该联系人是否有电话号码，没有则为0
                         String phoneCount =c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER));
                        // The contact's _ID limits the phone query below to that contact's rows.
                        String id = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));
                        String phoneNumber="";
                        // Only a HAS_PHONE_NUMBER of "1" runs the phone query; any other value
                        // leaves phoneNumber empty.
                        if (Boolean.parseBoolean(phoneCount.equalsIgnoreCase("1") ? "true" : "false"))
                        {

                            // 查看指定用户id的所有电话号码
                            Cursor phones = getContentResolver().query(
                                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " +id, null,
                                    null);

                            // When a contact has several numbers, the last row read wins.
                            while (phones.moveToNext())
                            {
                               phoneNumber = phones.getString(phones
                                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

                            }
                            phones.close();
                        }
                        // These values overwrite what the earlier scan wrote into the two fields.
                        etName.setText(name);
                        // A number with dashes loses its dashes, so 138-0000-0000 becomes
                        // 13800000000; otherwise spaces are removed, so 138 0000 0000 gives the
                        // same result.
                        if(phoneNumber.contains("-")){
                            etPhone.setText(phoneNumber.replaceAll("-",""));
                        }else{
                            etPhone.setText(phoneNumber.replaceAll(" ",""));
                        }

                    }
                }

                break;
            }
        }

    }


    /**
     * Handles the three views wired by the view binding: back closes without a result, the check
     * action returns the typed number, and tv_cant opens the contact picker.
     */
    @OnClick({R.id.fl_back,  R.id.iv_check, R.id.tv_cant})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.iv_check:
                // Validation uses the trimmed text, and so do the saved and returned values below.
                if (!CheckUtils.isPhone(etPhone.getText().toString().trim())) {
                    Toast.makeText(this, "手机号格式不正确!", Toast.LENGTH_SHORT).show();
                    return;
                }

                SearchContactsBean.DataBean dataBean = new SearchContactsBean.DataBean();
                dataBean.setPhone(etPhone.getText().toString().trim());
                dataBean.setName(etName.getText().toString());
                // An entry counts as a match only when both its phone, compared trimmed, and its
                // name, compared untrimmed, are equal.
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getPhone().equals(etPhone.getText().toString().trim())&&data.get(i).getName().equals(etName.getText().toString())) {
                        falg = true;
                    }
                }
                if (!falg) {
                    data.add(0, dataBean);
                    ListDataSave dataSave = new ListDataSave(this, "phone");
                    // The new entry is inserted first, and the rest keep their order: [A,B] plus C
                    // is saved as [C,A,B].
                    dataSave.setDataLists("phone", data);
                }
                // The number is returned whether or not it was newly saved.
                Intent intent = new Intent();
                intent.putExtra("phone",etPhone.getText().toString().trim());
                setResult(RESULT_OK,intent);
                finish();
                break;
            case R.id.tv_cant:
                ContentResolver contentResolver = getContentResolver();
                Cursor cursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null, null, null, null);
                if (cursor != null) {
                    cursor.close();
                }

                // The picker's answer comes back through onActivityResult under PICK_CONTACT.
                Intent intent1 = new Intent(Intent.ACTION_PICK);
                intent1.setType("vnd.android.cursor.dir/contact");
                startActivityForResult(intent1, PICK_CONTACT);
                break;
        }
    }
}
