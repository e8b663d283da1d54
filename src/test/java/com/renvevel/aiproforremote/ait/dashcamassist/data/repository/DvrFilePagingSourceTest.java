/*
 * Tests DvrFilePagingSource against the camera that CameraWifiRunner serves. Each test fixes the
 * device to a DashCam2608 and puts the earlier one back afterwards. load builds a source for one
 * file type, requests one page through loadSingle with a Refresh, and waits for its single result.
 * Expected page sizes come from the camera's current Camera.DBFileNum front and rear counts, so
 * the assertions hold for however many files it has.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.data.repository;

import static com.renvevel.aiproforremote.ait.dashcamassist.CameraWifi.await;
import static com.renvevel.aiproforremote.ait.dashcamassist.CameraWifiRunner.CAMERA;
import static com.renvevel.aiproforremote.ait.dashcamassist.data.repository.DvrFilePagingSource.PAGE_SIZE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.paging.PagingSource;

import com.renvevel.aiproforremote.ait.dashcamassist.CameraWifiRunner;
import com.renvevel.aiproforremote.ait.dashcamassist.data.bean.DvrFile;
import com.renvevel.aiproforremote.ait.dashcamassist.device.DashCam2608;
import com.renvevel.aiproforremote.ait.dashcamassist.device.DvrDevice;
import com.renvevel.aiproforremote.ait.dashcamassist.manager.DeviceManager;
import com.renvevel.aiproforremote.ait.dashcamassist.manager.NetworkManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import io.reactivex.rxjava3.observers.TestObserver;

/** Paging over the camera's dir pages (data/repository/DvrFilePagingSource), against the stand-in. */
@RunWith(CameraWifiRunner.class)
public class DvrFilePagingSourceTest {
    private final DvrFileRepository repo = new DvrFileRepository(NetworkManager.getApiService());

    private DvrDevice device;

    @Before
    public void camera() {
        device = DeviceManager.getInstance().getDevice();
        // A fixed model makes every test build the same requests; restore puts the saved device
        // back even when a test fails.
        DeviceManager.getInstance().setDevice(new DashCam2608());
    }

    @After
    public void restore() {
        DeviceManager.getInstance().setDevice(device);
    }

    @Test
    public void aKeyAsksForTheFilesFromKeyTimesSixteenOfBothCamerasNewestFirst() {
        // A null key loads the first page, which has no previous key. Its size is checked as key
        // 0.
        PagingSource.LoadResult.Page<Integer, DvrFile> first = load("Normal", null);
        assertNull(first.getPrevKey());
        PagingSource.LoadResult.Page<Integer, DvrFile> second = load("Normal", 1);
        assertEquals(rest("Normal", 1), second.getData().size());
        assertEquals(Integer.valueOf(0), second.getPrevKey());
        // The next key is 2 while page 1 holds files, and null once it comes back empty.
        assertEquals(second.getData().isEmpty() ? null : Integer.valueOf(2), second.getNextKey());
        List<DvrFile> page = first.getData();
        assertEquals(rest("Normal", 0), page.size());
        for (int i = 1; i < page.size(); i++) {
            // Times never rise from one file to the next: newest first.
            assertTrue(page.get(i - 1).getTime().compareTo(page.get(i).getTime()) >= 0);
        }
        // No name on page 1 also appears on page 0, so the pages don't overlap.
        for (DvrFile file : second.getData()) {
            assertTrue(file.getName(), page.stream().noneMatch(f -> f.getName().equals(file.getName())));
        }
    }

    @Test
    public void anEmptyPageEndsPaging() {
        // This rounds up to the first key whose range starts past both cameras' files. With 40
        // front and 7 rear event files, key = (40 + 15) / 16 = 3, which starts at file 48.
        int key = (Math.max(count("EventFront"), count("EventRear")) + PAGE_SIZE - 1) / PAGE_SIZE;
        PagingSource.LoadResult.Page<Integer, DvrFile> page = load("Event", key);
        assertTrue(page.getData().isEmpty());
        assertNull(page.getNextKey());
        // The previous key is one below the asked key, or null when the asked key is 0.
        assertEquals(key == 0 ? null : Integer.valueOf(key - 1), page.getPrevKey());
    }

    /** How many files of a page the camera holds now: up to 16 of each camera from key * 16. */
    private static int rest(String type, int key) {
        // Each camera gives at most 16 files, and a negative remainder is clamped to 0. With 20
        // front and 5 rear files, key 0 gives 16 + 5 = 21 and key 1 gives 4 + 0 = 4.
        return Math.max(0, Math.min(PAGE_SIZE, count(type + "Front") - key * PAGE_SIZE))
                + Math.max(0, Math.min(PAGE_SIZE, count(type + "Rear") - key * PAGE_SIZE));
    }

    private static int count(String key) {
        return Integer.parseInt(CAMERA.get("Camera.DBFileNum." + key));
    }

    @SuppressWarnings("unchecked")
    private PagingSource.LoadResult.Page<Integer, DvrFile> load(String type, Integer key) {
        // This asks for PAGE_SIZE items with placeholders off. The cast below assumes the load
        // ended as a Page, not an Error.
        TestObserver<PagingSource.LoadResult<Integer, DvrFile>> result = new DvrFilePagingSource(repo, type)
                .loadSingle(new PagingSource.LoadParams.Refresh<>(key, PAGE_SIZE, false)).test();
        assertTrue(await(() -> result.values().size() == 1));
        return (PagingSource.LoadResult.Page<Integer, DvrFile>) result.values().get(0);
    }
}
