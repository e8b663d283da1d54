/*
 * Overrides nothing, so every DvrDevice answer comes from the interface defaults.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.device;

public class UnknownDevice implements DvrDevice {
}
