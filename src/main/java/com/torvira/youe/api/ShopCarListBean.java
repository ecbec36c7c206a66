package com.torvira.youe.api;

import java.util.List;

/**
 * Reply of ApiService.shopCarList: the goods in the cart with their counts; checked marks the rows
 * picked for checkout on screen.
 */
public class ShopCarListBean extends BaseCode {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends ShopBean.DataBean {
        private int productNum;
        private boolean checked;

        public int getProductNum() {
            return productNum;
        }

        public void setProductNum(int productNum) {
            this.productNum = productNum;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
