/*
 * Empty final class with no fields or methods.
 */
package com.renvevel.aiproforremote.ait.dashcamassist;

public final class App_ComponentTreeDeps {
}
