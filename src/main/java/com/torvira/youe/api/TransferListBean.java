/*
 * Holds one row of a transfer list: departure and destination addresses, departure time, an id,
 * and several status and type codes. Each is kept behind a plain getter/setter pair that stores
 * values unchanged.
 */
package com.torvira.youe.api;

/**
 * 私家租赁列表
 */
public class TransferListBean {


    /**
     * down_addr : 易游屯美术馆(红旗街)
     * go_off : 2017-07-15 11:16
     * id : 93358629331534105602170
     * order_status : 91
     * order_type : 3
     * taxi_status : 5
     * up_addr : 长白国际钟表城西北门(B区西北门)
     */

    private String down_addr;
    /**
     * go_off and id are text, as in the sample above. order_status, taxi_status and transfer_type
     * are ints, while order_type is a String even though its sample value is a bare number.
     */
    private String go_off;
    private String id;
    private int order_status;
    private String order_type;
    private int taxi_status;
    /**
     * transfer_type does not appear in the sample above, and it reads 0 whenever it is never set.
     */
    private int transfer_type;
    private String up_addr;

    public String getDown_addr() {
        return down_addr;
    }

    public void setDown_addr(String down_addr) {
        this.down_addr = down_addr;
    }

    public String getGo_off() {
        return go_off;
    }

    public void setGo_off(String go_off) {
        this.go_off = go_off;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public int getTaxi_status() {
        return taxi_status;
    }

    public void setTaxi_status(int taxi_status) {
        this.taxi_status = taxi_status;
    }

    public int getTransfer_type() {
        return transfer_type;
    }

    public void setTransfer_type(int transfer_type) {
        this.transfer_type = transfer_type;
    }

    public String getUp_addr() {
        return up_addr;
    }

    public void setUp_addr(String up_addr) {
        this.up_addr = up_addr;
    }
}
