package com.torvira.youe.api;

import java.util.List;

/**
 * Reply of ApiService.getOrderList: the user's trip orders, each a trip order as in
 * OrderDetailBean with its list fields added.
 */
public class MyOrderListBean extends BaseCode {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends OrderDetailBean.DataBean.TripOrderBean {
        private int isEvaluate;
        private String orderTime;
        private String createDate;
        private String startAddress;
        private String endAddress;

        public int getIsEvaluate() {
            return isEvaluate;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getStartAddress() {
            return startAddress;
        }

        public String getEndAddress() {
            return endAddress;
        }
    }
}
