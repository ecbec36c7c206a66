/*
 * Groups three separate parts of a trip's assignment under data: the car, the driver and the
 * driver's track record. Each part is its own nested object, so any one of them can be missing
 * while the others are present, and each needs its own null check.
 */
package com.torvira.youe.api;

/**
 * Reply of ApiService.searchCarInfo: the car, the driver and the driver's rating of a trip order.
 */
public class DriverAndCarBean extends BaseCode {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private CarInfoBean carInfo;
        private DriverInfoBean driverInfo;
        private DriverTopBean driverTop;

        public CarInfoBean getCarInfo() {
            return carInfo;
        }

        public DriverInfoBean getDriverInfo() {
            return driverInfo;
        }

        public DriverTopBean getDriverTop() {
            return driverTop;
        }

        public static class CarInfoBean {
            private String vehicleNo;
            private String vehicleType;

            public String getVehicleNo() {
                return vehicleNo;
            }

            public String getVehicleType() {
                return vehicleType;
            }
        }

        public static class DriverInfoBean {
            private String driverName;
            private String driverPhone;

            public String getDriverName() {
                return driverName;
            }

            public String getDriverPhone() {
                return driverPhone;
            }
        }

        public static class DriverTopBean {
            /**
             * grade is text, not a number, so showing it as a score or comparing grades means
             * parsing it first.
             */
            private String grade;
            /**
             * sumOrder stays at the int default of 0 when it is not set.
             */
            private int sumOrder;

            public String getGrade() {
                return grade;
            }

            public int getSumOrder() {
                return sumOrder;
            }
        }
    }
}
