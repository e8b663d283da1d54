/*
 * Three small static helpers: one checks whether the active network is validated for internet use,
 * one turns a millisecond count into a minutes:seconds string, and one runs a Runnable on an
 * RxJava IO thread after an optional delay.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.BiConsumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class CommonUtil {

  public static boolean isNetSystemUsable(Context context) {
    boolean isNetUsable = false;
    ConnectivityManager manager = (ConnectivityManager) context.
        getSystemService(Context.CONNECTIVITY_SERVICE);

    // When no capabilities come back, the result stays false. VALIDATED means the system has
    // confirmed that this network really reaches the internet, not just that a link is up.
    NetworkCapabilities networkCapabilities =
        manager.getNetworkCapabilities(manager.getActiveNetwork());
    if (networkCapabilities != null) {
      isNetUsable = networkCapabilities
          .hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }

    return isNetUsable;
  }

  /**
   * Only minutes and seconds are returned, each padded to two digits, after whole hours are taken
   * away and fractions of a second dropped. For example, 3,725,900 ms is 1 h, 2 min and 5.9 s,
   * which gives "02:05".
   */
  public static String getMediaTime(int milliSeconds) {
    String hours = String.valueOf(milliSeconds / (60 * 60 * 1000));
    milliSeconds -= Integer.valueOf(hours) * (60 * 60 * 1000);
    String minutes = String.valueOf(milliSeconds / (60 * 1000));
    milliSeconds -= Integer.valueOf(minutes) * (60 * 1000);
    String seconds = String.valueOf(milliSeconds / 1000);

    if (Integer.valueOf(hours) < 10) {
      hours = "0" + hours;
    }
    if (Integer.valueOf(minutes) < 10) {
      minutes = "0" + minutes;
    }
    if (Integer.valueOf(seconds) < 10) {
      seconds = "0" + seconds;
    }
    return minutes + ":" + seconds;
  }

  public static void runWithIoThread(Runnable runnable) {
    runWithIoThread(runnable, 0);
  }

  /**
   * io线程执行任务
   */
  @SuppressLint("CheckResult")
  public static void runWithIoThread(Runnable runnable, long delayTime) {
    // By default, delay waits on RxJava's computation scheduler, and observeOn moves the callback
    // onto an IO thread. The returned Disposable is discarded, so a scheduled task cannot be
    // cancelled, and anything the Runnable throws is printed rather than rethrown.
    Single.just(runnable)
        .delay(delayTime, TimeUnit.MILLISECONDS)
        .subscribeOn(Schedulers.io()) // 被观察者运行在io线程
        .observeOn(Schedulers.io())
        .subscribe(new BiConsumer<Runnable, Throwable>() {
          @Override
          public void accept(Runnable runnable, Throwable throwable) {
            // runnable is null only when the Single reports an error, and then nothing runs.
            if (runnable != null) {
              try {
                runnable.run();
              } catch (Exception e) {
                e.printStackTrace();
              }
            }
          }
        });

  }
}
