/*
 * Single-method callback that receives one PayResult object.
 */
package com.torvira.youe.api;

public interface OnPayResultListener {

    void OnPayResult(PayResult payResult);
}
