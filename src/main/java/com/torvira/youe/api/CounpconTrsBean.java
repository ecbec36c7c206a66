package com.torvira.youe.api;

/**
 * Reply of the point-to-coupon exchanges (coupconTrans, integralExchangeCouponCode); only code and
 * msg are read.
 */
public class CounpconTrsBean extends BaseCode {
}
