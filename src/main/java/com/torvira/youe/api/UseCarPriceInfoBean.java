/*
 * Holds one price quote as plain mutable fields, each with a getter and a setter that validate,
 * convert and copy nothing. Every price, fee and id is kept as a String, so a caller doing
 * arithmetic must parse it first. A field that was never set stays null if it is a String or 0 if
 * it is an int. The bc and pc fields mirror each other, and some of them have a _night twin,
 * giving four parallel variants for fee amounts and fee ids.
 */
package com.torvira.youe.api;

public class UseCarPriceInfoBean {


    /**
     * Kept as text and returned unchanged; nothing in this class reads or interprets it.
     */
    private String day_time_conf;
    /**
     * 包车一口价
     */
    private String bc_all_price;
    /**
     * 包车一口价夜间
     */
    private String bc_all_price_night;
    /**
     * 包车基础价
     */
    private String bc_base_price;
    /**
     * 包车基础价夜间
     */
    private String bc_base_price_night;
    /**
     * 包车车型加价
     */
    private String bc_car_model_price;
    /**
     * 包车超出公里数价格
     */
    private String bc_ccgls_privce;
    /**
     * 包车规则
     */
    private String bc_regulation;
    /**
     * The four fee_amount fields cover bc, bc night, pc and pc night. They are independent
     * strings, so nothing keeps them in step with the matching price fields.
     */
    private String fee_amount_bc;
    private String fee_amount_bc_night;
    private String fee_amount_pc;
    private String fee_amount_pc_night;
    /**
     * Despite the is prefix this is a String, not a boolean, so callers compare its text; it is
     * null until set.
     */
    private String isAcrossTime;
    /**
     * One of only two int fields; unlike the String fields it reads 0, not null, when it was never
     * set.
     */
    private int load_num;
    /**
     * Parallel to the fee_amount fields, with one id per variant; pairing an id with its amount is
     * up to the caller, as nothing here links them.
     */
    private String optimal_fee_id_bc;
    private String optimal_fee_id_bc_night;
    private String optimal_fee_id_pc;
    private String optimal_fee_id_pc_night;
    /**
     * 	拼车一口价
     */
    private String pc_all_price;
    /**
     * 	拼车一口价(夜间)
     */
    private String pc_all_price_night;
    /**
     * 	拼车基础价
     */
    private String pc_base_price;
    /**
     * 	拼车基础价(夜间)
     */
    private String pc_base_price_night;
    /**
     * 	拼车车型加价
     */
    private String pc_car_model_price;
    /**
     * 	拼车超出公里数价格
     */
    private String pc_ccgls_privce;
    /**
     *	拼车规则
     */
    private String pc_regulation;

    /**
     * Each accessor below reads or writes exactly one field with no side effects, so setting one
     * variant never touches its _night or bc/pc counterpart.
     */
    public String getDay_time_conf() {
        return day_time_conf;
    }

    public void setDay_time_conf(String day_time_conf) {
        this.day_time_conf = day_time_conf;
    }

    /**
     * Price values pass through untouched, so formatting such as decimal places is whatever the
     * setter received.
     */
    public String getBc_all_price() {
        return bc_all_price;
    }

    public void setBc_all_price(String bc_all_price) {
        this.bc_all_price = bc_all_price;
    }

    public String getBc_all_price_night() {
        return bc_all_price_night;
    }

    public void setBc_all_price_night(String bc_all_price_night) {
        this.bc_all_price_night = bc_all_price_night;
    }

    public String getBc_base_price() {
        return bc_base_price;
    }

    public void setBc_base_price(String bc_base_price) {
        this.bc_base_price = bc_base_price;
    }

    public String getBc_base_price_night() {
        return bc_base_price_night;
    }

    public void setBc_base_price_night(String bc_base_price_night) {
        this.bc_base_price_night = bc_base_price_night;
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

    public String getFee_amount_bc() {
        return fee_amount_bc;
    }

    public void setFee_amount_bc(String fee_amount_bc) {
        this.fee_amount_bc = fee_amount_bc;
    }

    public String getFee_amount_bc_night() {
        return fee_amount_bc_night;
    }

    public void setFee_amount_bc_night(String fee_amount_bc_night) {
        this.fee_amount_bc_night = fee_amount_bc_night;
    }

    public String getFee_amount_pc() {
        return fee_amount_pc;
    }

    public void setFee_amount_pc(String fee_amount_pc) {
        this.fee_amount_pc = fee_amount_pc;
    }

    public String getFee_amount_pc_night() {
        return fee_amount_pc_night;
    }

    public void setFee_amount_pc_night(String fee_amount_pc_night) {
        this.fee_amount_pc_night = fee_amount_pc_night;
    }

    /**
     * Returns the raw text; null here means it was never set, and calling equals on that null
     * would throw NullPointerException.
     */
    public String getIsAcrossTime() {
        return isAcrossTime;
    }

    public void setIsAcrossTime(String isAcrossTime) {
        this.isAcrossTime = isAcrossTime;
    }

    public int getLoad_num() {
        return load_num;
    }

    public void setLoad_num(int load_num) {
        this.load_num = load_num;
    }

    public String getOptimal_fee_id_bc() {
        return optimal_fee_id_bc;
    }

    public void setOptimal_fee_id_bc(String optimal_fee_id_bc) {
        this.optimal_fee_id_bc = optimal_fee_id_bc;
    }

    public String getOptimal_fee_id_bc_night() {
        return optimal_fee_id_bc_night;
    }

    public void setOptimal_fee_id_bc_night(String optimal_fee_id_bc_night) {
        this.optimal_fee_id_bc_night = optimal_fee_id_bc_night;
    }

    public String getOptimal_fee_id_pc() {
        return optimal_fee_id_pc;
    }

    public void setOptimal_fee_id_pc(String optimal_fee_id_pc) {
        this.optimal_fee_id_pc = optimal_fee_id_pc;
    }

    public String getOptimal_fee_id_pc_night() {
        return optimal_fee_id_pc_night;
    }

    public void setOptimal_fee_id_pc_night(String optimal_fee_id_pc_night) {
        this.optimal_fee_id_pc_night = optimal_fee_id_pc_night;
    }

    public String getPc_all_price() {
        return pc_all_price;
    }

    public void setPc_all_price(String pc_all_price) {
        this.pc_all_price = pc_all_price;
    }

    public String getPc_all_price_night() {
        return pc_all_price_night;
    }

    public void setPc_all_price_night(String pc_all_price_night) {
        this.pc_all_price_night = pc_all_price_night;
    }

    public String getPc_base_price() {
        return pc_base_price;
    }

    public void setPc_base_price(String pc_base_price) {
        this.pc_base_price = pc_base_price;
    }

    public String getPc_base_price_night() {
        return pc_base_price_night;
    }

    public void setPc_base_price_night(String pc_base_price_night) {
        this.pc_base_price_night = pc_base_price_night;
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

    /**
     * route_id is an int while route_km is a String, so a distance must be parsed before it can be
     * compared or summed.
     */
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
     * Declared after the accessors that use them, which Java allows; they behave exactly like the
     * fields at the top of the class.
     */
    private int route_id;
    private String route_km;
}
