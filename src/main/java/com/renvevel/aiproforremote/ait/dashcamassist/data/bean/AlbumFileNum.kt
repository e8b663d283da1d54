package com.renvevel.aiproforremote.ait.dashcamassist.data.bean

import com.google.gson.annotations.SerializedName

/**
 * 相册文件数量统计数据类
 */
data class AlbumFileNum(
    /** 照片前摄文件数量 */
    @SerializedName("Camera.DBFileNum.PhotoFront")
    val photoFront: Int = 0,
    
    /** 照片后摄文件数量 */
    @SerializedName("Camera.DBFileNum.PhotoRear")
    val photoRear: Int = 0,
    
    /** 普通视频前摄文件数量 */
    @SerializedName("Camera.DBFileNum.NormalFront")
    val normalFront: Int = 0,
    
    /** 普通视频后摄文件数量 */
    @SerializedName("Camera.DBFileNum.NormalRear")
    val normalRear: Int = 0,
    
    /** 事件视频前摄文件数量 */
    @SerializedName("Camera.DBFileNum.EventFront")
    val eventFront: Int = 0,
    
    /** 事件视频后摄文件数量 */
    @SerializedName("Camera.DBFileNum.EventRear")
    val eventRear: Int = 0,
    
    /** 停车监控视频前摄文件数量 */
    @SerializedName("Camera.DBFileNum.ParkFront")
    val parkFront: Int = 0,
    
    /** 停车监控视频后摄文件数量 */
    @SerializedName("Camera.DBFileNum.ParkRear")
    val parkRear: Int = 0,
    
    /** 缩时录像前摄文件数量 */
    @SerializedName("Camera.DBFileNum.TimeLaspeFront")
    val timeLapseFront: Int = 0,
    
    /** 缩时录像后摄文件数量 */
    @SerializedName("Camera.DBFileNum.TimeLaspeRear")
    val timeLapseRear: Int = 0
)
