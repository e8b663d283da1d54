/*
 * Routes the whole process's traffic onto a Wi-Fi or cellular network that has internet
 * capability. init must run first to obtain the ConnectivityManager, and without it the bind calls
 * do nothing. Each bind request registers a callback that binds the process once a matching
 * network becomes available. It unregisters the previous request's callback first, so only the
 * latest request stays active.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

/**
 * 工具类：将进程绑定到指定类型的网络
 */
object NetworkUtil {
    private var connectivityManager: ConnectivityManager? = null
    // 上一次请求的回调，再次绑定时先注销
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    fun init(context: Context) {
        if (connectivityManager == null) {
            //初始化ConnectivityManager
            connectivityManager =
                context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        }
    }

    //绑定进程网络环境-Wi-Fi
    fun bindProcess2Wifi() {
        bindProcessToNetwork(NetworkCapabilities.TRANSPORT_WIFI)
    }

    //绑定进程网络环境-蜂窝
    fun bindProcess2Cellular() {
        bindProcessToNetwork(NetworkCapabilities.TRANSPORT_CELLULAR)
    }

    // 绑定进程到特定网络
    private fun bindProcessToNetwork(transport: Int) {
        if (connectivityManager == null) return
        val builder = NetworkRequest.Builder()
        builder.addTransportType(transport).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        val networkRequest = builder.build()

        //onAvailable中进行应用网络与目标网络绑定，Api 23及以上可用
        val connectivityCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                connectivityManager!!.bindProcessToNetwork(network)
            }
        }
        //请求目标网络，网络可用时在回调中绑定进程
        networkCallback?.let { connectivityManager!!.unregisterNetworkCallback(it) }
        networkCallback = connectivityCallback
        connectivityManager!!.requestNetwork(networkRequest, connectivityCallback)

    }

}
