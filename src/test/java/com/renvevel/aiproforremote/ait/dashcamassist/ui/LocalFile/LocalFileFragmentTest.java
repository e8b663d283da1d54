/*
 * Robolectric tests of the phone-side album, which lists files saved in the app's local picture
 * and video folders. start joins the simulated camera's Wi-Fi, launches MainActivity and waits
 * until a device model has been chosen. It then writes two photos and one video into the local
 * folders and opens the dashboard tab. Each test enters through the photo or video tile and reads
 * the grid through files() and row(). The sizes the tests expect, two photos and one video, depend
 * on the files start writes.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.ui.LocalFile;

import static com.renvevel.aiproforremote.ait.dashcamassist.CameraWifi.latestToast;
import static com.renvevel.aiproforremote.ait.dashcamassist.CameraWifi.await;
import static com.renvevel.aiproforremote.ait.dashcamassist.CameraWifi.shown;
import static com.renvevel.aiproforremote.ait.dashcamassist.CameraWifi.destination;
import static com.renvevel.aiproforremote.ait.dashcamassist.CameraWifiRunner.CAMERA;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.renvevel.aiproforremote.ait.dashcamassist.CameraWifi;
import com.renvevel.aiproforremote.ait.dashcamassist.CameraWifiRunner;
import com.renvevel.aiproforremote.ait.dashcamassist.MainActivity;
import com.renvevel.aiproforremote.ait.dashcamassist.R;
import com.renvevel.aiproforremote.ait.dashcamassist.dialog.CustomDialog;
import com.renvevel.aiproforremote.ait.dashcamassist.manager.DeviceManager;
import com.renvevel.aiproforremote.ait.dashcamassist.player.ExoPlayerFragment;
import com.renvevel.aiproforremote.ait.dashcamassist.util.GlobalData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

/** The files saved on the phone, opened from the albums' local tab. */
@RunWith(CameraWifiRunner.class)
public class LocalFileFragmentTest {
    /**
     * Created in start and read by every helper.
     */
    private MainActivity activity;

    @Before
    public void start() throws IOException {
        CameraWifi.join(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String model = CAMERA.get("Camera.Menu.sys.info.proj");
        // The albums need a chosen device; its class name ends in the camera's project number, so
        // the wait ends once that model is picked.
        assertTrue(await(() -> DeviceManager.getInstance().getDevice().getClass().getSimpleName().endsWith(model)));
        // Two photos and a video saved earlier (downloads land in these folders).
        for (String name : new String[]{"2026_1212_080000_F.JPG", "2026_1212_080100_R.JPG"}) {
            // Each photo holds only the two JPEG start-of-image bytes.
            Files.write(new File(GlobalData.getLocalPictureDir(), name).toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8});
        }
        // The video is 16 zero bytes; only its name and place are checked.
        Files.write(new File(GlobalData.getLocalVideoDir(), "2026_1212_080000_F.MP4").toPath(), new byte[16]);
        activity.findViewById(R.id.navigation_dashboard).performClick();
        assertTrue(await(() -> destination(activity) == R.id.navigation_dashboard));
    }

    @Test
    public void photosOpenInThePagerShareAndDelete() {
        shown(activity, R.id.iv_photo).performClick();
        // Both photos written in start must be listed before a row is tapped.
        assertTrue(await(() -> destination(activity) == R.id.LocalFileFragment && files().size() == 2));
        assertEquals("Photos", ((TextView) shown(activity, R.id.tv_title)).getText().toString());

        // A tap opens the photo pager on that photo.
        File second = files().get(1);
        row(1).performClick();
        // The pager's title is the file name without ".JPG".
        assertTrue(await(() -> destination(activity) == R.id.DisplayPhotoFragment
                && second.getName().replace(".JPG", "").equals(((TextView) shown(activity, R.id.pictureplayerbar_title)).getText().toString())));
        // Going back returns to the grid with both photos still there.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(await(() -> destination(activity) == R.id.LocalFileFragment && files().size() == 2));

        // Share one photo to another app.
        shown(activity, R.id.iv_right).performClick();
        File first = files().get(0);
        row(0).performClick();
        shown(activity, R.id.btn_share).performClick();
        // Share starts a chooser that wraps the ACTION_SEND intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        // The shared stream's URI ends in the selected file's name.
        assertTrue(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).toString().endsWith(first.getName()));

        // Delete it from the phone.
        shown(activity, R.id.btn_delete).performClick();
        ((CustomDialog) ShadowDialog.getLatestDialog()).binding.positiveButton.performClick();
        toast("1 file(s) deleted");
        // The file is gone from disk, and the grid keeps only the other photo.
        assertFalse(first.exists());
        assertTrue(await(() -> files().size() == 1 && files().get(0).equals(second)));
    }

    @Test
    public void aVideoPlaysFromThePhone() {
        shown(activity, R.id.iv_video).performClick();
        assertTrue(await(() -> destination(activity) == R.id.LocalFileFragment && files().size() == 1));
        row(0).performClick();
        assertTrue(await(() -> destination(activity) == R.id.DisplayVideoFragment && playing() != null));
        assertEquals(Uri.fromFile(new File(GlobalData.getLocalVideoDir(), "2026_1212_080000_F.MP4")).toString(), playing());
    }

    @Test
    public void deletingWithNothingSelectedAsksForAFile() {
        shown(activity, R.id.iv_photo).performClick();
        assertTrue(await(() -> destination(activity) == R.id.LocalFileFragment && files().size() == 2));
        shown(activity, R.id.iv_right).performClick();
        assertEquals(View.VISIBLE, shown(activity, R.id.ll_function).getVisibility());
        // Deleting with nothing selected shows the toast and closes the function bar without
        // deleting anything.
        shown(activity, R.id.btn_delete).performClick();
        toast("Select at least one file");
        assertEquals(View.GONE, shown(activity, R.id.ll_function).getVisibility());
        // Both photos stay in the picture folder.
        assertEquals(2, GlobalData.getLocalPictureDir().listFiles().length);
    }

    private String playing() {
        ExoPlayerFragment player = ((FragmentContainerView) shown(activity, R.id.player)).getFragment();
        // Returns null until both the player and its media item exist, so await can keep checking
        // it.
        return player.getPlayer() == null || player.getPlayer().getCurrentMediaItem() == null ? null
                : player.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString();
    }

    /** Waits for this toast (blankj's ToastUtils puts its text in the toast's own view). */
    private static void toast(String text) {
        assertTrue(text, await(() -> text.equals(latestToast())));
    }

    /** A cell of the grid as laid out on the screen. */
    private View row(int position) {
        // A view holder exists only once the cell is laid out, so the test waits for it.
        assertTrue(await(() -> grid().findViewHolderForAdapterPosition(position) != null));
        return grid().findViewHolderForAdapterPosition(position).itemView;
    }

    private List<File> files() {
        // Reads the file list the adapter holds rather than the folder on disk.
        return ((LocalFileAdapter) grid().getAdapter()).getFileList();
    }

    private RecyclerView grid() {
        return (RecyclerView) shown(activity, R.id.file_list);
    }
}
