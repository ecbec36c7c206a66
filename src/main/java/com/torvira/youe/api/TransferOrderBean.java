/*
 * Holds the detail of one transfer order: passenger and driver data, contacts, vehicle, route
 * endpoints with coordinates, timing, amounts, payment, cancellation and rating fields. It is a
 * Serializable value object in which every field is private and has a getter/setter pair that
 * stores and returns values unchanged. gid, driver_head and driver_order_status are declared among
 * the methods rather than at the top; Java allows this, and it changes nothing about access. The
 * class defines no toString, equals or hashCode, so those come from Object.
 */
package com.torvira.youe.api;

import java.io.Serializable;

/**
 *  乘客端订单详情
 */

public class TransferOrderBean implements Serializable {

    /**
     * Default Java serialization writes every field in the class, since none is transient.
     * Renaming a field or changing its type therefore changes what a serialized copy holds.
     */
    private String passenger_head;
    private String cy_pj_name;
    /**
     * order_type and order_status are Strings here, while TransferConfirmParams keeps order_type
     * as an int and TransferListBean keeps order_status as an int. Values copied between these
     * classes need parsing or formatting.
     */
    private String order_type;
    private String order_time;
    private String pj_score;
    private String print_invoice;
    private String order_source_type;
    private String driver_grade;
    /**
     * on_bus_numb is an int here but a String in TransferConfirmParams, and it reads 0 until set.
     */
    private int on_bus_numb;
    private String on_bus_time;
    private String cy_leave_word_id;
    private String driver_id;
    private String plate_num;
    /**
     * An int that reads 0 until set; nothing in this class gives meaning to its values.
     */
    private int receiveOrder;
    private String passenger_name;
    private String order_status;
    /**
     * pas_id is an int here, but TransferConfirmParams holds it as a String.
     */
    private int pas_id;
    /**
     * trid, tid and driver_order_numb are text identifiers, while id is an int. They are
     * independent fields, and nothing here links one to another.
     */
    private String trid;
    /**
     * group_id and gid are separate int fields with separate accessors, so setting one leaves the
     * other unchanged.
     */
    private int group_id;
    private String passenger_tel;
    private String driver_name;
    private String down_addr;
    private String go_end;
    private String leave_word;
    private String up_addr;
    private String others_name;
    private String others_tel;
    private int cid;
    /**
     * order_money, pay_amt and yh_money are Strings, unlike the double wait_fee, so totals across
     * them need parsing first.
     */
    private String order_money;
    private String sj_tel;
    private String disRate;//公里数
    private String fights_no;
    private String go_off;
    private String notice_time;
    /**
     * This is a String, so its two codes must be matched as the text values 0 and 1, not as ints.
     */
    private String sendMsgFlag;//是否发送短信 0 无需发送 1 发送

    private String driver_order_id;//服务单id
    private String driver_order_numb;//服务单编号
    /**
     * The start and end times are separate Strings, and nothing here parses them or checks that
     * one comes before the other.
     */
    private String orderTimeStart;//等时开始时间
    private String orderTimeEnd;//等时结束时间

    private String cancel_reason;//撤单原因
    private String cancel_reason_id;//撤单原因Id
    private String yh_money;//补贴金额
    private String car_model_colour;//车辆颜色
    private String up_lon;        //      String      出发地经度
    private String up_lat;        //      String      出发地纬度
    private String down_region_code;//    String      目的地编码
    private String down_lat;        //    String      目的地纬度
    private String down_lon;        //    String      目的地经度

    private String cy_leave_word_name;           //         String	 撤单描述
    private String strategyId;//策略id 预估计价用

    private String cy_pj_id;                    //服务单表主键ID
    private String evaluate;                    //乘客评价内容;（可以空）


    /**
     * transfer_type and taxi_status read 0 until set.
     */
    private int transfer_type;      //订单类型
    private int taxi_status;      //接送类型
    private String up_region_code;      //出发地区域编码
    private String road_haul;      //路程
    private String pay_amt;      //实际支付金额
    /**
     * An unset pay_state reads 0, the same value its comment gives for unpaid. This field alone
     * therefore cannot tell a never-filled object from an unpaid order.
     */
    private int pay_state;      //支付状态：0未支付，1已支付，2支付失败，3支付异常，4支付处理中
    private String tid;      //服务单编号；
    private int id;      //主键ID
    private String pay_type;      //支付方式
    /**
     * Holds whatever String is set; nothing in this class ties its content to pay_type.
     */
    private String pay_refund;      //支付方式 如果为支付宝 账号 微信 openid
    /**
     * The only double field in the class. It defaults to 0.0 and, unlike the String money fields,
     * can be used in arithmetic directly.
     */
    private double wait_fee;

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    /**
     * This field is declared after its own accessors. Where a field sits in the class body does
     * not matter to Java, so the getter and setter above already use it.
     */
    private int gid;//车队id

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

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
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

    public String getDisRate() {
        return disRate;
    }

    public void setDisRate(String disRate) {
        this.disRate = disRate;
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

    /**
     * Declared between accessors like gid and driver_order_status, it is still an ordinary private
     * instance field.
     */
    private String driver_head;

    public String getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public String getDriver_order_id() {
        return driver_order_id;
    }

    public void setDriver_order_id(String driver_order_id) {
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

    /**
     * Declared after its accessors; like the other fields, it reads null until set.
     */
    private String driver_order_status;

    public String getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }

    public String getFights_no() {
        return fights_no;
    }

    public void setFights_no(String fights_no) {
        this.fights_no = fights_no;
    }

    public String getGo_end() {
        return go_end;
    }

    public void setGo_end(String go_end) {
        this.go_end = go_end;
    }

    public String getGo_off() {
        return go_off;
    }

    public void setGo_off(String go_off) {
        this.go_off = go_off;
    }

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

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

    public String getNotice_time() {
        return notice_time;
    }

    public void setNotice_time(String notice_time) {
        this.notice_time = notice_time;
    }

    /**
     * Returns an int, while TransferConfirmParams.setOn_bus_numb takes a String, so copying the
     * value across needs a conversion such as String.valueOf.
     */
    public int getOn_bus_numb() {
        return on_bus_numb;
    }

    public void setOn_bus_numb(int on_bus_numb) {
        this.on_bus_numb = on_bus_numb;
    }

    public String getOn_bus_time() {
        return on_bus_time;
    }

    public void setOn_bus_time(String on_bus_time) {
        this.on_bus_time = on_bus_time;
    }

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
     * Returns an int, so passing it to TransferConfirmParams.setPas_id requires converting it to a
     * String first.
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

    public String getPassenger_tel() {
        return passenger_tel;
    }

    public void setPassenger_tel(String passenger_tel) {
        this.passenger_tel = passenger_tel;
    }

    public String getPay_amt() {
        return pay_amt;
    }

    public void setPay_amt(String pay_amt) {
        this.pay_amt = pay_amt;
    }

    /**
     * Returns the raw code unchanged; mapping the values 0 to 4 to meanings is left to the caller.
     */
    public int getPay_state() {
        return pay_state;
    }

    public void setPay_state(int pay_state) {
        this.pay_state = pay_state;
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

    public int getReceiveOrder() {
        return receiveOrder;
    }

    public void setReceiveOrder(int receiveOrder) {
        this.receiveOrder = receiveOrder;
    }

    public String getRoad_haul() {
        return road_haul;
    }

    public void setRoad_haul(String road_haul) {
        this.road_haul = road_haul;
    }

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

    public String getStrategyId() {
        return strategyId;
    }

    public void setStrategyId(String strategyId) {
        this.strategyId = strategyId;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public int getTransfer_type() {
        return transfer_type;
    }

    public void setTransfer_type(int transfer_type) {
        this.transfer_type = transfer_type;
    }

    public int getTaxi_status() {
        return taxi_status;
    }

    public void setTaxi_status(int taxi_status) {
        this.taxi_status = taxi_status;
    }

    public String getTrid() {
        return trid;
    }

    public void setTrid(String trid) {
        this.trid = trid;
    }

    public String getUp_addr() {
        return up_addr;
    }

    public void setUp_addr(String up_addr) {
        this.up_addr = up_addr;
    }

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

    public String getYh_money() {
        return yh_money;
    }

    public void setYh_money(String yh_money) {
        this.yh_money = yh_money;
    }

    public String getPay_refund() {
        return pay_refund;
    }

    public void setPay_refund(String pay_refund) {
        this.pay_refund = pay_refund;
    }

    public double getWait_fee() {
        return wait_fee;
    }

    public void setWait_fee(double wait_fee) {
        this.wait_fee = wait_fee;
    }
}
