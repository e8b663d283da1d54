/*
 * Checks the albums tab: the local tab counts the phone's saved files, the camera tab shows front
 * plus rear counts as the camera reports them, and each camera category opens its list. openAlbums
 * joins the camera's Wi-Fi, waits until the detected device matches the camera's project value,
 * writes one JPEG into the local picture folder and opens the dashboard. open drives one category:
 * it sets the camera's "Playback" to exit, clicks, waits for "enter" and the first page of files,
 * then checks that going back sends "exit" again.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.ui.dashboard;

import static com.renvevel.aiproforremote.ait.dashcamassist.CameraWifi.await;
import static com.renvevel.aiproforremote.ait.dashcamassist.CameraWifi.shown;
import static com.renvevel.aiproforremote.ait.dashcamassist.CameraWifi.destination;
import static com.renvevel.aiproforremote.ait.dashcamassist.CameraWifiRunner.CAMERA;
import static com.renvevel.aiproforremote.ait.dashcamassist.data.repository.DvrFilePagingSource.PAGE_SIZE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.renvevel.aiproforremote.ait.dashcamassist.CameraWifi;
import com.renvevel.aiproforremote.ait.dashcamassist.CameraWifiRunner;
import com.renvevel.aiproforremote.ait.dashcamassist.MainActivity;
import com.renvevel.aiproforremote.ait.dashcamassist.R;
import com.renvevel.aiproforremote.ait.dashcamassist.manager.DeviceManager;
import com.renvevel.aiproforremote.ait.dashcamassist.util.GlobalData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(CameraWifiRunner.class)
public class DashboardFragmentTest {
    private MainActivity activity;

    @Before
    public void openAlbums() throws IOException {
        CameraWifi.join(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Device detection has found the camera's model.
        String model = CAMERA.get("Camera.Menu.sys.info.proj");
        // The device class's simple name must end with the project value; for example a project of
        // 2608 matches DashCam2608.
        assertTrue(await(() -> DeviceManager.getInstance().getDevice().getClass().getSimpleName().endsWith(model)));
        // One photo already saved on the phone.
        try (FileOutputStream out = new FileOutputStream(new File(GlobalData.getLocalPictureDir(), "saved.JPG"))) {
            // An 8x8 bitmap is enough to give the thumbnail a real image to load.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        activity.findViewById(R.id.navigation_dashboard).performClick();
        assertTrue(await(() -> destination(activity) == R.id.navigation_dashboard));
    }

    @Test
    public void localAndCameraTabsShowCountsAndEachCameraCategoryOpensInPlayback() {
        // Local tab: counts of the phone's folders and the first photo as the thumbnail.
        assertTrue(await(() -> text(R.id.tv_photo_title).equals("Photos(1)")));
        assertEquals("Videos(0)", text(R.id.tv_video_title));
        ImageView photo = (ImageView) shown(activity, R.id.iv_photo);
        // The thumbnail counts as loaded only when its drawable was not created from dvrpic2.
        assertTrue(await(() -> photo.getDrawable() != null
                && shadowOf(photo.getDrawable()).getCreatedFromResId() != R.drawable.dvrpic2));

        // Camera tab: front plus rear counts as the camera reports them.
        shown(activity, R.id.DVR_album).performClick();
        // The camera's counts arrive after the click, so the photo title is awaited; once it
        // matches, the other titles are read directly.
        assertTrue(await(() -> text(R.id.tv_photo_title).equals("Photos(" + count("Photo") + ")")));
        assertEquals("Videos(" + count("Normal") + ")", text(R.id.tv_video_title));
        assertEquals("Event videos(" + count("Event") + ")", text(R.id.tv_event_title));

        // Each category puts the camera into playback, then lists that category's files.
        open(R.id.iv_photo, R.id.dvrPhotoFragment, R.id.photo_recycler_view, "Photos", firstPage("Photo"));
        open(R.id.iv_event, R.id.dvrVideoFragment, R.id.list, "Event videos", firstPage("Event"));
        open(R.id.iv_parking, R.id.dvrVideoFragment, R.id.list, "Parking videos", firstPage("Park"));
        open(R.id.iv_time_lpase, R.id.dvrVideoFragment, R.id.list, "Time-lapse", firstPage("TimeLaspe"));
        open(R.id.iv_video, R.id.dvrVideoFragment, R.id.list, "Videos", firstPage("Normal"));
    }

    private void open(int button, int screen, int list, String title, int files) {
        // Set to exit first, so the wait below can only pass after the click sent the enter
        // command.
        CAMERA.set("Playback", "exit");
        shown(activity, button).performClick();
        assertTrue(await(() -> destination(activity) == screen && "enter".equals(CAMERA.get("Playback"))));
        assertEquals(title, text(R.id.tv_title));
        // The title is the assert message, so a failing category is named in the report.
        assertTrue(title, await(() -> items(list) == files));
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Going back must set playback to exit, the state the next open call starts from.
        assertTrue(await(() -> destination(activity) == R.id.navigation_dashboard && "exit".equals(CAMERA.get("Playback"))));
    }

    private int items(int list) {
        // Only the first adapter inside the ConcatAdapter is counted.
        return ((ConcatAdapter) ((RecyclerView) shown(activity, list)).getAdapter()).getAdapters().get(0).getItemCount();
    }

    /** The first dir page: up to 16 files of the front camera, then up to 16 of the rear one. */
    private static int firstPage(String key) {
        // Example: 20 front and 5 rear files with a page size of 16 give 16 + 5 = 21 items.
        return Math.min(PAGE_SIZE, number(key + "Front")) + Math.min(PAGE_SIZE, number(key + "Rear"));
    }

    private static int number(String key) {
        // Integer.parseInt throws NumberFormatException when the camera has no value for the key,
        // which fails the test.
        return Integer.parseInt(CAMERA.get("Camera.DBFileNum." + key));
    }

    private static int count(String key) {
        // The full total with no page limit, matching the totals in the tab titles.
        return Integer.parseInt(CAMERA.get("Camera.DBFileNum." + key + "Front"))
                + Integer.parseInt(CAMERA.get("Camera.DBFileNum." + key + "Rear"));
    }

    private String text(int id) {
        return ((TextView) shown(activity, id)).getText().toString();
    }
}
