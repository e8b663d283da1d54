/*
 * Empty ViewModel that MainActivity obtains but holds no state.
 */
package com.renvevel.aiproforremote.ait.dashcamassist;

import androidx.lifecycle.ViewModel;

public class MainViewModel extends ViewModel {
}
