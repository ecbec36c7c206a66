package com.torvira.youe.map.lib;

/**
 * Location result callbacks. RegeocodeTask only ever calls onRegecodeGet.
 */
public interface OnLocationGetListener {

    /**
     * 地理编码定位结果回调
     *
     * @param positionEntity
     */
    void onRegecodeGet(PositionEntity positionEntity);

    /**
     * 初始定位结果回调
     *
     * @param positionEntity
     */
    void onLocationGet(PositionEntity positionEntity);
}
