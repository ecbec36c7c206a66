/*
 * Carries the price data for one route, split into bc and pc groups that each have day and night
 * variants. Almost every value is kept as a String, so any arithmetic needs parsing by the caller,
 * and a null or empty field will fail that parse. The constructor fills only the route, the up and
 * down ids, the time settings, the day and night bc totals and the seat. Every other field stays
 * null until its setter runs, except route_id, which is the only primitive.
 */
package com.torvira.youe.model.bean;

import com.torvira.youe.base.SBean;

/**
 * Java supplies no no-argument constructor here, because the ten-argument one below is the only
 * one declared. Code that creates this type must therefore pass all ten values.
 */
public class CallCarPriceBean extends SBean {
    private String bc_all_price;
    private String bc_base_price;
    private String bc_car_model_price;
    private String bc_ccgls_privce;
    private String bc_regulation;
    private String pc_all_price;
    private String pc_base_price;
    private String pc_car_model_price;
    private String pc_ccgls_privce;
    private String pc_regulation;
    /**
     * This is a primitive int, so it reads 0 rather than null when it is never set.
     */
    private int route_id;
    private String route_km;
    /**
     * This field is boxed, so it can be null. Its getter returns that null unchanged, and
     * auto-unboxing it to int would throw NullPointerException.
     */
    private Integer seat_status;   //0表示不限坐，1大1小，2全大
    /**
     * These fee amounts are strings like the prices, so the class does no sum or comparison of
     * them.
     */
    private String fee_amount_bc;
    private String fee_amount_pc;
    private String load_num;
    /**
     * The id is stored as a String. Moving it into CKOrderOptFeeBean.optimalFeeId, which is an
     * int, needs a parse first, and that parse fails on null or on non-numeric text.
     */
    private String optimal_fee_id_bc;
    private String optimal_fee_id_pc;
    private String upId;
    private String downId;
    private String seat;
    private String isAcrossTime;
    private String day_time_conf;
    private String bc_all_price_night;
    private String bc_base_price_night;
    private String fee_amount_bc_night;
    private String fee_amount_pc_night;
    private String optimal_fee_id_bc_night;
    private String optimal_fee_id_pc_night;
    private String pc_all_price_night;
    private String pc_base_price_night;

    @Override
    public String toString() {
        return "CallCarPriceBean{" +
                "bc_all_price='" + bc_all_price + '\'' +
                ", bc_base_price='" + bc_base_price + '\'' +
                ", bc_car_model_price='" + bc_car_model_price + '\'' +
                ", bc_ccgls_privce='" + bc_ccgls_privce + '\'' +
                ", bc_regulation='" + bc_regulation + '\'' +
                ", pc_all_price='" + pc_all_price + '\'' +
                ", pc_base_price='" + pc_base_price + '\'' +
                ", pc_car_model_price='" + pc_car_model_price + '\'' +
                ", pc_ccgls_privce='" + pc_ccgls_privce + '\'' +
                ", pc_regulation='" + pc_regulation + '\'' +
                ", route_id=" + route_id +
                ", route_km='" + route_km + '\'' +
                ", fee_amount_bc='" + fee_amount_bc + '\'' +
                ", fee_amount_pc='" + fee_amount_pc + '\'' +
                ", load_num='" + load_num + '\'' +
                ", optimal_fee_id_bc='" + optimal_fee_id_bc + '\'' +
                ", optimal_fee_id_pc='" + optimal_fee_id_pc + '\'' +
                '}';
    }

    /**
     * The argument order puts the night bc values before the day ones. bc_all_price_night and
     * fee_amount_bc_night come sixth and seventh, and bc_all_price and fee_amount_bc come eighth
     * and ninth. All four are String, so a swapped pair still compiles and silently stores day
     * prices as night ones.
     */
    public CallCarPriceBean(int route_id, String upId, String downId, String isAcrossTime, String day_time_conf, String bc_all_price_night, String fee_amount_bc_night,String bc_all_price, String fee_amount_bc,String seat) {
        // Only these ten fields are assigned. The pc prices, the base, car model, ccgls and
        // regulation values, route_km, load_num, seat_status and all optimal fee ids keep their
        // defaults until a setter runs.
        this.route_id = route_id;
        this.upId = upId;
        this.downId = downId;
        this.isAcrossTime = isAcrossTime;
        this.day_time_conf = day_time_conf;
        this.bc_all_price_night = bc_all_price_night;
        this.fee_amount_bc_night = fee_amount_bc_night;
        this.bc_all_price = bc_all_price;
        this.fee_amount_bc = fee_amount_bc;
        this.seat = seat;
    }

    public String getDay_time_conf() {
        return day_time_conf;
    }

    public void setDay_time_conf(String day_time_conf) {
        this.day_time_conf = day_time_conf;
    }

    public String getBc_all_price_night() {
        return bc_all_price_night;
    }

    public void setBc_all_price_night(String bc_all_price_night) {
        this.bc_all_price_night = bc_all_price_night;
    }

    public String getBc_base_price_night() {
        return bc_base_price_night;
    }

    public void setBc_base_price_night(String bc_base_price_night) {
        this.bc_base_price_night = bc_base_price_night;
    }

    public String getFee_amount_bc_night() {
        return fee_amount_bc_night;
    }

    public void setFee_amount_bc_night(String fee_amount_bc_night) {
        this.fee_amount_bc_night = fee_amount_bc_night;
    }

    public String getFee_amount_pc_night() {
        return fee_amount_pc_night;
    }

    public void setFee_amount_pc_night(String fee_amount_pc_night) {
        this.fee_amount_pc_night = fee_amount_pc_night;
    }

    public String getIsAcrossTime() {
        return isAcrossTime;
    }

    public void setIsAcrossTime(String isAcrossTime) {
        this.isAcrossTime = isAcrossTime;
    }

    /**
     * The night getters and setters mirror the day ones field for field. The class stores both
     * sets side by side and never picks one, so choosing which to read is up to the caller.
     */
    public String getOptimal_fee_id_bc_night() {
        return optimal_fee_id_bc_night;
    }

    public void setOptimal_fee_id_bc_night(String optimal_fee_id_bc_night) {
        this.optimal_fee_id_bc_night = optimal_fee_id_bc_night;
    }

    public String getOptimal_fee_id_pc_night() {
        return optimal_fee_id_pc_night;
    }

    public void setOptimal_fee_id_pc_night(String optimal_fee_id_pc_night) {
        this.optimal_fee_id_pc_night = optimal_fee_id_pc_night;
    }

    public String getPc_all_price_night() {
        return pc_all_price_night;
    }

    public void setPc_all_price_night(String pc_all_price_night) {
        this.pc_all_price_night = pc_all_price_night;
    }

    public String getPc_base_price_night() {
        return pc_base_price_night;
    }

    public void setPc_base_price_night(String pc_base_price_night) {
        this.pc_base_price_night = pc_base_price_night;
    }

    public String getLoad_num() {
        return load_num;
    }

    public void setLoad_num(String load_num) {
        this.load_num = load_num;
    }

    public String getFee_amount_bc() {
        return fee_amount_bc;
    }

    public void setFee_amount_bc(String fee_amount_bc) {
        this.fee_amount_bc = fee_amount_bc;
    }

    public String getFee_amount_pc() {
        return fee_amount_pc;
    }

    public void setFee_amount_pc(String fee_amount_pc) {
        this.fee_amount_pc = fee_amount_pc;
    }

    public String getOptimal_fee_id_bc() {
        return optimal_fee_id_bc;
    }

    public void setOptimal_fee_id_bc(String optimal_fee_id_bc) {
        this.optimal_fee_id_bc = optimal_fee_id_bc;
    }

    public String getOptimal_fee_id_pc() {
        return optimal_fee_id_pc;
    }

    public void setOptimal_fee_id_pc(String optimal_fee_id_pc) {
        this.optimal_fee_id_pc = optimal_fee_id_pc;
    }

    public String getBc_all_price() {
        return bc_all_price;
    }

    public void setBc_all_price(String bc_all_price) {
        this.bc_all_price = bc_all_price;
    }

    public String getBc_base_price() {
        return bc_base_price;
    }

    public void setBc_base_price(String bc_base_price) {
        this.bc_base_price = bc_base_price;
    }

    public String getBc_car_model_price() {
        return bc_car_model_price;
    }

    public void setBc_car_model_price(String bc_car_model_price) {
        this.bc_car_model_price = bc_car_model_price;
    }

    public String getBc_ccgls_privce() {
        return bc_ccgls_privce;
    }

    public void setBc_ccgls_privce(String bc_ccgls_privce) {
        this.bc_ccgls_privce = bc_ccgls_privce;
    }

    public String getBc_regulation() {
        return bc_regulation;
    }

    public void setBc_regulation(String bc_regulation) {
        this.bc_regulation = bc_regulation;
    }

    public String getPc_all_price() {
        return pc_all_price;
    }

    public void setPc_all_price(String pc_all_price) {
        this.pc_all_price = pc_all_price;
    }

    public String getPc_base_price() {
        return pc_base_price;
    }

    public void setPc_base_price(String pc_base_price) {
        this.pc_base_price = pc_base_price;
    }

    public String getPc_car_model_price() {
        return pc_car_model_price;
    }

    public void setPc_car_model_price(String pc_car_model_price) {
        this.pc_car_model_price = pc_car_model_price;
    }

    public String getPc_ccgls_privce() {
        return pc_ccgls_privce;
    }

    public void setPc_ccgls_privce(String pc_ccgls_privce) {
        this.pc_ccgls_privce = pc_ccgls_privce;
    }

    public String getPc_regulation() {
        return pc_regulation;
    }

    public void setPc_regulation(String pc_regulation) {
        this.pc_regulation = pc_regulation;
    }

    public int getRoute_id() {
        return route_id;
    }

    public void setRoute_id(int route_id) {
        this.route_id = route_id;
    }

    public String getRoute_km() {
        return route_km;
    }

    public void setRoute_km(String route_km) {
        this.route_km = route_km;
    }

    /**
     * This returns a boxed Integer. Compare it with equals, or unbox it after a null check,
     * because == between two Integer objects compares references.
     */
    public Integer getSeat_status() {
        return seat_status;
    }

    public void setSeat_status(Integer seat_status) {
        this.seat_status = seat_status;
    }

    public String getUpId() {
        return upId;
    }

    public void setUpId(String upId) {
        this.upId = upId;
    }

    public String getDownId() {
        return downId;
    }

    public void setDownId(String downId) {
        this.downId = downId;
    }

    public String getSeat() {
        return seat;
    }

    public void setSeat(String seat) {
        this.seat = seat;
    }
}
