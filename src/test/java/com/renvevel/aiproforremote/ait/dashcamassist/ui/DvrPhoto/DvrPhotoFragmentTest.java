/*
 * Tests the camera photo album in MainActivity. The first test lists photos, previews them,
 * downloads one and deletes another, checking the camera's Camera.DBFileNum counts, the saved file
 * and the toasts. The second test checks the preview pager's holders: a photo gone from the camera
 * still ends its spinner, and rebinding a holder drops the load started for the position it left.
 * items reads the loaded items of the paging adapter, which is the ConcatAdapter's first part.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.ui.DvrPhoto;

import static com.renvevel.aiproforremote.ait.dashcamassist.CameraWifi.latestToast;
import static com.renvevel.aiproforremote.ait.dashcamassist.CameraWifi.await;
import static com.renvevel.aiproforremote.ait.dashcamassist.CameraWifi.shown;
import static com.renvevel.aiproforremote.ait.dashcamassist.CameraWifi.destination;
import static com.renvevel.aiproforremote.ait.dashcamassist.CameraWifiRunner.CAMERA;
import static com.renvevel.aiproforremote.ait.dashcamassist.data.repository.DvrFilePagingSource.PAGE_SIZE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.renvevel.aiproforremote.ait.dashcamassist.CameraWifi;
import com.renvevel.aiproforremote.ait.dashcamassist.CameraWifiRunner;
import com.renvevel.aiproforremote.ait.dashcamassist.MainActivity;
import com.renvevel.aiproforremote.ait.dashcamassist.R;
import com.renvevel.aiproforremote.ait.dashcamassist.data.bean.DvrFile;
import com.renvevel.aiproforremote.ait.dashcamassist.dialog.CustomDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.time.Duration;
import java.util.List;

/** The camera's photos, opened from the albums' camera tab. */
@RunWith(CameraWifiRunner.class)
public class DvrPhotoFragmentTest {
    private MainActivity activity;

    @Test
    public void listsPreviewsDownloadsAndDeletes() {
        // Taps the photo entry in the camera tab and waits for the photo list destination.
        activity = CameraWifi.openCameraAlbum(R.id.iv_photo, R.id.dvrPhotoFragment);
        // Up to 16 photos of each camera on the first page.
        assertTrue(await(() -> items().size() == Math.min(PAGE_SIZE, number("PhotoFront")) + Math.min(PAGE_SIZE, number("PhotoRear"))
                && items().size() >= 3));

        // The preview pager opens on the tapped photo and pages on to the next.
        List<DvrFile> photos = items();
        // photos is a snapshot taken before the preview opens. Titles are compared with its file
        // names, not full paths.
        row(1).performClick();
        assertTrue(await(() -> destination(activity) == R.id.dvrPhotoPreviewFragment && title().equals(name(photos.get(1)))));
        ((ViewPager2) shown(activity, R.id.pager)).setCurrentItem(2, false);
        // Moving the pager to item 2 without animation changes the title to that photo.
        assertTrue(await(() -> title().equals(name(photos.get(2)))));
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Going back shows the same number of items as before the preview.
        assertTrue(await(() -> destination(activity) == R.id.dvrPhotoFragment && items().size() == photos.size()));

        // Download the first one into DCIM/Aipro/Photo.
        shown(activity, R.id.iv_right).performClick();
        // After iv_right, tapping a row selects it for the buttons below.
        row(0).performClick();
        shown(activity, R.id.btn_download).performClick();
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                "Aipro/Photo/" + name(photos.get(0)));
        // The download is complete once the saved file's length, as text, equals the size string
        // the camera listed.
        assertTrue(await(() -> String.valueOf(saved.length()).equals(photos.get(0).getSize())));
        toast("1 file(s) downloaded");

        // Delete the second one on the camera.
        int before = number("PhotoFront") + number("PhotoRear");
        shown(activity, R.id.iv_right).performClick();
        row(1).performClick();
        shown(activity, R.id.btn_delete).performClick();
        ((CustomDialog) ShadowDialog.getLatestDialog()).binding.positiveButton.performClick();
        toast("1 file(s) deleted");
        // Once the toast shows, the camera's count is already one lower.
        assertEquals(before - 1, number("PhotoFront") + number("PhotoRear"));
        // The list refreshes without the deleted name.
        assertTrue(await(() -> items().stream().noneMatch(f -> f.getName().equals(photos.get(1).getName()))));
    }

    @Test
    public void aPreviewPageShowsOnlyItsOwnPhotoAndEndsItsSpinner() throws IOException {
        activity = CameraWifi.openCameraAlbum(R.id.iv_photo, R.id.dvrPhotoFragment);
        assertTrue(await(() -> items().size() >= 3));
        // A photo no longer on the camera ends its spinner.
        new URL(CAMERA.baseUrl() + "/cgi-bin/Config.cgi?action=del&property=" + items().get(0).getName()).openStream().close();
        // Photo 0 was deleted on the camera, so its preview load fails; the spinner must still
        // hide.
        row(0).performClick();
        assertTrue(await(() -> destination(activity) == R.id.dvrPhotoPreviewFragment));
        RecyclerView pages = (RecyclerView) ((ViewPager2) shown(activity, R.id.pager)).getChildAt(0);
        assertTrue(await(() -> pages.findViewHolderForAdapterPosition(0) != null));
        // The holder at position 0 is the deleted photo's page.
        DvrPhotoAdapter.VH page = (DvrPhotoAdapter.VH) pages.findViewHolderForAdapterPosition(0);
        assertTrue(await(() -> page.getBinding().progressBar.getVisibility() == View.GONE));

        // The page is bound to a photo, then to another: the first one leaves, the spinner shows while it loads.
        DvrPhotoAdapter adapter = (DvrPhotoAdapter) pages.getAdapter();
        // Rebinding the same holder to position 1 must load and show that photo.
        adapter.bindViewHolder(page, 1);
        assertTrue(await(() -> page.getBinding().progressBar.getVisibility() == View.GONE
                && page.getBinding().photo.getDrawable() != null));
        Bitmap first = ((BitmapDrawable) page.getBinding().photo.getDrawable()).getBitmap();
        // Binding to position 2 clears the image and shows the spinner at once, before any load
        // ends.
        adapter.bindViewHolder(page, 2);
        assertEquals(View.VISIBLE, page.getBinding().progressBar.getVisibility());
        assertNull(page.getBinding().photo.getDrawable());
        // Bound back before that load ends, the page keeps the first photo: the other load was dropped.
        adapter.bindViewHolder(page, 1);
        // 40 rounds each run the main looper's queued work for 50 ms of its clock, then sleep 50
        // ms of real time so background loads can finish: about two seconds in all.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(50);
        }
        // The same Bitmap object shows that the load for position 2 never replaced the image.
        assertSame(first, ((BitmapDrawable) page.getBinding().photo.getDrawable()).getBitmap());
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static String name(DvrFile file) {
        // Keeps what follows the last '/', so "/a/b.jpg" gives "b.jpg". A name without '/' stays
        // whole, because lastIndexOf returns -1.
        return file.getName().substring(file.getName().lastIndexOf('/') + 1);
    }

    private String title() {
        return ((TextView) shown(activity, R.id.pictureplayerbar_title)).getText().toString();
    }

    /** Waits for this toast (blankj's ToastUtils puts its text in the toast's own view). */
    private static void toast(String text) {
        // The expected text doubles as the failure message.
        assertTrue(text, await(() -> text.equals(latestToast())));
    }

    /** A row as laid out on the screen. */
    private View row(int position) {
        // findViewHolderForAdapterPosition is null until the row is laid out, so the test waits
        // for it first.
        assertTrue(await(() -> list().findViewHolderForAdapterPosition(position) != null));
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    private List<DvrFile> items() {
        // snapshot().getItems() holds only loaded items, with no placeholders.
        return ((DvrPhotoListViewAdapter) ((ConcatAdapter) list().getAdapter()).getAdapters().get(0)).snapshot().getItems();
    }

    private RecyclerView list() {
        return (RecyclerView) shown(activity, R.id.photo_recycler_view);
    }

    private static int number(String key) {
        // Reads the camera's current count for one album key. A missing key makes parseInt throw.
        return Integer.parseInt(CAMERA.get("Camera.DBFileNum." + key));
    }
}
