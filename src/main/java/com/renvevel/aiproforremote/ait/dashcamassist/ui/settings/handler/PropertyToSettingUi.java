/*
 * Holds ordered value tables that convert between the strings a dashcam reports or accepts and the
 * integer indices that the settings UI stores. A value's index in its table is its UI position.
 * searchStrInArray does the reverse lookup: it lowercases both sides and treats each table entry
 * as a regular expression that must match the whole string.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.ui.settings.handler;

import java.util.Locale;

public class PropertyToSettingUi {
    //OFF/LEVEL0/LEVEL2/LEVEL4
    public static final String[] PROPERTY_VALUE_1 = {
            "OFF","LEVEL0","LEVEL2","LEVEL4"
    };
    //OFF/ON
    public static final String[] PROPERTY_VALUE_2 = {
            "OFF","ON"
    };
    //1MIN/2MIN/3MIN
    public static final String[] PROPERTY_VALUE_3 = {
            "1MIN","2MIN","3MIN"
    };
    //1MIN/3MIN/5MIN
    public static final String[] PROPERTY_VALUE_4 = {
            "1MIN","3MIN","5MIN"
    };
    //OFF/.*[1-4]$/.*[5-7]$/.*[8-91][0-9]{0,1}$
    public static final String[] PROPERTY_VALUE_5 = {
            "OFF",".*[1-4]$",".*[5-7]$",".*[8-91][0-9]{0,1}$"
    };
    //OFF/VOL4/VOL7/VOL10
    public static final String[] PROPERTY_VALUE_6 = {
            "OFF","VOL4","VOL7","VOL10"
    };

    //OFF/LEVEL4/LEVEL2/LEVEL0
    public static final String[] PROPERTY_VALUE_7 = {
            "OFF","LEVEL4","LEVEL2","LEVEL0"
    };
    //OFF/LOW/MID/HIGH
    public static final String[] PROPERTY_VALUE_8 = {
            "OFF","LOW","MID","HIGH"
    };
    //1920x1080P30/2560x1440P30/3840x2160P30
    public static final String[] PROPERTY_VALUE_9 = {
            "1920x1080P30","2560x1440P30","3840x2160P30"
    };

    /**
     * 从string的数组中找到string第一次出现的下标
     */
    public static int searchStrInArray(String string, String[] strs){
        // A null string or null table gives index 0, the same result as a miss, so callers cannot
        // tell either case apart from a real match on the first entry.
        if(string ==null || strs == null){
            return 0;
        }
        for(int i=0;i<strs.length; i++){
            // Entries are patterns, not literals. For example, "VOL6" against PROPERTY_VALUE_5
            // becomes "vol6": it fails "off" and ".*[1-4]$", then matches ".*[5-7]$", giving 2.
            // "Level2" against PROPERTY_VALUE_7 gives 2.
            if(string.toLowerCase(Locale.ROOT).matches(strs[i].toLowerCase(Locale.ROOT))){
                return i;
            }
        }
        // A miss falls back to the first entry, which is "OFF" in most tables.
        return 0;
    }
}
