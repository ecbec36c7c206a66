/*
 * Runs paged AMap POI keyword searches and turns each page of results into two lists for the
 * caller: ChooseAddressBean entries and SpecialChooseAddressBean entries. The constructor fixes
 * the Context and the listener. search builds a query and starts an asynchronous request, and the
 * SDK then calls onPoiSearched. That method maps every PoiItem into both bean types, then calls
 * onInputSuccess followed by onSpecialInputSuccess. A failure code, a null result or a null POI
 * list produces no callback at all.
 */
package com.torvira.youe.map.lib;

import android.content.Context;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.github.cytetec.library.utils.TLog;
import com.orhanobut.logger.Logger;
import com.torvira.youe.citycar.model.SpecialChooseAddressBean;
import com.torvira.youe.model.bean.ChooseAddressBean;

import java.util.ArrayList;

public class PoiSearchTask  implements PoiSearch.OnPoiSearchListener {

    private Context mContext;

    /**
     * Called without a null check when results arrive, so it must be non-null by then, whether it
     * was set through the constructor or the setter.
     */
    private OnInputTipCompleteLisener mOnInputTipCompleteLisener;

    public void setOnInputTipCompleteLisener(OnInputTipCompleteLisener mOnInputTipCompleteLisener) {
        this.mOnInputTipCompleteLisener = mOnInputTipCompleteLisener;
    }

    public interface OnInputTipCompleteLisener {

        void onInputSuccess(ArrayList<ChooseAddressBean> infos);
        void onSpecialInputSuccess(ArrayList<SpecialChooseAddressBean> specialInfos);
    }

    public PoiSearchTask(Context mContext,OnInputTipCompleteLisener onInputTipCompleteLisener)
    {
        this.mContext=mContext;
        this.mOnInputTipCompleteLisener=onInputTipCompleteLisener;
    }
    //Poi查询
    public void search(String keyWord, String cityCode,int pageSize,int pageNum,boolean isSubway) {
        //兴趣点搜索
        //(String ="关键字(如肯德基),POI类别(如餐饮服务),城市或城市名(如北京))
        TLog.d("poiSearch","keyWord:"+keyWord+",city:"+cityCode);
        // An empty category string means the search is narrowed only by the keyword and the city.
        PoiSearch.Query query=new PoiSearch.Query(keyWord, "", cityCode);
        query.setPageSize(pageSize);// 设置每页最多返回多少条poiItem,最多50
        query.setPageNum(pageNum);// 设置查询页码
        query.requireSubPois(true);//显示子点,默认false
        query.setExtensions("all");// base地址输入提示时使用，最多10个搜索结果；all  详细地址信息

        // A new PoiSearch object is created per call and reports back to this instance. If
        // searches overlap, each one that finishes triggers its own pair of callbacks.
        PoiSearch poiSearch=new PoiSearch(mContext,query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();// 异步搜索
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // 1000 is AMap's success code. Other codes are dropped silently.
        if (rCode==1000){
            if(poiResult!=null){
                //解析TipList数据
                ArrayList<PoiItem> pois=poiResult.getPois();
                // A null list returns with no callback. An empty list still goes through and
                // delivers two empty lists.
                if (pois == null) {
                    return;
                }
                if (!pois.isEmpty()) {
                    Logger.d("poitem_0"+((PoiItem) pois.get(0)).getSnippet());
                }
                //封装Poi源数据 起点选择
                ArrayList<ChooseAddressBean> searchChooseBeens = new ArrayList<>();
                //封装Poi源数据 专线用
                ArrayList<SpecialChooseAddressBean> specialSearchChooseBeens = new ArrayList<>();
                // Every POI becomes one ChooseAddressBean without filtering. Its coordinates are
                // read directly from getLatLonPoint.
                for (PoiItem p:pois) {
                    TLog.e("poi",p.toString()+"p.getAdCode = "+p.getAdCode()+",toString ="+p.toString());
                    ChooseAddressBean bean=new ChooseAddressBean();
                    bean.setAddress(p.getSnippet());
                    bean.setName(p.getTitle());
                    bean.setLat(String.valueOf(p.getLatLonPoint().getLatitude()));
                    bean.setLon(String.valueOf(p.getLatLonPoint().getLongitude()));
                    bean.setCityCode(p.getCityCode());
                    bean.setAdCode(p.getAdCode());
                    bean.isTuijian = false;
                    bean.setDistrict(p.getAdName());//东城区
                    bean.cityName = p.getCityName();//北京市
                    bean.setSubPois(p.getSubPois());
                    TLog.e("poi","AdName="+p.getAdName()+",CityName="+p.getCityName()+",ProvinceName="
                            +p.getProvinceName()+",ProvinceCode="+p.getProvinceCode()+",Postcode="+p.getPostcode()
                    +",ParkingType="+p.getParkingType());
                    searchChooseBeens.add(bean);
                    // For the special bean, the title is used as the address and the snippet as
                    // the details. Each is set only when it is non-null, so otherwise the bean
                    // keeps its default value.
                    SpecialChooseAddressBean bean2=new SpecialChooseAddressBean();
                    if (p.getTitle()!=null){
                        bean2.setAddress(p.getTitle());
                    }
                    if (p.getSnippet()!=null){
                        bean2.setAddressDetails(p.getSnippet());
                    }

                    bean2.setLat(String.valueOf(p.getLatLonPoint().getLatitude()));
                    bean2.setLon(String.valueOf(p.getLatLonPoint().getLongitude()));
                    bean2.setAdCode(p.getAdCode());
                    bean2.setCityName(p.getCityName());
                    bean2.setDistrict(p.getAdName());
                    bean2.setSubPois(p.getSubPois());

                    TLog.e("TAG",bean2.toString());

                    // String.valueOf of a double always produces non-empty text such as "39.9". So
                    // this check passes every time, and the special list ends up with one entry
                    // per POI, the same as the other list.
                    if(!String.valueOf(p.getLatLonPoint().getLatitude()).equals("") && !String.valueOf(p.getLatLonPoint().getLongitude()).equals("")){
                        specialSearchChooseBeens.add(bean2);
                    }
                }
                // The two callbacks always fire together and in this order, with lists built from
                // the same POIs.
                mOnInputTipCompleteLisener.onInputSuccess(searchChooseBeens);
                mOnInputTipCompleteLisener.onSpecialInputSuccess(specialSearchChooseBeens);
            }
        }
    }

    /**
     * Single-item lookups are never started here, so this callback has nothing to handle.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}
