/*
 * Callback with no arguments and no result, used to signal that something happened.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.listener;

public interface VoidCallback
{
    public void call();
}
