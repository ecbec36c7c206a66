/*
 * Lets the user look up flights either by flight number and date, or by departure city, arrival
 * city and date, and keeps a local history of chosen flights. On start it reads history rows from
 * an SQLite database into cityList, which a ListView adapter shows. Tapping a row fills the
 * inputs, and a row's delete icon removes it from both the table and the list. The radio group
 * switches between the two input panes, and the search button checks the active pane, calls the
 * flight API, and opens FlightResultActivity with request code 113. When that screen returns a
 * chosen flight, its city pair and flight id are saved to history and the same result is passed
 * back to this activity's caller.
 */
package com.torvira.youe.ui.activity.flight;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerViewForYE;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.utils.TLog;
import com.torvira.youe.R;
import com.torvira.youe.api.FlightSearchBean;
import com.torvira.youe.base.BaseMvpActivity;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.model.bean.CityBean;
import com.torvira.youe.model.bean.CityListBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxSubscriber;
import com.torvira.youe.util.LetterTransInformation;
import com.torvira.youe.util.ViewUtils;
import com.torvira.youe.util.sql.SQLiteHelper;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.feezu.liuli.timeselector.Utils.DateUtil;

/**
 * 航班查询界面
 */

public class FlightSearchActivity extends BaseMvpActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * View fields below are filled by FlightSearchActivity_ViewBinding. mAllInput holds the
     * flight-number input and mRlChooseCity the city-pair pane, and onCheckedChanged keeps exactly
     * one of them visible.
     */
    AutoLinearLayout mAllInput;
    RelativeLayout mRlChooseCity;
    EditText mEtInput;
    TextView mTxtDate;
    TextView mTxtCityUp;
    TextView mTxtCityDown;
    Button mBtnSearch;
    RadioGroup mRgFlightSearch;
    RadioButton mRbFlight;
    RadioButton mRbCityChoose;
    TextView mTxtTitle;
    LinearLayout mRlHistory;
    ListView mListView;
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
    /**
     * Opened in initFlightHistory and shared by the adapter's delete, the history insert in
     * onActivityResult and the close in onDestroy.
     */
    private SQLiteHelper dbHelper;
    private SQLiteDatabase db;
    // ListView中要显示的数据组
    private List<CityBean> cityList = new ArrayList<>();
    private OptionsPickerViewForYE<String> mChooseTimePickView = null;


    /**
     * Display strings for the date picker, rebuilt by initChooseTimeData. Each entry is the
     * formatted day, a space, then a weekday label.
     */
    private ArrayList<String> dates = new ArrayList<>();
    /**
     * Search date as eight digits in yyyyMMdd form. It stays null until the user picks a date, so
     * both searches refuse to run before chooseDate has been used.
     */
    private String dateTxt;

    @Override
    protected boolean isBindEventBusHere() {
        // This screen does not register for the event bus, which is why onEventComming is left
        // empty.
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_flight_search;
    }

    @Override
    protected void initViewsAndEvents() {
        mTxtTitle.setText("航班查询");
        mRgFlightSearch.setOnCheckedChangeListener(this);
        initFlightHistory();
        // Seeds the picker with today, tomorrow and the day after. The picker's first entry is
        // always today.
        initChooseTimeData(new Date(System.currentTimeMillis()));
        //大写字母输入的过滤
        mEtInput.setTransformationMethod(new LetterTransInformation());
    }

    /**
     * 从给定日期起连续三天的可选日期
     */
    private void initChooseTimeData(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        dates.clear();
        for (int i = 0; i < 3; i++) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cal.add(Calendar.DATE, i);
            Date time = cal.getTime();
            String s = sdf.format(time);
            // The single space between day and weekday is what chooseDate splits on to recover the
            // date part.
            dates.add(s + " " + ViewUtils.getWeek2(time));
        }
    }
    private void chooseDate(){
        if (mChooseTimePickView == null) {
            mChooseTimePickView = new OptionsPickerViewForYE<>(mContext);
        }

        // Only the first picker column is used. The second and third lists are null, so the
        // listener's options1 carries the whole chosen string.
        mChooseTimePickView.setPicker(dates, null, null, false);
        mChooseTimePickView.setCyclic(false);
        mChooseTimePickView.setShowLine(true);
        // Every opening of the picker starts on the first entry, today, rather than on the last
        // choice.
        mChooseTimePickView.setSelectOptions(0, 0, 0);
        mChooseTimePickView.setOnoptionsSelectListener(new OptionsPickerViewForYE.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(String options1, String option2, String options3) {
                mTxtDate.setText(options1);
                // Takes the part before the first space, parses it with the same pattern used to
                // build it, and re-emits it as yyyyMMdd for the API.
                dateTxt = DateUtil.format(DateUtil.parse(options1.split(" ")[0], "yyyy年MM月dd日"), "yyyyMMdd");
            }
        });
        mChooseTimePickView.show();
    }

    /**
     * flight information history
     */
    private void initFlightHistory() {
        Cursor cursor = null;
        try {
            dbHelper = new SQLiteHelper(this, "myFlight.db", null, SQLiteHelper.DB_VERSION);
            db = dbHelper.getWritableDatabase();
            cursor = dbHelper.query(db);
            cursor.moveToFirst();
            // Rows are read until the cursor passes the end or a row has a null city column.
            // Column 0 is the id, 1 the "start-end" city pair and 2 the flight number.
            while (!cursor.isAfterLast() && (cursor.getString(1) != null)) {
                CityBean cityBean = new CityBean();
                cityBean.setId(cursor.getString(0));
                cityBean.setCity(cursor.getString(1));
                cityBean.setFlightNo(cursor.getString(2));
                cityList.add(cityBean);
                cursor.moveToNext();
            }
        } catch (IllegalArgumentException e){
            e.printStackTrace();
            SQLiteHelper.DB_VERSION += 1;
            dbHelper.onUpgrade(db, --SQLiteHelper.DB_VERSION, SQLiteHelper.DB_VERSION);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // 生成适配器的Item和动态数组对应的元素
        ListAdapter listAdapter = new ListAdapter();
        //数据填充
        mListView.setAdapter(listAdapter);
        // 添加点击
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                setSelectedValues(position);
            }
        });
    }

    /**
     * 设置被选中的数据
     */
    private void setSelectedValues(int position){
        // 航班查询
        if (mRbFlight.isChecked()){
            // In flight-number mode only the stored flight number is used. The city texts are left
            // as they are.
            mEtInput.setText(cityList.get(position).getFlightNo());
        } else {
            // 城市搜索
            String cities = cityList.get(position).getCity();
            // Works only for city strings written by onActivityResult as start + "-" + end. For
            // example, "A-B" sets departure "A" and arrival "B".
            String[] splitCity = cities.split("-");
            mTxtCityUp.setText(splitCity[0]);
            mTxtCityDown.setText(splitCity[1]);
        }
    }

     /*
     * BaseAdapter的数据适配器
     */
    private class ListAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return cityList.size();
        }

        @Override
        public Object getItem(int position) {
            return cityList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int postion, View convertView, ViewGroup parent) {
            // Each call inflates a fresh row view and does not reuse convertView.
            View view = getLayoutInflater().inflate(R.layout.item_flight_history, null);
            TextView num = view.findViewById(R.id.item_flight_num);
            TextView city = view.findViewById(R.id.item_flight_city);
            num.setText(cityList.get(postion).getFlightNo());
            city.setText(cityList.get(postion).getCity());
            ImageView close = view.findViewById(R.id.item_flight_delete);
            // The history row's database id is stored as the delete icon's view id, so the click
            // handler can read it back with v.getId() to delete that row.
            close.setId(Integer.parseInt(cityList.get(postion).getId()));
            close.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                dbHelper.delete(db, v.getId());
                                // Removes the row from memory after the database delete. A new
                                // adapter is then set so the list redraws with the shortened data.
                                cityList.remove(postion);
                                mListView.setAdapter(new ListAdapter());
                            } catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    });
            return view;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the pane visibility changes here. The search button later reads
        // mRbFlight.isChecked() to decide which search to run.
        switch (checkedId) {
            case R.id.rb_flight:
                mAllInput.setVisibility(View.VISIBLE);
                mRlChooseCity.setVisibility(View.GONE);
                break;
            case R.id.rb_city_choose:
                mAllInput.setVisibility(View.GONE);
                mRlChooseCity.setVisibility(View.VISIBLE);
                break;
            default:break;
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.txt_flight_search_date:
                //选择日期
                chooseDate();
                break;
            case R.id.flight_search_up:
                // Request codes 111 and 112 tell onActivityResult whether the picked city fills
                // the departure or the arrival field.
                readyGoForResult(CitySelectActivity.class, 111);
                break;
            case R.id.flight_search_down:
                readyGoForResult(CitySelectActivity.class, 112);
                break;
            case R.id.btn_flight_search:
                if (mRbFlight.isChecked()) {
                    flightNum();
                } else {
                    flightCity();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 111 is the success signal both from the city picker and from the result
        // screen. Any other result code is ignored.
        if (requestCode == 111 && resultCode == 111) {
            CityListBean.ResultBean resultBean = (CityListBean.ResultBean) data.getSerializableExtra("cityInfo");
            mTxtCityUp.setText(resultBean.getCityname());
            TLog.d("flight", "upCity = " + mTxtCityUp.getText().toString());
        } else if (requestCode == 112 && resultCode == 111) {
            CityListBean.ResultBean resultBean = (CityListBean.ResultBean) data.getSerializableExtra("cityInfo");
            mTxtCityDown.setText(resultBean.getCityname());
            TLog.d("flight", "downCity = " + mTxtCityDown.getText().toString());
        } else if (requestCode == 113 && resultCode == 111) {
            if (data != null) {
                FlightSearchBean.JOURNEYDETAILBean flightDetailBean = (FlightSearchBean.JOURNEYDETAILBean) data.getSerializableExtra("flightResultItem");
                String START_CITY = flightDetailBean.getSTART_CITY();
                String END_CITY = flightDetailBean.getEND_CITY();
                String FLIGHT_ID = flightDetailBean.getFLIGHT_ID();
                // Saves the chosen flight to history in the "start-end" form that
                // setSelectedValues splits. The same intent is then handed back to this screen's
                // caller before closing.
                dbHelper.insert(db, START_CITY + "-" + END_CITY, FLIGHT_ID);
                setResult(111, data);
                finish();
            }
        }
    }

    /**
     * 查询航班信息
     */
    private void flightNum() {
        //航班号输入验证
        String number = mEtInput.getText().toString().trim().toUpperCase();

        if (TextUtils.isEmpty(number)) {
            tip("请输入航班号");
            return;
        }
        // Accepts two letters or digits followed by three or four digits. For example, "XY123" and
        // "XY1234" pass, while "XY12" and "XY12345" fail.
        if (!number.matches("^[A-Z\\d]{2}\\d{3,4}$")) {
        	tip("航班号格式不正确");
            return;
        }
        if (TextUtils.isEmpty(dateTxt)) {
            tip("请选择日期");
            return;
        }

        //网络请求
        showL();
       // addSubscribe registers the request so that unSubscribe in onDestroy can cancel it if the
       // screen closes first.
       addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().transferCreate().flights(number, dateTxt)
                ,new RxSubscriber<List<FlightSearchBean.JOURNEYDETAILBean>>(mContext) {
                     @Override
                     protected void _onNext(List<FlightSearchBean.JOURNEYDETAILBean> flightresult) {
                         // The loading indicator from showL is hidden on both the success and the
                         // error path.
                         hideL();
                         if (flightresult != null && flightresult.size() > 0) {//返回航班搜索结果
                             // 结果赋值
                             Bundle bundle = new Bundle();
                             FlightSearchBean flightSearchBean = new FlightSearchBean();
                             flightSearchBean.setJOURNEY_DETAIL(flightresult);
                             flightSearchBean.setJOURNEY_INFO(null);
                             // The endpoint returns a bare list, so it is wrapped in a
                             // FlightSearchBean so the result screen gets the same shape as the
                             // city search. The count is stored as text, for example 3 results
                             // give "3".
                             flightSearchBean.setTOTAL_AIRLINES(flightresult.size()+"");
                             bundle.putSerializable("FlightSearchBean", flightSearchBean);
                             readyGoForResult(FlightResultActivity.class, 113, bundle);
                             /**设置从底部弹出 */
                             overridePendingTransition(R.anim.anim_enter_from_bottom, R.anim.anim_exit_from_bottom);
                         } else {//没有航班信息
                             tip("无航班信息");
                         }
                     }

                     @Override
                     protected void _onError(String message) {
                         hideL();
                         TLog.e("flightSearch_error", message);
                     }
                 }
        ));
    }

    /**
     * 目的地城市查询航班
     */
    private void flightCity() {
        String upCity = mTxtCityUp.getText().toString();
        String downCity = mTxtCityDown.getText().toString();
        TLog.d("flight", "upCity = " + upCity + ",downCity = " + downCity);
        if (TextUtils.isEmpty(upCity) || TextUtils.isEmpty(downCity)) {
            tip("请选择城市");
            return;
        }

        if (TextUtils.isEmpty(dateTxt)){
        	tip("请选择日期");
        	return;
        }
        
        //网络请求
        showL();
        // The three search values are passed along with the fixed arguments 0 and 1.
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().transferCreate().flightsList(upCity, downCity, dateTxt, 0,1)
                , new RxSubscriber<FlightSearchBean>(mContext) {
                    @Override
                    protected void _onNext(FlightSearchBean flightresult) {
                        hideL();
                        //结果集存在
                        if (flightresult != null && flightresult.getJOURNEY_DETAIL() != null && flightresult.getJOURNEY_DETAIL().size() > 0) {//返回航班搜索结果
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("FlightSearchBean", flightresult);
                            // Unlike the flight-number search, the query values go to the result
                            // screen as extras as well.
                            bundle.putString("upCity", upCity);
                            bundle.putString("downCity", downCity);
                            bundle.putString("dateTxt", dateTxt);

                            readyGoForResult(FlightResultActivity.class, 113, bundle);
                            /**设置从底部弹出 */
                            overridePendingTransition(R.anim.anim_enter_from_bottom, R.anim.anim_exit_from_bottom);
                        } else {//没有航班信息
                            tip("无航班信息");
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        hideL();
                        TLog.e("flightSearch_error", message);
                    }
                })
        );
    }

    @Override
    protected BasePresenter registePresenter() {
        // No presenter is used; both network calls are made directly from this activity.
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Pending requests are cancelled and the database helper closed when the screen is
        // destroyed.
        unSubscribe();
        if (dbHelper != null) {
            dbHelper.close();
        }
    }
}
