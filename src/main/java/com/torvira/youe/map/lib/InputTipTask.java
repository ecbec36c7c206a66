/*
 * Turns a typed keyword and a city code into address suggestions from the AMap input-tips service
 * and hands them to one listener. getInstance keeps a single shared instance and replaces its
 * listener on every call, so only the most recent caller receives results. searchTips starts an
 * asynchronous request, and the SDK later calls onGetInputtips. That method keeps only tips that
 * carry coordinates, maps each one to a ChooseAddressBean and passes the list to the listener.
 */
package com.torvira.youe.map.lib;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.github.cytetec.library.utils.TLog;
import com.torvira.youe.model.bean.ChooseAddressBean;
import com.torvira.youe.ui.adapter.ChooseUpAddressAdapter;

import java.util.ArrayList;
import java.util.List;

public class InputTipTask implements Inputtips.InputtipsListener {

    private Inputtips mInputTips;
    private OnInputTipCompleteLisener mOnInputTipCompleteLisener;
    private ChooseUpAddressAdapter mAdapter;
    public interface OnInputTipCompleteLisener {
        void onInputSuccess(ArrayList<ChooseAddressBean> infos);
    }
    /**
     * Shared by every caller of getInstance; it is created once and then reused.
     */
    private static InputTipTask mInputTipTask;
    /**
     * 设置任务回调
     */
    public void setOnInputTipCompleteLisener(OnInputTipCompleteLisener listener) {
        mOnInputTipCompleteLisener = listener;
    }
    /**
     * The listener is overwritten on every call, so a caller that registered earlier stops getting
     * results even if its own request is still pending.
     */
    public static InputTipTask getInstance(OnInputTipCompleteLisener listener) {
        if (mInputTipTask == null) {
            mInputTipTask = new InputTipTask();
        }
        mInputTipTask.setOnInputTipCompleteLisener(listener);
        return mInputTipTask;
    }

    private InputTipTask() {

    }

    /**
     * Each call builds a fresh Inputtips object with this instance as its listener. Every request
     * that completes, including earlier ones, reaches onGetInputtips separately.
     */
    public void searchTips(Context context, String newText, String cityCode) {
        InputtipsQuery inputquery = new InputtipsQuery(newText, cityCode);
        mInputTips = new Inputtips(context, inputquery);
        mInputTips.setInputtipsListener(this);
        mInputTips.requestInputtipsAsyn();
    }

    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        // 1000 is AMap's success code. Any other code, or a null list, produces no callback at
        // all. The listener is invoked without a null check, so it must be set before a result
        // arrives.
        if (rCode == 1000 && tipList != null) {// 正确返回
            ArrayList<ChooseAddressBean> searchChooseBeens=new ArrayList<>();
            for(Tip tip:tipList)
            {
                TLog.d("tip","Tip="+tip.toString()+",typeCode = "+tip.getTypeCode()+",point = "+String.valueOf(tip.getPoint()));
                // Tips without a point are dropped because the bean needs a latitude and a
                // longitude.
                if(tip.getPoint() !=null){
                    ChooseAddressBean bean=new ChooseAddressBean();
                    bean.setName(tip.getName());
                    bean.setAddress(tip.getAddress());
                    bean.setLat(String.valueOf(tip.getPoint().getLatitude()));
                    bean.setLon(String.valueOf(tip.getPoint().getLongitude()));
                    // Both the city code and the ad code are filled from the same adcode value.
                    bean.setCityCode(tip.getAdcode());
                    bean.setAdCode(tip.getAdcode());
                    bean.isTuijian = false;
                    String cityName = "";
                    String city = tip.getDistrict();
                    // Cuts the city name out of the district text. For "广东省深圳市南山区", the text
                    // between "省" and the first "市" is taken, giving "深圳市". For "北京市朝阳区",
                    // everything up to "市" gives "北京市". Text without "市" leaves the name empty.
                    if (!TextUtils.isEmpty(city) && city.contains("市")) {
                        if (city.contains("省")) {
                            cityName = city.substring(city.indexOf("省") + 1, city.indexOf("市") + 1);
                        } else {
                            cityName = city.substring(0, city.indexOf("市") + 1);
                        }
                    }
                    bean.cityName = cityName;//用高德的区域地址作为当前的城市名
                    searchChooseBeens.add(bean);
                }
            }
            //回调给上层更新数据
            mOnInputTipCompleteLisener.onInputSuccess(searchChooseBeens);
        }
    }
}
