/*
 * Gathers the parameters for a transfer booking: passenger contact, fleet ids, order and transfer
 * type codes, origin and destination (each with region code, address and coordinates), timing,
 * flight number, and extra passenger and cancellation text. Every field is private and has a plain
 * getter/setter pair that stores and returns values unchanged, with no checks and no defaults
 * beyond Java's own. It is Serializable so a filled instance can be handed on whole, and toString
 * prints every field for inspection.
 */
package com.torvira.youe.api;

import java.io.Serializable;

/**
 * 私家接送参数
 */
public class TransferConfirmParams implements Serializable {


    private String ck_tel;              //      String      乘客手机号
    /**
     * int fields read 0 until they are set, so an unset cid or gid shows 0 rather than an absent
     * value.
     */
    private int cid;              //      Int         预约车辆云指挥id
    private int gid;              //      Int         预约车辆车队id
    /**
     * Until setTransfer_type is called this reads 0, which is none of the codes 1 to 3 listed
     * beside it.
     */
    private int transfer_type;	  //	     Int         订单类型：1、机场接送 2、货的定制  3、城际接送
    /**
     * Unset, this reads 0, outside the 1/2 codes. It is an int here, while TransferListBean and
     * TransferOrderBean keep order_type as a String.
     */
    private int order_type;       //      整型         1立即用车 2预约用车
    private String fights_no;     //      String      航班号 非必填
    /**
     * Distance, passenger count and amount are Strings, so callers must parse them before doing
     * arithmetic; a non-numeric value is stored as given.
     */
    private String road_haul;     //      String      路程
    private String on_bus_numb;   //      String      乘客人数
    private String order_money;   //      String      订单金额
    /**
     * Origin and destination each have a region code, an address and a latitude/longitude pair
     * held as text. The up_ and down_ groups are independent, and nothing here keeps them
     * consistent.
     */
    private String up_region_code;//      String      出发地编码
    private String up_addr;       //      String      出发地详细地址
    private String up_lon;        //      String      出发地经度
    private String up_lat;        //      String      出发地纬度
    private String down_region_code;//    String      目的地编码
    private String down_addr;       //    String      目的地详细地址
    /**
     * The destination fields are declared latitude first, the reverse of the origin's
     * longitude-then-latitude order. toString follows the declaration order, so its output mirrors
     * this difference.
     */
    private String down_lat;        //    String      目的地纬度
    private String down_lon;        //    String      目的地经度

    /**
     * pas_id is a String here but an int in TransferOrderBean, so an id moved between the two
     * needs converting.
     */
    private String pas_id;          //     String	乘持人id
    private String go_off;          //     String	出行时间
    private String cy_leave_word_id;//     String	车益云留言id

    private String leave_word;              //         String	 撤单描述
    private String others_name;             //         String	 乘客姓名
    private String others_tel;              //         String	 乘客电话
    private String airportCode; //机场编码
    private String cityCode; //城市编码
    /**
     * Stored as plain text in the pattern its comment gives; nothing in this class parses or
     * checks it.
     */
    private String date; //搜索时间 yyyy-MM-dd

    /**
     * An int that reads 0 until set, which is neither of the two codes named beside it.
     */
    private int pickUpType;//跨城取车时间 预约 1 立即 2
    /**
     * This is the only double field. It defaults to 0.0, and toString prints it in Java's double
     * form, so a value of 2 shows as 2.0.
     */
    private double stopOrderTime;//跨城停车时长

    public String getCk_tel() {
        return ck_tel;
    }

    /**
     * Like every setter here, this stores its argument as is, null included. The matching getter
     * returns the same reference.
     */
    public void setCk_tel(String ck_tel) {
        this.ck_tel = ck_tel;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public int getTransfer_type() {
        return transfer_type;
    }

    /**
     * Any int is accepted here, including 0 or values above 3.
     */
    public void setTransfer_type(int transfer_type) {
        this.transfer_type = transfer_type;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public String getFights_no() {
        return fights_no;
    }

    public void setFights_no(String fights_no) {
        this.fights_no = fights_no;
    }

    public String getRoad_haul() {
        return road_haul;
    }

    public void setRoad_haul(String road_haul) {
        this.road_haul = road_haul;
    }

    public String getOn_bus_numb() {
        return on_bus_numb;
    }

    public void setOn_bus_numb(String on_bus_numb) {
        this.on_bus_numb = on_bus_numb;
    }

    public String getOrder_money() {
        return order_money;
    }

    public void setOrder_money(String order_money) {
        this.order_money = order_money;
    }

    public String getUp_region_code() {
        return up_region_code;
    }

    public void setUp_region_code(String up_region_code) {
        this.up_region_code = up_region_code;
    }

    public String getUp_addr() {
        return up_addr;
    }

    public void setUp_addr(String up_addr) {
        this.up_addr = up_addr;
    }

    public String getUp_lon() {
        return up_lon;
    }

    public void setUp_lon(String up_lon) {
        this.up_lon = up_lon;
    }

    public String getUp_lat() {
        return up_lat;
    }

    public void setUp_lat(String up_lat) {
        this.up_lat = up_lat;
    }

    public String getDown_region_code() {
        return down_region_code;
    }

    public void setDown_region_code(String down_region_code) {
        this.down_region_code = down_region_code;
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

    public String getPas_id() {
        return pas_id;
    }

    public void setPas_id(String pas_id) {
        this.pas_id = pas_id;
    }

    public String getGo_off() {
        return go_off;
    }

    public void setGo_off(String go_off) {
        this.go_off = go_off;
    }

    public String getCy_leave_word_id() {
        return cy_leave_word_id;
    }

    public void setCy_leave_word_id(String cy_leave_word_id) {
        this.cy_leave_word_id = cy_leave_word_id;
    }

    public String getLeave_word() {
        return leave_word;
    }

    public void setLeave_word(String leave_word) {
        this.leave_word = leave_word;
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

    public String getAirportCode() {
        return airportCode;
    }

    public void setAirportCode(String airportCode) {
        this.airportCode = airportCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getPickUpType() {
        return pickUpType;
    }

    public void setPickUpType(int pickUpType) {
        this.pickUpType = pickUpType;
    }

    public double getStopOrderTime() {
        return stopOrderTime;
    }

    public void setStopOrderTime(double stopOrderTime) {
        this.stopOrderTime = stopOrderTime;
    }

    @Override
    public String toString() {
        // Builds the text in field declaration order. String fields are wrapped in single quotes,
        // so null prints as 'null' and an empty value as '', while int and double fields appear
        // bare, as in cid=0. A field added to the class appears here only if it is appended by
        // hand.
        return "TransferConfirmParams{" +
                "ck_tel='" + ck_tel + '\'' +
                ", cid=" + cid +
                ", gid=" + gid +
                ", transfer_type=" + transfer_type +
                ", order_type=" + order_type +
                ", fights_no='" + fights_no + '\'' +
                ", road_haul='" + road_haul + '\'' +
                ", on_bus_numb='" + on_bus_numb + '\'' +
                ", order_money='" + order_money + '\'' +
                ", up_region_code='" + up_region_code + '\'' +
                ", up_addr='" + up_addr + '\'' +
                ", up_lon='" + up_lon + '\'' +
                ", up_lat='" + up_lat + '\'' +
                ", down_region_code='" + down_region_code + '\'' +
                ", down_addr='" + down_addr + '\'' +
                ", down_lat='" + down_lat + '\'' +
                ", down_lon='" + down_lon + '\'' +
                ", pas_id='" + pas_id + '\'' +
                ", go_off='" + go_off + '\'' +
                ", cy_leave_word_id='" + cy_leave_word_id + '\'' +
                ", leave_word='" + leave_word + '\'' +
                ", others_name='" + others_name + '\'' +
                ", others_tel='" + others_tel + '\'' +
                ", airportCode='" + airportCode + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", date='" + date + '\'' +
                ", pickUpType=" + pickUpType +
                ", stopOrderTime=" + stopOrderTime +
                '}';
    }
}
