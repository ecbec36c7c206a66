/*
 * Models a response envelope with a status code, a message, an ok flag, a nested ResBean record
 * and three loosely typed paging fields, each reached through a getter and setter. ResBean is a
 * static nested class holding a flat record of 48 fields, again exposed only through plain
 * accessors. Nothing here validates, converts or derives a value: strings stay strings, so
 * amounts, coordinates and times must be parsed by whoever reads them. There is no explicit
 * constructor and no initializer, so every reference field starts as null, every int as 0, and ok
 * as false.
 */
package com.torvira.youe.model.bean;

public class TagBean {

    /**
     * code is kept as a String, so checking it against a status value means a string comparison,
     * and a null code has to be handled by the caller.
     */
    private String code;
    private String message;
    /**
     * Primitive boolean, so it is false until setOk(true) is called and cannot distinguish an
     * unset flag from a false one.
     */
    private boolean ok;
    /**
     * page, rows and total are typed Object, so they accept any value; callers must check or cast
     * before use, and a wrong cast fails only at run time with ClassCastException.
     */
    private Object page;
    private ResBean res;
    private Object rows;
    private Object total;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Uses the is prefix that JavaBeans naming gives boolean getters, so bean-based tools see a
     * property named ok.
     */
    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public Object getPage() {
        return page;
    }

    public void setPage(Object page) {
        this.page = page;
    }

    /**
     * Returns the nested record directly; it is null until setRes is called, so callers must check
     * before reading its fields.
     */
    public ResBean getRes() {
        return res;
    }

    /**
     * Stores the given reference without copying, so later changes made through that ResBean
     * object are visible via getRes.
     */
    public void setRes(ResBean res) {
        this.res = res;
    }

    public Object getRows() {
        return rows;
    }

    public void setRows(Object rows) {
        this.rows = rows;
    }

    public Object getTotal() {
        return total;
    }

    public void setTotal(Object total) {
        this.total = total;
    }

    /**
     * Static nested, so it can be created without a TagBean instance; all its fields are private
     * and reached only through the getter and setter pairs below.
     */
    public static class ResBean {

        /**
         * Forty-four of the fields are Strings, including amounts, coordinates, times and ids such
         * as cancel_reason_id; the class never parses them, so a malformed value passes through
         * unnoticed until someone converts it.
         */
        private String cancel_reason;
        private String cancel_reason_id;
        private String car_model_colour;
        private String cy_leave_word_id;
        private String cy_leave_word_name;
        private String cy_pj_id;
        private String cy_pj_name;
        private String down_addr;
        private String down_lat;
        private String down_lon;
        private String down_region_code;
        private String driver_grade;
        private String driver_head;
        private String driver_name;
        /**
         * driver_order_id, id and pas_id are the only int fields; each reads 0 when never set,
         * which callers cannot tell apart from a real 0.
         */
        private int driver_order_id;
        private String driver_order_numb;
        private String driver_order_status;
        private String evaluate;
        private String go_off;
        private int id;
        private String leave_word;
        private String on_bus_numb;
        private String on_bus_time;
        /**
         * orderTimeEnd, orderTimeStart and sendMsgFlag use camelCase while the other fields use
         * snake_case, so any name-based mapping has to match each spelling exactly.
         */
        private String orderTimeEnd;
        private String orderTimeStart;
        private String order_money;
        private String order_source_type;
        private String order_status;
        private String order_time;
        private String order_type;
        private String others_name;
        private String others_tel;
        private int pas_id;
        private String passenger_head;
        private String passenger_name;
        private String pay_type;
        private String pj_score;
        private String plate_num;
        private String print_invoice;
        private String road_haul;
        /**
         * The only field typed Object, so it may hold any value; readers must check its type
         * before casting.
         */
        private Object route_id;
        private String sendMsgFlag;
        private String sj_tel;
        private String up_addr;
        private String up_lat;
        private String up_lon;
        private String up_region_code;
        /**
         * Like order_money, this is a String; arithmetic on either needs parsing first, and null
         * or non-numeric text will make that parsing fail.
         */
        private String yh_money;

        public String getCancel_reason() {
            return cancel_reason;
        }

        public void setCancel_reason(String cancel_reason) {
            this.cancel_reason = cancel_reason;
        }

        public String getCancel_reason_id() {
            return cancel_reason_id;
        }

        public void setCancel_reason_id(String cancel_reason_id) {
            this.cancel_reason_id = cancel_reason_id;
        }

        public String getCar_model_colour() {
            return car_model_colour;
        }

        public void setCar_model_colour(String car_model_colour) {
            this.car_model_colour = car_model_colour;
        }

        public String getCy_leave_word_id() {
            return cy_leave_word_id;
        }

        public void setCy_leave_word_id(String cy_leave_word_id) {
            this.cy_leave_word_id = cy_leave_word_id;
        }

        public String getCy_leave_word_name() {
            return cy_leave_word_name;
        }

        public void setCy_leave_word_name(String cy_leave_word_name) {
            this.cy_leave_word_name = cy_leave_word_name;
        }

        public String getCy_pj_id() {
            return cy_pj_id;
        }

        public void setCy_pj_id(String cy_pj_id) {
            this.cy_pj_id = cy_pj_id;
        }

        public String getCy_pj_name() {
            return cy_pj_name;
        }

        public void setCy_pj_name(String cy_pj_name) {
            this.cy_pj_name = cy_pj_name;
        }

        public String getDown_addr() {
            return down_addr;
        }

        public void setDown_addr(String down_addr) {
            this.down_addr = down_addr;
        }

        public String getDown_lat() {
            return down_lat;
        }

        public void setDown_lat(String down_lat) {
            this.down_lat = down_lat;
        }

        public String getDown_lon() {
            return down_lon;
        }

        public void setDown_lon(String down_lon) {
            this.down_lon = down_lon;
        }

        public String getDown_region_code() {
            return down_region_code;
        }

        public void setDown_region_code(String down_region_code) {
            this.down_region_code = down_region_code;
        }

        public String getDriver_grade() {
            return driver_grade;
        }

        public void setDriver_grade(String driver_grade) {
            this.driver_grade = driver_grade;
        }

        public String getDriver_head() {
            return driver_head;
        }

        public void setDriver_head(String driver_head) {
            this.driver_head = driver_head;
        }

        public String getDriver_name() {
            return driver_name;
        }

        public void setDriver_name(String driver_name) {
            this.driver_name = driver_name;
        }

        public int getDriver_order_id() {
            return driver_order_id;
        }

        public void setDriver_order_id(int driver_order_id) {
            this.driver_order_id = driver_order_id;
        }

        public String getDriver_order_numb() {
            return driver_order_numb;
        }

        public void setDriver_order_numb(String driver_order_numb) {
            this.driver_order_numb = driver_order_numb;
        }

        public String getDriver_order_status() {
            return driver_order_status;
        }

        public void setDriver_order_status(String driver_order_status) {
            this.driver_order_status = driver_order_status;
        }

        public String getEvaluate() {
            return evaluate;
        }

        public void setEvaluate(String evaluate) {
            this.evaluate = evaluate;
        }

        public String getGo_off() {
            return go_off;
        }

        public void setGo_off(String go_off) {
            this.go_off = go_off;
        }

        /**
         * This id belongs to the nested record; the TagBean envelope itself has no id field.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLeave_word() {
            return leave_word;
        }

        public void setLeave_word(String leave_word) {
            this.leave_word = leave_word;
        }

        public String getOn_bus_numb() {
            return on_bus_numb;
        }

        public void setOn_bus_numb(String on_bus_numb) {
            this.on_bus_numb = on_bus_numb;
        }

        public String getOn_bus_time() {
            return on_bus_time;
        }

        public void setOn_bus_time(String on_bus_time) {
            this.on_bus_time = on_bus_time;
        }

        /**
         * The accessor names follow the camelCase field, so they read getOrderTimeEnd rather than
         * the getOrder_ form used by the snake_case fields.
         */
        public String getOrderTimeEnd() {
            return orderTimeEnd;
        }

        public void setOrderTimeEnd(String orderTimeEnd) {
            this.orderTimeEnd = orderTimeEnd;
        }

        public String getOrderTimeStart() {
            return orderTimeStart;
        }

        public void setOrderTimeStart(String orderTimeStart) {
            this.orderTimeStart = orderTimeStart;
        }

        /**
         * Returns the amount as stored text; no rounding or currency formatting is applied.
         */
        public String getOrder_money() {
            return order_money;
        }

        public void setOrder_money(String order_money) {
            this.order_money = order_money;
        }

        public String getOrder_source_type() {
            return order_source_type;
        }

        public void setOrder_source_type(String order_source_type) {
            this.order_source_type = order_source_type;
        }

        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public String getOrder_time() {
            return order_time;
        }

        public void setOrder_time(String order_time) {
            this.order_time = order_time;
        }

        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        public String getOthers_name() {
            return others_name;
        }

        public void setOthers_name(String others_name) {
            this.others_name = others_name;
        }

        public String getOthers_tel() {
            return others_tel;
        }

        public void setOthers_tel(String others_tel) {
            this.others_tel = others_tel;
        }

        /**
         * Returns 0 when pas_id was never set, so a caller testing for an absent value has to
         * treat 0 as that case.
         */
        public int getPas_id() {
            return pas_id;
        }

        public void setPas_id(int pas_id) {
            this.pas_id = pas_id;
        }

        public String getPassenger_head() {
            return passenger_head;
        }

        public void setPassenger_head(String passenger_head) {
            this.passenger_head = passenger_head;
        }

        public String getPassenger_name() {
            return passenger_name;
        }

        public void setPassenger_name(String passenger_name) {
            this.passenger_name = passenger_name;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public String getPj_score() {
            return pj_score;
        }

        public void setPj_score(String pj_score) {
            this.pj_score = pj_score;
        }

        public String getPlate_num() {
            return plate_num;
        }

        public void setPlate_num(String plate_num) {
            this.plate_num = plate_num;
        }

        public String getPrint_invoice() {
            return print_invoice;
        }

        public void setPrint_invoice(String print_invoice) {
            this.print_invoice = print_invoice;
        }

        public String getRoad_haul() {
            return road_haul;
        }

        public void setRoad_haul(String road_haul) {
            this.road_haul = road_haul;
        }

        /**
         * Returns Object; a caller expecting a number or string must test with instanceof or risk
         * a ClassCastException.
         */
        public Object getRoute_id() {
            return route_id;
        }

        /**
         * Accepts any object, null included, with no type check, so the stored type can differ
         * from one instance to the next.
         */
        public void setRoute_id(Object route_id) {
            this.route_id = route_id;
        }

        /**
         * Returns the flag as raw text; nothing here maps it to a boolean.
         */
        public String getSendMsgFlag() {
            return sendMsgFlag;
        }

        public void setSendMsgFlag(String sendMsgFlag) {
            this.sendMsgFlag = sendMsgFlag;
        }

        public String getSj_tel() {
            return sj_tel;
        }

        public void setSj_tel(String sj_tel) {
            this.sj_tel = sj_tel;
        }

        public String getUp_addr() {
            return up_addr;
        }

        public void setUp_addr(String up_addr) {
            this.up_addr = up_addr;
        }

        /**
         * Coordinates come back as the stored strings; up_lat and up_lon must be parsed, for
         * example with Double.parseDouble, before any distance math, and that call throws on null
         * or malformed text.
         */
        public String getUp_lat() {
            return up_lat;
        }

        public void setUp_lat(String up_lat) {
            this.up_lat = up_lat;
        }

        public String getUp_lon() {
            return up_lon;
        }

        public void setUp_lon(String up_lon) {
            this.up_lon = up_lon;
        }

        public String getUp_region_code() {
            return up_region_code;
        }

        public void setUp_region_code(String up_region_code) {
            this.up_region_code = up_region_code;
        }

        /**
         * Returns whatever was last passed to setYh_money, null included, with no default
         * substituted.
         */
        public String getYh_money() {
            return yh_money;
        }

        public void setYh_money(String yh_money) {
            this.yh_money = yh_money;
        }
    }
}
