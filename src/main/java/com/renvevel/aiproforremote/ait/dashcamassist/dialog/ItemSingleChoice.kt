/*
 * Mutable row model for a single-choice list; key is the label shown.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.dialog

data class ItemSingleChoice(    var key: String,
                             var value: String ,
var isChecked: Boolean = false)
