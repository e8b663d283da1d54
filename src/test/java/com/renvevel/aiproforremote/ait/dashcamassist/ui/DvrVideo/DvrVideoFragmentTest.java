/*
 * Robolectric tests that drive the camera album's video list against the simulated camera exposed
 * as CameraWifiRunner's CAMERA. That camera keeps its file counts under
 * "Camera.DBFileNum.<type><Front|Rear>", and page() and number() turn those counts into the list
 * sizes the tests expect. Each test first calls open, which stores the activity that list, items,
 * row and boxes then read from. items takes its files from the paging adapter's snapshot, so it
 * checks loaded data rather than laid-out rows. Tests change the camera through its HTTP delete
 * command or CAMERA.set, wait on conditions through await, and put back any model they change in a
 * finally block.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.ui.DvrVideo;

import static com.renvevel.aiproforremote.ait.dashcamassist.CameraWifi.latestToast;
import static com.renvevel.aiproforremote.ait.dashcamassist.CameraWifi.await;
import static com.renvevel.aiproforremote.ait.dashcamassist.CameraWifi.shown;
import static com.renvevel.aiproforremote.ait.dashcamassist.CameraWifi.destination;
import static com.renvevel.aiproforremote.ait.dashcamassist.CameraWifiRunner.CAMERA;
import static com.renvevel.aiproforremote.ait.dashcamassist.data.repository.DvrFilePagingSource.PAGE_SIZE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renvevel.aiproforremote.ait.dashcamassist.CameraWifi;
import com.renvevel.aiproforremote.ait.dashcamassist.CameraWifiRunner;
import com.renvevel.aiproforremote.ait.dashcamassist.MainActivity;
import com.renvevel.aiproforremote.ait.dashcamassist.R;
import com.renvevel.aiproforremote.ait.dashcamassist.data.bean.DvrFile;
import com.renvevel.aiproforremote.ait.dashcamassist.device.DvrDevice;
import com.renvevel.aiproforremote.ait.dashcamassist.dialog.CustomDialog;
import com.renvevel.aiproforremote.ait.dashcamassist.manager.DeviceManager;
import com.renvevel.aiproforremote.ait.dashcamassist.manager.NetworkManager;
import com.renvevel.aiproforremote.ait.dashcamassist.player.ExoPlayerFragment;

import com.google.android.exoplayer2.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The camera's videos, opened from the albums' camera tab. */
@RunWith(CameraWifiRunner.class)
public class DvrVideoFragmentTest {
    /**
     * Set by open; every helper reads the screen through it, so each test calls open before
     * anything else.
     */
    private MainActivity activity;

    @Test
    public void listsPagesOfBothCamerasRefreshesAndPlays() throws IOException, ReflectiveOperationException {
        // The video tile lists the camera's Normal files, which is why the sizes below come from
        // the Normal counts.
        open(R.id.iv_video);
        // The first page: up to 16 files of the front camera, then up to 16 of the rear one.
        assertTrue(await(() -> items().size() == page("Normal", 0)));
        // Counts only front-camera rows, marked by "/F/" in their path; with 20 front files this
        // is min(PAGE_SIZE, 20), one page's worth.
        assertEquals(Math.min(PAGE_SIZE, number("NormalFront")), items().stream().filter(f -> f.getName().contains("/F/")).count());
        // Scrolling down loads the next pages until one comes back empty.
        list().scrollToPosition(items().size() - 1);
        // Once every page is in, the list holds all front and rear files, so the two counts are
        // summed.
        assertTrue(await(() -> items().size() == number("NormalFront") + number("NormalRear")));

        // A file removed on the camera leaves the list on a pull to refresh.
        list().scrollToPosition(0);
        // SwipeRefreshLayout starts a pull only when its list cannot scroll further up, so the
        // scroll back to the top must finish first.
        assertTrue(await(() -> !list().canScrollVertically(-1)));
        String gone = items().get(0).getName();
        // Removes the file on the simulated camera through its CGI delete command; opening and
        // closing the stream is enough to send the request.
        new URL(CAMERA.baseUrl() + "/cgi-bin/Config.cgi?action=del&property=" + gone).openStream().close();
        pullToRefresh();
        // A refresh reloads only the first page, so the size falls back to page("Normal", 0),
        // counted again after the delete.
        assertTrue(await(() -> items().size() == page("Normal", 0)
                && items().stream().noneMatch(f -> f.getName().equals(gone))));

        // A tap plays the file from the camera.
        String first = items().get(0).getName();
        row(0).performClick();
        // Both the new screen and a current media item must exist before playing() is compared.
        assertTrue(await(() -> destination(activity) == R.id.DisplayVideoFragment && playing() != null));
        // The player gets the camera's base URL with the listed name appended, so listed names are
        // paths on the camera.
        assertEquals(NetworkManager.CAMERA_URL + first, playing());
    }

    @Test
    public void thePlayerForwardsEachChangeOnceAndReportsAgainOnANewView() {
        open(R.id.iv_event);
        assertTrue(await(() -> items().size() == page("Event", 0)));
        String url = NetworkManager.CAMERA_URL + items().get(0).getName();
        row(0).performClick();
        assertTrue(await(() -> destination(activity) == R.id.DisplayVideoFragment && playing() != null));
        // The same fragment and player are kept so the listeners below watch the playback that
        // play() starts.
        ExoPlayerFragment player = ((FragmentContainerView) shown(activity, R.id.player)).getFragment();

        // Played again: each state change reaches the screen once, as the player reports it.
        List<Integer> forwarded = new ArrayList<>();
        List<Integer> reported = new ArrayList<>();
        // forwarded holds what the fragment hands on and reported holds what ExoPlayer itself
        // sees; equal lists mean no change was dropped or sent twice.
        player.setListener(forwarded::add);
        player.getPlayer().addListener(new Player.Listener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                reported.add(playbackState);
            }
        });
        player.play(url);
        // Waits for at least three state changes so the comparison covers more than the first one.
        assertTrue(await(() -> reported.size() >= 3));
        assertEquals(reported, forwarded);

        // The player's view is made again on the same fragment: progress is reported again.
        FragmentManager manager = player.getParentFragmentManager();
        // Detaching and attaching destroy and rebuild the fragment's view while the fragment
        // object stays; commitNow applies each step at once.
        manager.beginTransaction().detach(player).commitNow();
        manager.beginTransaction().attach(player).commitNow();
        List<Long> progress = new ArrayList<>();
        // The listener is set after the rebuild, so any progress counted comes from the new view.
        player.setProgressListener((current, duration) -> progress.add(current));
        // Moving the main looper's clock 500 ms ahead lets delayed progress updates run; an empty
        // list means reporting stopped with the old view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(progress.isEmpty());
    }

    @Test
    public void theVlcModelsPlayInTheVlcScreen() {
        // The model and DeviceManager's device are saved because both outlive this test and are
        // restored in finally.
        String model = CAMERA.get("Camera.Menu.sys.info.proj");
        DvrDevice device = DeviceManager.getInstance().getDevice();
        // Project 21820 makes the app pick a model that plays in the VLC screen, as the
        // destination check below expects.
        CAMERA.set("Camera.Menu.sys.info.proj", "21820");
        try {
            open(R.id.iv_event);
            assertTrue(await(() -> items().size() == page("Event", 0)));
            String name = items().get(0).getName();
            row(0).performClick();
            assertTrue(await(() -> destination(activity) == R.id.vlcPlaybackFragment));
            // The title shows only the part after the last '/', so a name like "EVENT/F/a.MP4"
            // appears as "a.MP4".
            assertEquals(name.substring(name.lastIndexOf('/') + 1), ((TextView) shown(activity, R.id.tv_title)).getText().toString());
        } finally {
            CAMERA.set("Camera.Menu.sys.info.proj", model);
            DeviceManager.getInstance().setDevice(device);
        }
    }

    @Test
    public void selectsDownloadsAndDeletes() {
        open(R.id.iv_event);
        // At least two laid-out rows are needed, because the checks below expect two or more check
        // boxes and tap row 1.
        assertTrue(await(() -> items().size() == page("Event", 0) && list().getChildCount() >= 2));
        // The first tap on the right icon opens selection mode and shows the function bar; later
        // taps select all and then clear.
        shown(activity, R.id.iv_right).performClick();
        assertEquals(View.VISIBLE, shown(activity, R.id.ll_function).getVisibility());
        // Select all checks every file, a second tap clears them.
        shown(activity, R.id.iv_right).performClick();
        assertTrue(await(() -> boxes().size() >= 2 && boxes().stream().allMatch(CheckBox::isChecked)));
        shown(activity, R.id.iv_right).performClick();
        assertTrue(await(() -> boxes().size() >= 2 && boxes().stream().noneMatch(CheckBox::isChecked)));

        // Download one file into DCIM/Aipro/Event.
        DvrFile file = items().get(0);
        // In selection mode a tap selects the row instead of playing it.
        row(0).performClick();
        shown(activity, R.id.btn_download).performClick();
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                "Aipro/Event/" + file.getName().substring(file.getName().lastIndexOf('/') + 1));
        // getSize is compared as text; File.length is 0 until the file exists, so the wait ends
        // only when the whole file is written.
        assertTrue(saved.getPath(), await(() -> String.valueOf(saved.length()).equals(file.getSize())));
        toast("1 file(s) downloaded");
        // A finished download closes the function bar, which is why selection mode is opened again
        // before the delete.
        assertEquals(View.GONE, shown(activity, R.id.ll_function).getVisibility());
        assertEquals("Downloaded", ((TextView) row(0).findViewById(R.id.download_tip)).getText().toString());

        // Delete the second one on the camera.
        int before = number("EventFront") + number("EventRear");
        String deleted = items().get(1).getName();
        shown(activity, R.id.iv_right).performClick();
        row(1).performClick();
        shown(activity, R.id.btn_delete).performClick();
        ((CustomDialog) ShadowDialog.getLatestDialog()).binding.positiveButton.performClick();
        toast("1 file(s) deleted");
        // Read straight from the camera's counts: the delete took effect there by the time the
        // toast shows.
        assertEquals(before - 1, number("EventFront") + number("EventRear"));
        // After the delete only the first page is loaded again, without the deleted file.
        assertTrue(await(() -> items().size() == page("Event", 0)
                && items().stream().noneMatch(f -> f.getName().equals(deleted))));
    }

    @Test
    public void aDeleteTheCameraRefusesShowsTheFailure() throws IOException {
        open(R.id.iv_event);
        assertTrue(await(() -> items().size() == page("Event", 0) && list().getChildCount() >= 1));
        shown(activity, R.id.iv_right).performClick();
        row(0).performClick();
        // The file is already gone from the camera when the user confirms.
        new URL(CAMERA.baseUrl() + "/cgi-bin/Config.cgi?action=del&property=" + items().get(0).getName()).openStream().close();
        shown(activity, R.id.btn_delete).performClick();
        ((CustomDialog) ShadowDialog.getLatestDialog()).binding.positiveButton.performClick();
        // The camera refuses the delete, so the toast reports zero files deleted.
        toast("Delete failed (0 file(s) deleted)");
        // The confirmation dialog closes even when the delete fails.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private void open(int category) {
        // Opens the camera album on the given tile and lands on the video list fragment.
        activity = CameraWifi.openCameraAlbum(category, R.id.dvrVideoFragment);
    }

    /**
     * Drags from y=10 down to y=600 and lets go, a pull long enough that the layout starts
     * refreshing.
     */
    private void pullToRefresh() throws ReflectiveOperationException {
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) shown(activity, R.id.swipe_refresh);
        long downTime = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, 50, 10, 0));
        // Twenty moves in 30-pixel steps, y=30 to 600, with the event time growing along with y.
        for (int y = 30; y <= 600; y += 30) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + y, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + 620, MotionEvent.ACTION_UP, 50, 600, 0));
        // The layout reports refreshing once the finger lifts past its trigger distance.
        assertTrue(swipe.isRefreshing());
        // On a phone the spinner's view hears the end of its animation when a frame is drawn, which starts the
        // refresh; the host draws no frames, so hand that end to the spinner (the swipe layout's image view).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // View.onAnimationEnd is protected, so reflection is needed to call it on the spinner.
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        for (int i = 0; i < swipe.getChildCount(); i++) {
            // Only ImageView children get the call; these are the spinner the pull animates.
            if (swipe.getChildAt(i) instanceof ImageView) end.invoke(swipe.getChildAt(i));
        }
    }

    /**
     * Returns null until both the player and its current media item exist, so await can keep
     * checking it.
     */
    private String playing() {
        ExoPlayerFragment player = ((FragmentContainerView) shown(activity, R.id.player)).getFragment();
        return player.getPlayer() == null || player.getPlayer().getCurrentMediaItem() == null ? null
                : player.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString();
    }

    /** The check boxes of the file rows on the screen. */
    private List<CheckBox> boxes() {
        List<CheckBox> boxes = new ArrayList<>();
        for (int i = 0; i < list().getChildCount(); i++) {
            CheckBox box = list().getChildAt(i).findViewById(R.id.check_box);
            if (box != null) boxes.add(box);
        }
        return boxes;
    }

    /** A row as laid out on the screen. */
    private View row(int position) {
        // A view holder exists only for a laid-out row, so the wait covers rows still being bound
        // after a scroll or reload.
        assertTrue(await(() -> list().findViewHolderForAdapterPosition(position) != null));
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits for this toast (blankj's ToastUtils puts its text in the toast's own view). */
    private static void toast(String text) {
        assertTrue(text, await(() -> text.equals(latestToast())));
    }

    private List<DvrFile> items() {
        // Only the first adapter of the ConcatAdapter holds the files; any further adapters are
        // skipped.
        return ((DvrVideoRecyclerViewAdapter) ((ConcatAdapter) list().getAdapter()).getAdapters().get(0)).snapshot().getItems();
    }

    private RecyclerView list() {
        return (RecyclerView) shown(activity, R.id.list);
    }

    /** How many files a dir page holds now: up to 16 of each camera from key * 16. */
    private static int page(String type, int key) {
        // For example, with 20 front and 5 rear files, key 0 gives 16+5=21 and key 1 gives 4+0=4;
        // max(0, …) keeps a camera that has run out from counting below zero.
        return Math.max(0, Math.min(PAGE_SIZE, number(type + "Front") - key * PAGE_SIZE))
                + Math.max(0, Math.min(PAGE_SIZE, number(type + "Rear") - key * PAGE_SIZE));
    }

    private static int number(String key) {
        // The simulated camera stores counts as strings, so they are parsed here.
        return Integer.parseInt(CAMERA.get("Camera.DBFileNum." + key));
    }
}
