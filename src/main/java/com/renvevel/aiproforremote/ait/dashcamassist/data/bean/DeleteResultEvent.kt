package com.renvevel.aiproforremote.ait.dashcamassist.data.bean

// 删除结果事件
data class DeleteResultEvent @JvmOverloads constructor(
    val isSuccess: Boolean,
    val count : Int = 0,
)
