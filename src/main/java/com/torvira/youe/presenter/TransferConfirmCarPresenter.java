/*
 * Supports the transfer ride confirmation screen: it fetches transfer prices and submits the order
 * through the transfer Retrofit service, and it fills the date, hour, minute and passenger-count
 * picker lists locally. Each request registers with addSubscribe and reports to the view's success
 * or failure method without touching the loading state. The date list is sized by comparing local
 * day numbers from toLocalDay, so it ends two days after the current date whatever time mNow
 * carries.
 */
package com.torvira.youe.presenter;

import android.content.Context;

import com.torvira.youe.api.TransferOrderBean;
import com.torvira.youe.model.bean.TransferPriceBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.presenter.contract.TransferConfirmCarContract;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxPresenter;
import com.torvira.youe.rx.RxSubscriber;
import com.torvira.youe.util.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TransferConfirmCarPresenter extends RxPresenter implements TransferConfirmCarContract.Presenter {

    private TransferConfirmCarContract.View mView;
    private Context mContext;

    public TransferConfirmCarPresenter(Context mContext, TransferConfirmCarContract.View view) {
        this.mView = checkNotNull(view);
        this.mContext = mContext;
    }


    @Override
    public void getTransferPrice(int city_id, int car_type, int adult, String departure, String a_station_id, String b_station_id, int line_id) {

    }

    @Override
    public void getTransferPrice(String city_id, int car_type, String group_id, String departure, String a_station_id, String b_station_id, String line_id, String times) {
        // transferCreate rather than create is used here, so the call goes to the transfer
        // service; the price list is passed on to the view unchanged.
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().transferCreate()
                        .getTransferPrice1(city_id, car_type, group_id, departure, a_station_id, b_station_id, line_id, times)
                , new RxSubscriber<List<TransferPriceBean>>(mContext) {
                    @Override
                    protected void _onNext(List<TransferPriceBean> transferPriceBeen) {
                        mView.onGetUseCarPriceSuccess(transferPriceBeen);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.onGetUseCarPriceFailed(message);
                    }
                }));
    }

    @Override
    public void initChooseDataPickViewData(ArrayList<String> mDateList, ArrayList<String> mHoursList, ArrayList<String> mMinutesList, Date mNow) {

        // Each date entry is formatted with this month-day pattern in the default locale, followed
        // by a space and ViewUtils.getWeek for that date.
        SimpleDateFormat format = new SimpleDateFormat("M月dd日");
        // All three lists are cleared first, so rebuilding the picker does not duplicate entries.
        mDateList.clear();
        mHoursList.clear();
        mMinutesList.clear();

        String hour;
        // At this point c2 holds the current time; it is moved to mNow only after count_days is
        // taken.
        Calendar c2 = Calendar.getInstance();
        // the last selectable day is two days after today
        int count_days = toLocalDay(c2) + 2;

        c2.setTime(mNow);
        int day_ago = toLocalDay(c2);

        // The span runs from mNow to two days after the current date, inclusive. Example: today
        // and mNow on the same day give diffDays 2, so three entries: mNow, +1
        // and +2. A mNow one day later yields two.
        int diffDays = count_days - day_ago;
        for (int j = 0; j <= diffDays; j++) {
            // A fresh Calendar per entry starts from mNow, so entry j is exactly j days after mNow
            // at the same time of day.
            Calendar c = Calendar.getInstance();
            c.setTime(mNow);
            c.add(Calendar.DAY_OF_MONTH, j);
            Date date = c.getTime();
            String datastr = format.format(date) + " " + ViewUtils.getWeek(date);
            mDateList.add(datastr);
        }
        // Hours 0 to 23 are zero-padded to two digits, so 7 becomes 07.
        for (int i = 0; i < 24; i++) {
            hour = String.valueOf(i);

            if (hour.length() == 1) {
                hour = "0" + hour;
            }
            mHoursList.add(hour);
        }
        // Minutes are offered only in quarter-hour steps.
        mMinutesList.add("00");
        mMinutesList.add("15");
        mMinutesList.add("30");
        mMinutesList.add("45");

    }

    /**
     * Counts whole days since the epoch in the Calendar's own zone. Adding the zone and daylight
     * offsets shifts UTC millis to local wall time, and floor keeps pre-epoch instants on the
     * right day. Example: local 00:00 and 23:59 of one date give the same number, so differences
     * count calendar days, not 24-hour spans.
     */
    private static int toLocalDay(Calendar c) {
        long local = c.getTimeInMillis() + c.get(Calendar.ZONE_OFFSET) + c.get(Calendar.DST_OFFSET);
        return (int) Math.floor(local / 86400000.0);
    }

    @Override
    public void initChoosePersonalCount(ArrayList<String> mPersonalCountList, int available_seat_num) {
        // Appends one entry per seat from 1 to available_seat_num, each the number, a space and
        // the person unit, without clearing the list first; zero or a negative count adds nothing.
        for (int i = 1; i <= available_seat_num; i++) {
            mPersonalCountList.add(i + " 人");
        }
    }

    @Override
    public void makeSure(String order_give_user, Integer paymentType, Integer drawBillType, int departureId, int departureportId, String passenger_phone,
                         String passenger_name, int sendId, String sends, String day, String times, String carname, String cartype, String carId,
                         String carBrand, String carColor, String carImg, String licenseplate, String price, String banlance, String coupon,
                         String carnapacity, String carGroup, String otherCharge, String remark, Integer categoryType, String accessorialName, String accessorialAmount) {
        // All arguments go straight to saveOrder, and the result is reported through the same
        // QUERENYONGCHE callbacks that the ride confirmation uses.
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().transferCreate()
                        .saveOrder(order_give_user, paymentType, drawBillType, departureId, departureportId, passenger_phone, passenger_name, sendId, sends, day, times,
                                carname, cartype, carId, carBrand, carColor, carImg, licenseplate, price, banlance, coupon, carnapacity, carGroup, otherCharge, remark, categoryType, accessorialName, accessorialAmount)
                , new RxSubscriber<TransferOrderBean>(mContext) {
                    @Override
                    protected void _onNext(TransferOrderBean transferOrderBean) {
                        mView.QUERENYONGCHE_SUCCESS(transferOrderBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.QUERENYONGCHE_FAILED(message);
                    }
                }));
    }
}
