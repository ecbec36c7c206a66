/*
 * Carries a single trip order two levels deep, so readers go through getData().getTripOrder() and
 * must null-check both steps. TripOrderBean is also the base of MyOrderListBean's rows, so a field
 * changed here changes the order list too. Status, service type, use type and car type are plain
 * int codes.
 */
package com.torvira.youe.api;

/**
 * Reply of ApiService.orderDetail and getUnFinishedOrder: one trip order. orderStatus 0/1 = waiting
 * for a driver, 2/3 = on the way, 4 = finished, 5 = cancelled; serviceTypeId 4 = charter of
 * several days.
 */
public class OrderDetailBean extends BaseCode {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private TripOrderBean tripOrder;

        public TripOrderBean getTripOrder() {
            return tripOrder;
        }

        public static class TripOrderBean {
            private int tripOrderId;
            private int orderStatus;
            private int serviceTypeId;
            private int useType;
            private int carType;
            /**
             * payStatus is kept apart from orderStatus, so a finished order (status 4) and its
             * paid flag have to be checked separately.
             */
            private boolean payStatus;
            private String startPoint;
            private String endPoint;
            private String appointmentTime;
            /**
             * days is text, so any count taken from it must be parsed and a null value handled.
             */
            private String days;
            /**
             * The prices are doubles, so sums built from them can show float error (0.1 + 0.2
             * gives 0.30000000000000004); round before display.
             */
            private double favourablePrice;
            private double couponPrice;

            public int getTripOrderId() {
                return tripOrderId;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public int getServiceTypeId() {
                return serviceTypeId;
            }

            public int getUseType() {
                return useType;
            }

            public int getCarType() {
                return carType;
            }

            public boolean isPayStatus() {
                return payStatus;
            }

            public String getStartPoint() {
                return startPoint;
            }

            public String getEndPoint() {
                return endPoint;
            }

            public String getAppointmentTime() {
                return appointmentTime;
            }

            public String getDays() {
                return days;
            }

            public double getFavourablePrice() {
                return favourablePrice;
            }

            public double getCouponPrice() {
                return couponPrice;
            }
        }
    }
}
