/*
 * Wraps the cancel reasons as a list of rows under data, and each row pairs a numeric id with the
 * reason's text.
 */
package com.torvira.youe.api;

import java.util.List;

/**
 * Reply of ApiService.getCancleResonList: the cancel reasons; select marks the one picked on screen.
 */
public class CancleResonBean extends BaseCode {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int cancelReasonId;
        private String causeType;
        private boolean select;

        public int getCancelReasonId() {
            return cancelReasonId;
        }

        public String getCauseType() {
            return causeType;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * Only select can change, and nothing here unsets the other rows, so keeping a single pick
         * is the caller's job.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
