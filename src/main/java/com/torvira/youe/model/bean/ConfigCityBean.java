/*
 * Holds two city feature switches as primitive ints. A missing value reads as 0, which for fastCar
 * means the feature is off.
 */
package com.torvira.youe.model.bean;

public class ConfigCityBean {

    /**
     * fastCar : 0
     * qrCodeEnable : 1
     */

    private int fastCar;  //拼快车功能  0不开启  1开启
    private int qrCodeEnable;   //二维码功能

    public int getFastCar() {
        return fastCar;
    }

    public void setFastCar(int fastCar) {
        this.fastCar = fastCar;
    }

    public int getQrCodeEnable() {
        return qrCodeEnable;
    }

    public void setQrCodeEnable(int qrCodeEnable) {
        this.qrCodeEnable = qrCodeEnable;
    }
}
