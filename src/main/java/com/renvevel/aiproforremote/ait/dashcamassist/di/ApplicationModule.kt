/*
 * Dagger module for app-wide dependencies: it casts the injected Application to App and exposes
 * the OkHttpClient and ApiService obtained from NetworkManager as component singletons.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.di

import android.app.Application

import com.renvevel.aiproforremote.ait.dashcamassist.App
import com.renvevel.aiproforremote.ait.dashcamassist.data.ApiService
import com.renvevel.aiproforremote.ait.dashcamassist.manager.NetworkManager

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import okhttp3.OkHttpClient

/**
 * 应用模块
 * 提供全局单例依赖注入
 */
@Module
class ApplicationModule {
    
    /**
     * 提供 Application 实例
     */
    @Provides
    fun provideApplication(application: Application): App {
        // The cast throws ClassCastException if the bound Application is not an App.
        return application as App
    }
    
    /**
     * 提供 OkHttpClient 单例
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient = NetworkManager.getOkHttpClient()
    
    /**
     * 提供 ApiService 单例
     */
    @Provides
    @Singleton
    fun provideApiService(): ApiService = NetworkManager.getApiService()
}
