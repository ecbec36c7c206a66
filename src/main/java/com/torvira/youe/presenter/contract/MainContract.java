/*
 * Gathers the many independent lookups behind the main view into one contract. They cover server
 * time, configuration entries, opened and transfer cities, terminals, sorting, adverts, notices,
 * messages, operation prompts, city service status, airport lists, ongoing orders, operation info
 * and order eligibility. The contract holds no state. Each result reaches the View through its own
 * success callback carrying typed data, and through a failure callback carrying a message.
 */
package com.torvira.youe.presenter.contract;

import com.base.BaseView;
import com.torvira.youe.api.AirportBean;
import com.torvira.youe.api.IsOpenCityBean;
import com.torvira.youe.api.TransferCityBean;
import com.torvira.youe.api.TransferTerminalBean;
import com.torvira.youe.base.BaseBean;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.base.SysConfigBean;
import com.torvira.youe.model.bean.CKOngoingOrderBean;
import com.torvira.youe.model.bean.HomeAdverBean;
import com.torvira.youe.model.bean.HomeNoticeBean;
import com.torvira.youe.model.bean.MessageBean;
import com.torvira.youe.model.bean.OpenSortBean;
import com.torvira.youe.model.bean.OptPopItemBean;
import com.torvira.youe.model.bean.SystemTimeBean;

import java.util.ArrayList;
import java.util.List;

public interface MainContract {
    interface View extends BaseView {

        void getSystemTimeSuccess(SystemTimeBean timeBean);

        void getSystemTimeFailed(String message);

        /**
         * Receives a list of SysConfigBean entries rather than a single value.
         */
        void getTelSuccess(List<SysConfigBean> sysConfigBeen);

        void getTelFailed(String message);

        /**
         * Opened cities and transfer cities both arrive as ArrayList of TransferCityBean, so the
         * two lists share one element type.
         */
        void allOpenCitySuccess(ArrayList<TransferCityBean> allOpenCityBeen);

        void allOpenCityFailed(String message);

        void transferCityListSuccess(ArrayList<TransferCityBean> transferCityListBeen);

        void transferCityListFailed(String message);

        /**
         * Returns a single TransferTerminalBean rather than a list.
         */
        void transferGetTerminalSuccess(TransferTerminalBean transferTerminalBean);

        void transferGetTerminalFailed(String message);

        void openSortSuccess(ArrayList<OpenSortBean> openSortBeenList);

        void openSortFailed(String message);

        /**查询广告权**/
        void getDrawCoupSuccess(List<HomeAdverBean> homeAdverBeanList);

        void getDrawCoupFailed(String message);

        void homeNoticeSuccess(List<HomeNoticeBean> homeNoticeBeanList);

        void homeNoticeFailed(String message);

        void passengerNewsSuccess(List<MessageBean> messageBeanList);

        void passengerNewsFailed(String message);

        void getOptPopSuccess(List<OptPopItemBean> optPopItemBeanList);

        void getOptPopFailed(String message);

        /*******城市是否运营**/
        void isOpenCitySuccess(IsOpenCityBean isOpenCityBean);

        void isOpenCityFailed(String message);

        /***查询机场接送费用**/
        void airportListSuccess(ArrayList<AirportBean> airportBeanList,int airportType);

        void airportListFailed(String message);

        /***未完成的订单***/
        void getCkOngoingOrderSuccess(List<CKOngoingOrderBean> ckOngoingOrderBeanList);

        void getCkOngoingOrderFailed(String message);

        /**平台运营信息**/
        void getOperateSuccess(List<HomeAdverBean> homeAdverBeanList);

        void getOperateFailed(String message);

        /**能否下单**/
        void isCanOrderSuccess(BaseBean baseBean);

        void isCanOrderFail(String message);
    }

    interface Presenter extends BasePresenter {

        void getSystemTime();

        void getCallPhoneCarNumber();

        /**
         * Takes only a city ID string.
         */
        void transferCityList(String cityId);

        /**
         * Takes a city ID and a terminal string; its result is one TransferTerminalBean.
         */
        void transferGetTerminal(String cityId, String terminal);

        void openSort(String cityId);

        /**查询广告位id1
         *获取优惠券   id2
         * 用户首页活动 id3
         * 关闭弹窗广告位id4
         * 打开app广告位id5
         * @param noticeId
         */
        void getDrawCoup(String noticeId);

        /**查询广告位
         * 获取首页滚动公告信息
         * noticeType新版 1
         * 老版 2
         * **/
        void homeNotice(int noticeType);

        /**
         * page is a string, while pageSize is a primitive int.
         */
        void passengerNewsMsg(String phone,String page,int pageSize);

        /***首页展示的运营提示*****/
        void getOptPop(String cityId);

        /****城市是否运营***/
        void isOpenCityService(int cityService,String cityCode);

        /**查询机场大巴***/
        void airportList(String cityCode,int showRemind);

        /**
         * 访问已开通城市
         */
        void allOpenCity(int diffInfo);

        /**
         * 访问查询未完成订单
         */
        void getCkOngoingOrder(int diffInfo);

        /****查询运营信息**/
        void getOperate(String diffuseArea,String cityCode,String type,String subType);

        /**能否下单**/
        void isCanOrder(String phone,int orderFrom);
        /**
         * The second overload checks by city code, a diffInfo int and a canIsOne string. Java
         * picks the overload from the argument types, so a caller choosing between them must pass
         * matching types.
         */
        void isCanOrder(String cityCode,int diffInfo,String canIsOne);
    }
}
