package com.torvira.youe.citycar.model;

/**
 * Answer of updateAccountImei (the device bound to the account); the screens read none of its
 * fields.
 */
public class UpdateAccountBean {
}
