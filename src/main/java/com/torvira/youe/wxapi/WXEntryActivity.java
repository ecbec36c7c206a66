/*
 * Inherits all behaviour from umeng's WXCallbackActivity and adds no code of its own.
 */
package com.torvira.youe.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
