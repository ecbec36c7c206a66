package com.torvira.youe.presenter.contract;

import com.base.BaseView;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.model.bean.CommonListOrListBean;

import java.util.List;

/**
 * 消息列表契约类
 */
public interface MessageListContract {
    /**
     * Activity results arrive as Object and need a cast. System results arrive as a typed list.
     */
    interface View extends BaseView
    {
        /****获取系统信息成功***/
        void onGetSystemInfoSuccess(List<CommonListOrListBean> list);
        /****获取系统信息失败***/
        void onGetSystemInfoFailed(String msg);
        /*****获取活动信息成功***/
        void onGetActivityInfoSuccess(Object data);
        /*****获取活动信息失败***/
        void onGetActivityInfoFailed(String msg);
    }

    /**
     * The message type is passed as a string: 2 for system, 4 for trip, 5 for activity.
     */
    interface Presenter extends  BasePresenter {
        /*****
         * 获取消息列表
         * @param type
         *    系统信息 2
         *    行程信息 4
         *    活动信息 5
         * @param userPhone
         *    用户手机号
         * @param curmsg
         * 消息ID
         */
        void getListInDetail(String type,String userPhone,String curmsg);

        /**
         * 通过活动id或者list的id得到为对接口需要的数据
         * @param mesType
         * @param readTime
         */
        void getActivityAwardList(String mesType,String readTime);
    }
}
