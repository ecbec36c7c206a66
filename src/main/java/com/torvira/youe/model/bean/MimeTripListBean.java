/*
 * Carries one order record as a flat set of private fields with a getter and setter for each, plus
 * a nested seat-data object of type PassengerSeatDriverItemBean.DriverListBean.SeatDataBean.
 * Nothing is computed: values go in through the setters or one of the two constructors and come
 * back unchanged. No setter checks or converts its argument, so null or malformed text is stored
 * as given. Most values, including coordinates, amounts and fees, are Strings that callers must
 * parse themselves. Primitive int fields read 0 when never set, while the Integer and Double
 * fields read null.
 */
package com.torvira.youe.model.bean;

import com.torvira.youe.base.SBean;

public class MimeTripListBean extends SBean {

    /**
     * Uses the same SeatDataBean class as DriverListBean, so seat data can be assigned straight
     * across; if one object is given to both, a change made through either holder is seen by the
     * other.
     */
    private PassengerSeatDriverItemBean.DriverListBean.SeatDataBean seatData;//乘客端供人选择的座位数据


    private String car_model_colour;
    private String cy_leave_word_id;//留言id
    private String cy_pj_id;//评价id
    /**
     * The down_* fields and the up_* fields further below form matching groups of address,
     * latitude, longitude and region code, all Strings. Any map or distance work must parse lat
     * and lon first and handle null or non-numeric text.
     */
    private String down_addr;
    private String down_lat;
    private String down_lon;
    private String down_region_code;
    private String driver_grade;//司机星级
    private String driver_head;//司机头像
    private String driver_name;//司机姓名
    /**
     * An int, so a record that never received this value reads 0 rather than null, and callers
     * can't tell a missing value from a real 0.
     */
    private int driver_order_id;//司机订单
    private String driver_order_numb;//司机订单编号
    //调度订单
    private String route_id;

    private String evaluate;
    private String go_off;
    /**
     * Primitive int that stays 0 until setId is called; neither constructor assigns it.
     */
    private int id;//行程id
    private String leave_word;
    private String on_bus_numb;
    private String on_bus_time;
    /**
     * The two order time bounds are independent Strings; nothing here checks that either one
     * parses as a time or that start comes before end.
     */
    private String orderTimeEnd;
    private String orderTimeStart;

    private String receiveOrder;

    /**
     * Amounts such as this one are Strings, so arithmetic needs parsing first, and
     * Double.parseDouble on a null value throws.
     */
    private String order_money;
    private String order_source_type;
    private String order_status;
    private String order_time;

    private String order_type;//订单类型
    private String others_name;
    private String others_tel;
    /**
     * Like driver_order_id and id, an int that reads 0 when unset.
     */
    private int pas_id;
    private String passenger_head;
    private String passenger_name;
    private String pay_type;
    private String pj_score;
    private String plate_num;
    private String print_invoice;
    private String road_haul;
    private String sendMsgFlag;
    private String sj_tel;
    private String strategyId;

    /**
     * Counterpart of the down_* group above; up_region_code is also filled by the four-argument
     * constructor.
     */
    private String up_addr;
    private String up_lat;
    private String up_lon;
    private String up_region_code;
    private String yh_money;
    private String cancel_reason;
    private String waitFlag;
    /**
     * tid and trid are independent Strings, and this class keeps no relation between them.
     */
    private String tid;
    private String trid;
    private String down_elefence_id;//下车站点id
    private String up_elefence_id;//上车站点id
    /**
     * The five fee fields from high_fee to order_fee are stored separately as Strings and never
     * summed here, so any total must be built by the caller after parsing each one.
     */
    private String high_fee;
    private String road_bridge_fee;
    private String park_fee;
    private String orther_fee;
    private String order_fee;
    private String pay_result;
    private String pay_refund;//是否使用退款金额抵扣
    private String feeId;
    /**
     * Boxed Integer, null until set; unboxing it into an int on the caller's side throws
     * NullPointerException when nothing was set.
     */
    private Integer payment;//支付的方式
    /**
     * Primitive, so it defaults to 0, unlike the boxed lessPrice and freeType beside it, which
     * start null.
     */
    private int moreAndLess;//是否多座多拉
    private String preAddAmount;//座位价格（预约单加价后）
    private Double lessPrice;//多座多拉的价格
    private Integer freeType;//多座多拉的状态
    /**
     * Same name and String type as DriverListBean.fenceTime, so the value can be copied across
     * without conversion.
     */
    private String fenceTime;//搭乘规则
    /**
     * seats and seat are two distinct fields with their own accessors; setting one leaves the
     * other untouched.
     */
    private String seats;//选座的规则
    private String optimalFeeId;//最优优惠兑换券id
    /**
     * seatStatus and seat are Strings here, while DriverListBean declares seatStatus as int and
     * seat as Integer, so moving values between the classes needs String.valueOf one way and
     * parsing the other.
     */
    private String  seatStatus;//路线状态
    private String   seat;//座位规则

    /**
     * Returns the status text as stored, possibly null; as a String it must be compared with
     * equals, not ==.
     */
    public String getSeatStatus() {
        return seatStatus;
    }

    public void setSeatStatus(String seatStatus) {
        this.seatStatus = seatStatus;
    }

    public String getSeat() {
        return seat;
    }

    public void setSeat(String seat) {
        this.seat = seat;
    }
    /**
     * Returns the stored object itself, not a copy, so changing its fields changes this bean's
     * seat data too.
     */
    public PassengerSeatDriverItemBean.DriverListBean.SeatDataBean getSeatData() {
        return seatData;
    }

    /**
     * Stores the reference as passed; null is accepted and makes getSeatData return null
     * afterwards.
     */
    public void setSeatData(PassengerSeatDriverItemBean.DriverListBean.SeatDataBean seatData) {
        this.seatData = seatData;
    }

    public String getOptimalFeeId() {
        return optimalFeeId;
    }

    public void setOptimalFeeId(String optimalFeeId) {
        this.optimalFeeId = optimalFeeId;
    }

    public String getSeats() {
        return seats;
    }

    public void setSeats(String seats) {
        this.seats = seats;
    }

    public String getFenceTime() {
        return fenceTime;
    }

    public void setFenceTime(String fenceTime) {
        this.fenceTime = fenceTime;
    }

    /**
     * Returns null when freeType was never set, so check it before unboxing.
     */
    public Integer getFreeType() {
        return freeType;
    }

    public void setFreeType(Integer freeType) {
        this.freeType = freeType;
    }

    /**
     * Returns the boxed price or null; auto-unboxing in an expression such as getLessPrice() * 2
     * throws NullPointerException when nothing was set.
     */
    public Double getLessPrice() {
        return lessPrice;
    }

    public void setLessPrice(Double lessPrice) {
        this.lessPrice = lessPrice;
    }

    public String getPreAddAmount() {
        return preAddAmount;
    }

    public void setPreAddAmount(String preAddAmount) {
        this.preAddAmount = preAddAmount;
    }

    /**
     * Never null; returns 0 when setMoreAndLess was never called.
     */
    public int getMoreAndLess() {
        return moreAndLess;
    }

    public void setMoreAndLess(int moreAndLess) {
        this.moreAndLess = moreAndLess;
    }

    /**
     * Returns null when unset, so a switch on getPayment() throws NullPointerException in that
     * case.
     */
    public Integer getPayment() {
        return payment;
    }

    public void setPayment(Integer payment) {
        this.payment = payment;
    }

    public String getFeeId() {
        return feeId;
    }

    public void setFeeId(String feeId) {
        this.feeId = feeId;
    }

    public String getPay_refund() {
        return pay_refund;
    }

    public void setPay_refund(String pay_refund) {
        this.pay_refund = pay_refund;
    }

    public String getPay_result() {
        return pay_result;
    }

    public void setPay_result(String pay_result) {
        this.pay_result = pay_result;
    }

    public String getOrder_fee() {
        return order_fee;
    }

    public void setOrder_fee(String order_fee) {
        this.order_fee = order_fee;
    }

    public String getOrther_fee() {
        return orther_fee;
    }

    public void setOrther_fee(String orther_fee) {
        this.orther_fee = orther_fee;
    }

    public String getPark_fee() {
        return park_fee;
    }

    public void setPark_fee(String park_fee) {
        this.park_fee = park_fee;
    }

    public String getRoad_bridge_fee() {
        return road_bridge_fee;
    }

    public void setRoad_bridge_fee(String road_bridge_fee) {
        this.road_bridge_fee = road_bridge_fee;
    }

    public String getHigh_fee() {
        return high_fee;
    }

    public void setHigh_fee(String high_fee) {
        this.high_fee = high_fee;
    }

    public String getYh_money() {
        return yh_money;
    }

    public void setYh_money(String yh_money) {
        this.yh_money = yh_money;
    }

    public String getDown_elefence_id() {
        return down_elefence_id;
    }

    public void setDown_elefence_id(String down_elefence_id) {
        this.down_elefence_id = down_elefence_id;
    }

    public String getReceiveOrder() {
        return receiveOrder;
    }

    public void setReceiveOrder(String receiveOrder) {
        this.receiveOrder = receiveOrder;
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

    public String getTrid() {
        return trid;
    }

    public void setTrid(String trid) {
        this.trid = trid;
    }

    public String getWaitFlag() {
        return waitFlag;
    }

    public void setWaitFlag(String waitFlag) {
        this.waitFlag = waitFlag;
    }

    public String getCancel_reason() {
        return cancel_reason;
    }

    public void setCancel_reason(String cancel_reason) {
        this.cancel_reason = cancel_reason;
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

    public String getCy_pj_id() {
        return cy_pj_id;
    }

    public void setCy_pj_id(String cy_pj_id) {
        this.cy_pj_id = cy_pj_id;
    }

    public String getDown_addr() {
        return down_addr;
    }

    public void setDown_addr(String down_addr) {
        this.down_addr = down_addr;
    }

    /**
     * Returns the latitude text unparsed; Double.parseDouble on it throws for null and fails for
     * empty or non-numeric text.
     */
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

    /**
     * Returns 0 when the value was never set.
     */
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
     * Returns 0 if setId was never called, whichever constructor built the bean.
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
     * Returns the text given to setOrder_money or to the short constructor, without parsing.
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

    /**
     * Status is a plain String, so callers compare it with equals against their own values; this
     * class defines no constants for it.
     */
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
     * Non-null only if a value was passed to the short constructor or set afterwards.
     */
    public String getRoute_id() {
        return route_id;
    }

    public void setRoute_id(String route_id) {
        this.route_id = route_id;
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

    public String getUp_elefence_id() {
        return up_elefence_id;
    }

    public void setUp_elefence_id(String up_elefence_id) {
        this.up_elefence_id = up_elefence_id;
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


    /**
     * Fills only route_id, order_time, order_money and up_region_code; every other String stays
     * null and every int stays 0. Example: after new MimeTripListBean("12", "a", "30.5", "b"),
     * getOrder_money() returns "30.5", getId() returns 0 and getDown_addr() returns null.
     */
    public MimeTripListBean(String route_id, String order_time, String order_money, String up_region_code) {
        this.route_id = route_id;
        this.order_time = order_time;
        this.order_money = order_money;
        this.up_region_code = up_region_code;
    }

    /**
     * Declared explicitly because adding the four-argument constructor removes Java's implicit
     * no-argument one, and code that builds the bean empty and then calls setters needs it.
     */
    public MimeTripListBean() {
    }

    /**
     * Prints most fields on one line for logs, but leaves out seatData, fenceTime, seats,
     * optimalFeeId, seatStatus, seat, up_elefence_id and down_elefence_id, so those have to be
     * read through their getters when debugging.
     */
    @Override
    public String toString() {
        return "MimeTripListBean{" +
                "car_model_colour='" + car_model_colour + '\'' +
                ", cy_leave_word_id='" + cy_leave_word_id + '\'' +
                ", cy_pj_id='" + cy_pj_id + '\'' +
                ", down_addr='" + down_addr + '\'' +
                ", down_lat='" + down_lat + '\'' +
                ", down_lon='" + down_lon + '\'' +
                ", down_region_code='" + down_region_code + '\'' +
                ", driver_grade='" + driver_grade + '\'' +
                ", driver_head='" + driver_head + '\'' +
                ", driver_name='" + driver_name + '\'' +
                ", driver_order_id=" + driver_order_id +
                ", driver_order_numb='" + driver_order_numb + '\'' +
                ", evaluate='" + evaluate + '\'' +
                ", go_off='" + go_off + '\'' +
                ", id=" + id +
                ", leave_word='" + leave_word + '\'' +
                ", on_bus_numb='" + on_bus_numb + '\'' +
                ", on_bus_time='" + on_bus_time + '\'' +
                ", orderTimeEnd='" + orderTimeEnd + '\'' +
                ", orderTimeStart='" + orderTimeStart + '\'' +
                ", order_money='" + order_money + '\'' +
                ", order_source_type='" + order_source_type + '\'' +
                ", order_status='" + order_status + '\'' +
                ", order_time='" + order_time + '\'' +
                ", order_type='" + order_type + '\'' +
                ", others_name='" + others_name + '\'' +
                ", others_tel='" + others_tel + '\'' +
                ", pas_id=" + pas_id +
                ", passenger_head='" + passenger_head + '\'' +
                ", passenger_name='" + passenger_name + '\'' +
                ", pay_type='" + pay_type + '\'' +
                ", pj_score='" + pj_score + '\'' +
                ", plate_num='" + plate_num + '\'' +
                ", print_invoice='" + print_invoice + '\'' +
                ", road_haul='" + road_haul + '\'' +
                ", route_id='" + route_id + '\'' +
                ", sendMsgFlag='" + sendMsgFlag + '\'' +
                ", sj_tel='" + sj_tel + '\'' +
                ", up_addr='" + up_addr + '\'' +
                ", up_lat='" + up_lat + '\'' +
                ", up_lon='" + up_lon + '\'' +
                ", up_region_code='" + up_region_code + '\'' +
                ", yh_money='" + yh_money + '\'' +
                ", cancel_reason='" + cancel_reason + '\'' +
                ", waitFlag='" + waitFlag + '\'' +
                ", tid='" + tid + '\'' +
                ", trid='" + trid + '\'' +
                ", strategyId='" + strategyId + '\'' +
                ", receiveOrder='" + receiveOrder + '\'' +
                ", high_fee='" + high_fee + '\'' +
                ", road_bridge_fee='" + road_bridge_fee + '\'' +
                ", park_fee='" + park_fee + '\'' +
                ", orther_fee='" + orther_fee + '\'' +
                ", order_fee='" + order_fee + '\'' +
                ", pay_result='" + pay_result + '\'' +
                ", pay_refund='" + pay_refund + '\'' +
                ", feeId='" + feeId + '\'' +
                ", payment=" + payment +
                ", moreAndLess=" + moreAndLess +
                ", preAddAmount='" + preAddAmount + '\'' +
                ", lessPrice=" + lessPrice +
                ", freeType=" + freeType +
                '}';
    }


}
