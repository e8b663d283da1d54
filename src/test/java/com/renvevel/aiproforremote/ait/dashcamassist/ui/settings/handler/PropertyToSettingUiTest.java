package com.renvevel.aiproforremote.ait.dashcamassist.ui.settings.handler;

import static com.renvevel.aiproforremote.ait.dashcamassist.ui.settings.handler.PropertyToSettingUi.PROPERTY_VALUE_2;
import static com.renvevel.aiproforremote.ait.dashcamassist.ui.settings.handler.PropertyToSettingUi.PROPERTY_VALUE_5;
import static com.renvevel.aiproforremote.ait.dashcamassist.ui.settings.handler.PropertyToSettingUi.PROPERTY_VALUE_7;
import static com.renvevel.aiproforremote.ait.dashcamassist.ui.settings.handler.PropertyToSettingUi.PROPERTY_VALUE_9;
import static com.renvevel.aiproforremote.ait.dashcamassist.ui.settings.handler.PropertyToSettingUi.searchStrInArray;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Each index is the position the settings screen selects for a camera value; reordering the
 * entries of a PROPERTY_VALUE_ array moves that selection and fails here.
 */
public class PropertyToSettingUiTest {
    @Test
    public void cameraValuesMapToTheIndexesTheScreenShows() {
        // Whole-value matches, whatever the case the camera uses.
        assertEquals(1, searchStrInArray("ON", PROPERTY_VALUE_2));
        assertEquals(1, searchStrInArray("on", PROPERTY_VALUE_2));
        assertEquals(0, searchStrInArray("OFF", PROPERTY_VALUE_2));
        // The G-sensor levels run backwards: LEVEL4 is the lowest sensitivity.
        assertEquals(1, searchStrInArray("LEVEL4", PROPERTY_VALUE_7));
        assertEquals(3, searchStrInArray("LEVEL0", PROPERTY_VALUE_7));
        assertEquals(2, searchStrInArray("3840x2160p30", PROPERTY_VALUE_9));
        // Volume levels are patterns on the last digits: 1-4 low, 5-7 medium, 8-10 high.
        assertEquals(0, searchStrInArray("OFF", PROPERTY_VALUE_5));
        assertEquals(1, searchStrInArray("VOL1", PROPERTY_VALUE_5));
        assertEquals(1, searchStrInArray("VOL4", PROPERTY_VALUE_5));
        assertEquals(2, searchStrInArray("VOL5", PROPERTY_VALUE_5));
        assertEquals(2, searchStrInArray("VOL7", PROPERTY_VALUE_5));
        assertEquals(3, searchStrInArray("VOL8", PROPERTY_VALUE_5));
        // VOL10 begins like VOL1 yet must land in the high range, so the match cannot stop at the
        // first digit after VOL.
        assertEquals(3, searchStrInArray("VOL10", PROPERTY_VALUE_5));
        // No value, or one that matches nothing, falls back to the first entry.
        assertEquals(0, searchStrInArray(null, PROPERTY_VALUE_2));
        assertEquals(0, searchStrInArray("AUTO", PROPERTY_VALUE_7));
        // A null array gives 0 as well, not an exception.
        assertEquals(0, searchStrInArray("ON", null));
    }
}
