/*
 * Declares the transfer car confirmation exchange. Price lookups return a TransferPriceBean list,
 * order creation through makeSure returns one TransferOrderBean, and two more calls prepare picker
 * data. Each result has a message-bearing failure callback on the View.
 */
package com.torvira.youe.presenter.contract;

import com.base.BaseView;
import com.torvira.youe.api.TransferOrderBean;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.model.bean.TransferPriceBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The nested interfaces are marked public because the enclosing type is a class.
 */
public class TransferConfirmCarContract {
    public interface View extends BaseView {

        /**去往上车点价格**/
        void onGetUseCarPriceSuccess(List<TransferPriceBean> transferPriceBeanList);
        void onGetUseCarPriceFailed(String message);

        /***生成订单**/
        void QUERENYONGCHE_SUCCESS(TransferOrderBean transferOrderBean);
        /**
         * Order-creation results use these uppercase callback names.
         */
        void QUERENYONGCHE_FAILED(String message);
    }

    /**
     * getTransferPrice is overloaded. One form takes mostly int IDs plus date, time and mileage
     * strings, and the other takes string forms with flight or train number and price rule.
     * makeSure takes 28 positional arguments, of which productCate, cityId and attachGps are boxed
     * Integers, so argument order must match exactly.
     */
    public interface Presenter extends BasePresenter {
        /***获取实时距离去往上车点***/
        void getTransferPrice(int cityId, int roadTrain,int carType,String serviceDate, String serviceTime,String mileage,int orderFrom );

        /***生成订单**/
        void makeSure(String flightAndTrainNo,Integer productCate,Integer cityId
                , int passengers, int carType,String startTime,String priceRuleId
                ,int orderFrom, String startLatLng,String sEndLatLng,String endLatLng
                ,String startParticular,String endParticular,String startPoi,String sEndPoi,String endPoi
                ,String couponId,String remarks,String estimateCostId,String mileage
                ,String flightDate, String sex,String cityCode,String payType,String usePriceType
                ,Integer attachGps,String  dateType, String  costType);

        /***价格bean转换**/
        void getTransferPrice(String flightAndTrainNo, int productCate, String cityCode, String priceRuleId, String passengers, String hopeUseCarDate, String hopeUseCarTime, String mileage);

        /**
         * Takes year, month and day lists plus a Date and returns void, so any data it prepares
         * must reach the caller through those lists.
         */
        void initChooseDataPickViewData(ArrayList<String> yearList, ArrayList<String>monthList, ArrayList<String>dayList, Date myDate);

        /**
         * Takes a price list and an int type that selects what the list is filled for.
         */
        void initChoosePersonalCount(ArrayList<String> priceList, int type);
    }
}
