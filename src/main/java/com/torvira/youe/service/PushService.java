/*
 * Registers a JPush common-service subclass with no added behavior.
 */
package com.torvira.youe.service;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
    public PushService() {

    }
}
