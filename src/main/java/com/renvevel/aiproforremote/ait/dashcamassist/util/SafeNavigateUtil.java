/*
 * Wraps NavController.navigate so that an action id not reachable from the current destination is
 * ignored instead of followed, and any exception thrown during navigation is printed and
 * swallowed.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.util;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

//安全导航工具类，当前页面没有该 action 时不导航
public class SafeNavigateUtil {
    public static void navigate(NavController navController, int actionId) {
        navigate(navController, actionId, null);
    }

    public static void navigate(NavController navController, int actionId, Bundle args) {
        NavDestination currentDestination = navController.getCurrentDestination();
        // getAction also searches the destination's parent graphs, so global actions pass this
        // check; a null here ends the call quietly.
        if (currentDestination.getAction(actionId) == null)
            return;
        try {
            // Null args select the overload without a Bundle.
            if (args != null) {
                navController.navigate(actionId, args);
            }else {
                navController.navigate(actionId);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
