package com.okhttputils;

/**
 * Marks a class that sends requests with request codes and gets them back through
 * ARequestCallback.
 */
public interface RequestConstant {
}
