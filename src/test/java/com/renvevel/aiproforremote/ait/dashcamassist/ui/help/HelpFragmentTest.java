/*
 * Opens Help from the settings tab, checks that two question and answer pairs are visible and show
 * their string resources, then returns through the screen's back button. Only questions 7 and 13
 * are sampled, and the controller is kept so close can end the activity after the test.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.ui.help;

import static com.renvevel.aiproforremote.ait.dashcamassist.CameraWifi.await;
import static com.renvevel.aiproforremote.ait.dashcamassist.CameraWifi.destination;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.renvevel.aiproforremote.ait.dashcamassist.CameraWifi;
import com.renvevel.aiproforremote.ait.dashcamassist.CameraWifiRunner;
import com.renvevel.aiproforremote.ait.dashcamassist.MainActivity;
import com.renvevel.aiproforremote.ait.dashcamassist.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Help, opened from the settings, shows its questions with their answers and goes back. */
@RunWith(CameraWifiRunner.class)
public class HelpFragmentTest {
    private ActivityController<MainActivity> controller;

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    @Test
    public void helpShowsQuestionsAndAnswers() {
        CameraWifi.join(RuntimeEnvironment.getApplication());
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        activity.findViewById(R.id.navigation_settings).performClick();
        // Waits for the settings layout to contain the help row before clicking it.
        assertTrue(await(() -> activity.findViewById(R.id.cl_help) != null));
        activity.findViewById(R.id.cl_help).performClick();
        assertTrue(await(() -> destination(activity) == R.id.helpFragment));

        // Each row holds a question's view id and string id, then its answer's view id and string
        // id.
        int[][] pairs = {{R.id.question7, R.string.question7, R.id.answer7, R.string.answer7},
                {R.id.question13, R.string.question13, R.id.answer13, R.string.answer13}};
        for (int[] pair : pairs) {
            // Steps by 2, so i is 0 for the question and 2 for the answer, and pair[i + 1] is the
            // string that view must show.
            for (int i = 0; i < 4; i += 2) {
                TextView text = activity.findViewById(pair[i]);
                assertEquals(View.VISIBLE, text.getVisibility());
                assertEquals(activity.getString(pair[i + 1]), text.getText().toString());
            }
        }

        activity.findViewById(R.id.help_actionbar_btn_back).performClick();
        assertTrue(await(() -> destination(activity) == R.id.navigation_settings));
    }
}
