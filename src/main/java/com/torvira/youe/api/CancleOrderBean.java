/*
 * Holds a response made of msg, code, url and a nested DataBean with the details of one cancelled
 * trip order. All fields are private values behind getters and setters that do no checks or
 * conversion, so whatever a caller sets is returned unchanged. DataBean is a static nested class,
 * so it can be created without an outer instance.
 */
package com.torvira.youe.api;

public class CancleOrderBean {

    private String msg;
    /**
     * code is kept as text, so any comparison with a numeric code must be done on strings.
     */
    private String code;
    /**
     * Null until set; callers of getData must handle null.
     */
    private DataBean data;
    private String url;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public static class DataBean {

        /**
         * The identifiers are primitive ints, so an unset value reads as 0, not null.
         */
        private int cancelOrderId;
        private int cancelReasonId;
        private int serviceTypeId;
        private int tripOrderId;
        private String cancelReason;
        /**
         * Dates stay raw strings with no parsing; the field is spelled createData, and its
         * accessors use that spelling.
         */
        private String createData;
        private String updateDate;
        /**
         * These are booleans, so each reads false until set; their getters use the isX form.
         */
        private boolean transportWay;
        /**
         * pickType is an int, so it defaults to 0 when never assigned.
         */
        private int pickType;
        private boolean userType;
        private boolean status;

        public int getCancelOrderId() {
            return cancelOrderId;
        }

        public void setCancelOrderId(int cancelOrderId) {
            this.cancelOrderId = cancelOrderId;
        }

        public int getCancelReasonId() {
            return cancelReasonId;
        }

        public void setCancelReasonId(int cancelReasonId) {
            this.cancelReasonId = cancelReasonId;
        }

        public int getServiceTypeId() {
            return serviceTypeId;
        }

        public void setServiceTypeId(int serviceTypeId) {
            this.serviceTypeId = serviceTypeId;
        }

        public int getTripOrderId() {
            return tripOrderId;
        }

        public void setTripOrderId(int tripOrderId) {
            this.tripOrderId = tripOrderId;
        }

        public String getCreateData() {
            return createData;
        }

        public void setCreateData(String createData) {
            this.createData = createData;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public boolean isTransportWay() {
            return transportWay;
        }

        public void setTransportWay(boolean transportWay) {
            this.transportWay = transportWay;
        }

        public int getPickType() {
            return pickType;
        }

        public void setPickType(int pickType) {
            this.pickType = pickType;
        }

        public boolean isUserType() {
            return userType;
        }

        public void setUserType(boolean userType) {
            this.userType = userType;
        }

        public String getCancelReason() {
            return cancelReason;
        }

        public void setCancelReason(String cancelReason) {
            this.cancelReason = cancelReason;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
