/*
 * Handles the confirm-ride screen with two kinds of work: pass-through requests (order submit,
 * eligibility, price lookups, seat orders, time and driver-queue checks) and a local calculation
 * of how a chosen time range overlaps a daily carpool window. Each request goes through Retrofit,
 * RxManager and addSubscribe and reports to the view's paired success and failure methods, and
 * most wrap the call in showL and hideL. getTimesContains drives timeSlot over a list of window
 * boundaries. The two share lastDate, spellTime and isCharter as fields, which getTimesContains
 * resets on each call before reporting to the view once.
 */
package com.torvira.youe.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.github.cytetec.library.utils.TLog;
import com.torvira.youe.base.BaseBean;
import com.torvira.youe.model.bean.CallCarPriceBean;
import com.torvira.youe.model.bean.CheckSelectedTimeBean;
import com.torvira.youe.model.bean.MimeTripListBean;
import com.torvira.youe.model.bean.SaveSeatOrderParam;
import com.torvira.youe.model.bean.SeatBcOrderPriceBean;
import com.torvira.youe.model.bean.SpellSeatPriceBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.presenter.contract.SureUseCarContract;
import com.torvira.youe.rx.RxManager;
import com.torvira.youe.rx.RxPresenter;
import com.torvira.youe.rx.RxSubscriber;
import com.torvira.youe.util.ViewUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.RequestBody;

import org.feezu.liuli.timeselector.Utils.DateUtil;

public class SureUseCarPresenter extends RxPresenter implements SureUseCarContract.Presenter {

    private SureUseCarContract.View mView;
    private Context mContext;
    /**
     * The previous window boundary that fell inside the chosen range; it stays null until timeSlot
     * accepts the first one.
     */
    private Date lastDate;
    /**
     * Holds six window boundaries, with starts at even indices and ends at odd ones, rebuilt on
     * every getTimesContains call.
     */
    private List<Date> dates;
    /**
     * Overlap text built by timeSlot; each piece is start---end in yyyy-MM-dd HH:mm, and pieces
     * are joined by newlines.
     */
    String spellTime;
    /**
     * This is set to true only when the first boundary at or after the range start already lies
     * past the range end and sits at an even (window start) index.
     */
    boolean isCharter;

    public SureUseCarPresenter(Context mContext, SureUseCarContract.View view) {
        this.mView = checkNotNull(view);
        this.mContext = mContext;
    }

    @Override
    public void QUERENYONGCHE(String arrive_portId, String startPlace, String backPlace, String passenger_arrive, String passenger_phone, String plate_num, String back_status, String pgset, String custom_order_id, String back_sf, String lapseDate, String scene, String seat_num, String isBuyins, String passenger_arrive_cncode, String goAsFlightId, String passCityName, String passCityId, String order_give_user, String car_type, String isTakeInvoice, String baggageCount, String isNotice, String car_type_title, String arrive_city_name, String arrive_city_id) {
        // passenger_arrive is sent with its last character dropped, so an empty string makes
        // substring throw before any request is made; this request leaves the loading state alone.
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().OkSurCallCarOrder(arrive_portId, startPlace, backPlace, passenger_arrive.substring(0, passenger_arrive.length() - 1), passenger_phone, plate_num, back_status, pgset, custom_order_id, back_sf, lapseDate, scene, seat_num, isBuyins, passenger_arrive_cncode, goAsFlightId, passCityName, passCityId, order_give_user, car_type, isTakeInvoice, baggageCount, isNotice, car_type_title, arrive_city_name, arrive_city_id), new RxSubscriber<MimeTripListBean>(mContext) {
            @Override
            protected void _onNext(MimeTripListBean bean) {
                mView.QUERENYONGCHE_SUCCESS(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.QUERENYONGCHE_FAILED(message);
            }
        }));
    }

    @Override
    public void isCanOrder(String userid, int rider_class) {
        // Like QUERENYONGCHE, this request does not touch the loading state.
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().isCanOrder(userid, rider_class), new RxSubscriber<BaseBean>(mContext) {
            @Override
            protected void _onNext(BaseBean bean) {
                mView.isCanOrderSuccess(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.isCanOrderFailed(message);
            }
        }));
    }

    @Override
    public void getUseCarPriceInfo(String arrive_city_id, int car_type, String startAddr, String endAddr, String lapseDate, final boolean isDelay) {
        mView.showL();
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getUseCarPriceInfo(arrive_city_id, car_type, startAddr, endAddr, lapseDate), new RxSubscriber<CallCarPriceBean>(mContext) {
            @Override
            protected void _onNext(CallCarPriceBean bean) {
                mView.hideL();
                // isDelay is not sent to the server; it is handed back to the view with the result
                // unchanged.
                mView.getUseCarPriceInfoSuccess(bean, isDelay);
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.getUseCarPriceInfoFailed(message);
            }
        }));
    }

    @Override
    public void getSeatOrderPriceInfo(String city, String from_place, String to_place) {
        mView.showL();
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getSeatOrderPriceInfo(city, from_place, to_place), new RxSubscriber<SpellSeatPriceBean>(mContext) {
            @Override
            protected void _onNext(SpellSeatPriceBean bean) {
                mView.hideL();
                mView.getSeatOrderPriceInfoSuccess(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.getSeatOrderPriceInfoFailed(message);
            }
        }));
    }

    @Override
    public void saveSeatOrder(RequestBody requestBody) {
        mView.showL();
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().saveSeatOrder(requestBody), new RxSubscriber<SaveSeatOrderParam>(mContext) {
            @Override
            protected void _onNext(SaveSeatOrderParam saveSeatOrderParam) {
                mView.hideL();
                mView.saveSeatOrderSuccess(saveSeatOrderParam);
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.saveSeatOrderFailed(message);
            }
        }));
    }

    @Override
    public void checkSelectTime(String time, String travel_type) {
        mView.showL();
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().checkSelectTime(time, travel_type), new RxSubscriber<CheckSelectedTimeBean>(mContext) {
            @Override
            protected void _onNext(CheckSelectedTimeBean bean) {
                mView.hideL();
                mView.checkSelectTimeSuccess(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.checkSelectTimeFailed(message);
            }
        }));
    }

    @Override
    public void checkDriverQueue(String orderid, String startplace, String endplace, String car_id, String depart_time, String travel_type, String route_price) {
        mView.showL();
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().checkDriverQueue(orderid, startplace, endplace, car_id, depart_time, travel_type, route_price), new RxSubscriber<SpellSeatPriceBean>(mContext) {
            @Override
            protected void _onNext(SpellSeatPriceBean bean) {
                mView.hideL();
                mView.checkDriverQueueSuccess(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.checkDriverQueueFailed(message);
            }
        }));
    }

    @Override
    public void getSeatBcOrderPrice(String car_type, String car_brand, String city_code, String from_place, String to_place) {
        mView.showL();
        addSubscribe(RxManager.getInstance().doSubscribe1(RetrofitHelper.getInstance().create().getSeatBcOrderPrice(car_type, car_brand, city_code, from_place, to_place), new RxSubscriber<SeatBcOrderPriceBean>(mContext) {
            @Override
            protected void _onNext(SeatBcOrderPriceBean bean) {
                mView.hideL();
                mView.getSeatBcOrderPriceSuccess(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.getSeatBcOrderPriceFailed(message);
            }
        }));
    }

    @Override
    public void getTimesContains(Date date, Date date2, String timeRode) {
        // timeRode is split on the dash into the window start s and end s2, each parsed later as
        // HH:mm. An empty value or one without a dash reports no charter and no carpool text.
        if (!TextUtils.isEmpty(timeRode) && timeRode.contains("-")) {
            String s = timeRode.split("-")[0];
            String s2 = timeRode.split("-")[1];
            // When the start equals the end there is no window, so the result is the same as for
            // an empty range text.
            if (s.equals(s2)) {
                mView.getTimesContainsSuccess(false, "");
                return;
            }
            // The shared state is reset here because timeSlot accumulates into it across the loop.
            lastDate = null;
            spellTime = "";
            if (dates == null) {
                dates = new ArrayList<>();
            }
            dates.clear();
            // If the window starts earlier in the day than it ends, each day's pair is a same-day
            // window; otherwise the window crosses midnight and each start is paired with the next
            // day's end. Either way, starts sit at even indices and ends at odd ones, which
            // timeSlot relies on.
            if (parseHHmm("今天", s).before(parseHHmm("今天", s2))) {
                dates.add(parseHHmm("今天", s));
                dates.add(parseHHmm("今天", s2));
                dates.add(parseHHmm("明天", s));
                dates.add(parseHHmm("明天", s2));
                dates.add(parseHHmm("后天", s));
                dates.add(parseHHmm("后天", s2));
            } else {
                dates.add(parseHHmm("今天", s));
                dates.add(parseHHmm("明天", s2));
                dates.add(parseHHmm("明天", s));
                dates.add(parseHHmm("后天", s2));
                dates.add(parseHHmm("后天", s));
                dates.add(parseHHmm("明后天", s2));
            }
            isCharter = false;
            // Boundaries before the range start are skipped, and timeSlot walks the rest until one
            // passes the range end. Example with window 08:00-20:00 and range 07:00 to 09:00 on
            // the first day: index 0 (08:00) lies inside the range and becomes lastDate. Index 1
            // (20:00) is past 09:00 at an odd index, so spellTime becomes 08:00---09:00 and the
            // loop stops with isCharter false.
            for (int i = 0; i < dates.size(); i++) {
                Date date1 = dates.get(i);
                if (date.after(date1)) {
                    continue;
                }
                if (!timeSlot(date, date2, date1, i)) {
                    break;
                }
            }
            TLog.d("chooseTime", TextUtils.isEmpty(spellTime) ? "没有拼车时段" : "拼车时段为" + spellTime);
            mView.getTimesContainsSuccess(isCharter, spellTime);
        } else {
            mView.getTimesContainsSuccess(false, "");
        }
    }

    /**
     * Builds a full timestamp by joining the date that ViewUtils.exchangeDate gives for day label
     * p with the HH:mm text, then parsing the result as yyyy-MM-dd HH:mm.
     */
    private Date parseHHmm(String p, String date) {
        String s = ViewUtils.exchangeDate(p, "yyyy-MM-dd") + " " + date;
        return DateUtil.parse(s, "yyyy-MM-dd HH:mm");
    }

    /***
     * 时间段顺序必须是左小右大
     */
    private boolean timeSlot(Date date, Date date2, Date date1, int i) {
        // date and date2 are the range start and end, and date1 is boundary i, already known to be
        // at or after date. A boundary beyond date2 ends the walk by returning false. If it is the
        // first boundary seen, its parity sets isCharter. Otherwise, at an odd index the range end
        // closes the window opened at lastDate; at an even index the window open at the range
        // start is recorded. Example: range 07:00 to 07:30 against an 08:00 start at index 0 gives
        // isCharter true and no text.
        if (date2.before(date1)) {
            if (lastDate == null) {
                isCharter = i % 2 == 0;
                TLog.d("chooseTime", isCharter ? "不在拼车时段" : "在拼车时段");
            } else {
                if (i % 2 == 1) {
                    spellTime = (TextUtils.isEmpty(spellTime) ? "" : spellTime + "\n") + parserTime(lastDate) +
                            "---" + parserTime(date2);
                } else if (TextUtils.isEmpty(spellTime)) {
                    if (date.before(lastDate)) {
                        spellTime = (TextUtils.isEmpty(spellTime) ? "" : spellTime + "\n") + parserTime(date) +
                                "---" + parserTime(lastDate);
                    }
                }
            }
            return false;
        }
        // This handles a boundary inside the range. An odd one closes the window that opened at
        // lastDate. An even one records the span from the range start to lastDate, the end of the
        // window the range began in, but only while nothing is recorded yet.
        if (lastDate != null) {
            if (i % 2 == 1) {
                if (date2.after(lastDate)) {
                    spellTime = (TextUtils.isEmpty(spellTime) ? "" : spellTime + "\n") + parserTime(lastDate) +
                            "---" + parserTime(date1);
                } else {
                    spellTime = (TextUtils.isEmpty(spellTime) ? "" : spellTime + "\n") + parserTime(lastDate) +
                            "---" + parserTime(date2);
                }
            } else {
                if (TextUtils.isEmpty(spellTime)) {
                    spellTime = (TextUtils.isEmpty(spellTime) ? "" : spellTime + "\n") + parserTime(date) +
                            "---" + parserTime(lastDate);
                }
            }
        }
        // The accepted boundary becomes the open edge for the next index.
        lastDate = date1;
        return true;
    }

    /**
     * Each piece of spellTime is formatted with the same pattern that parseHHmm parses.
     */
    private String parserTime(Date date) {
        return DateUtil.format(date, "yyyy-MM-dd HH:mm");
    }
}
