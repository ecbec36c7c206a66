package com.torvira.youe.api;

/**
 * Reply of receiveGoods and cancleShopOrder; only code is read.
 */
public class ReceiveGoodsBean extends BaseCode {
}
