/*
 * Checks how DvrFileRepository turns raw camera replies into beans without a network. repo builds
 * an ApiService whose every method returns one fixed body, and outcome subscribes and waits for
 * the first value or error. A reply starting "0\nOK\n" yields data. "1\nFAIL\n" yields an error
 * both for album counts and for dir pages.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.data.repository;

import static com.renvevel.aiproforremote.ait.dashcamassist.CameraWifi.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renvevel.aiproforremote.ait.dashcamassist.data.ApiService;
import com.renvevel.aiproforremote.ait.dashcamassist.data.bean.AlbumFileNum;
import com.renvevel.aiproforremote.ait.dashcamassist.data.bean.DvrFile;
import com.renvevel.aiproforremote.ait.dashcamassist.device.DashCam2608;
import com.renvevel.aiproforremote.ait.dashcamassist.device.DvrDevice;
import com.renvevel.aiproforremote.ait.dashcamassist.manager.DeviceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

/** How data/repository/DvrFileRepository reads the camera's replies: album counts and dir pages. */
@RunWith(RobolectricTestRunner.class)
public class DvrFileRepositoryTest {
    /**
     * One file entry of a dir page. The test wraps it with a status before it and a NUL plus junk
     * after it.
     */
    private static final String PAGE = "<DCIM>\n<file>\n<name>/SD/Event/F/A.MP4</name>\n<format>mp4</format>\n"
            + "<size>1</size>\n<attr>RW</attr>\n<time>2026-12-12 09:00:00</time>\n</file>\n</DCIM>";

    @Test
    public void albumCountsAreReadFromTheKeyValueLinesAfterTheStatus() {
        // Totals are checked per pair. NormalFront and EventFront are absent from this reply and
        // count as 0, so the event total is just the rear 7.
        AlbumFileNum num = result(repo("0\nOK\nCamera.DBFileNum.PhotoFront=3\nCamera.DBFileNum.PhotoRear=2\n"
                + "Camera.DBFileNum.TimeLaspeFront=4\nCamera.DBFileNum.TimeLaspeRear=1\nCamera.DBFileNum.EventRear=7\n")
                .fetchRemoteAlbumFileNum());
        assertEquals(5, num.getPhotoFront() + num.getPhotoRear());
        assertEquals(5, num.getTimeLapseFront() + num.getTimeLapseRear());
        assertEquals(7, num.getEventFront() + num.getEventRear());
        assertEquals(0, num.getNormalFront());
    }

    @Test
    public void albumCountsWithoutTheOkStatusAreAnError() {
        assertTrue(outcome(repo("1\nFAIL\n").fetchRemoteAlbumFileNum()) instanceof Throwable);
    }

    @Test
    public void aDirPageIsCutFromTheFirstToTheLastAngleBracket() {
        DvrDevice device = DeviceManager.getInstance().getDevice();
        // The call runs with a DashCam2608, and the finally block restores the earlier device even
        // when an assertion fails.
        DeviceManager.getInstance().setDevice(new DashCam2608());
        try {
            // The status lines before the first '<' and the NUL and junk after the last '>' must
            // be dropped before the XML is parsed.
            List<DvrFile> files = result(repo("0\nOK\n" + PAGE + "\n\0garbage").getAlbumFile("Event", DvrFilePagingSource.PAGE_SIZE, 0));
            // Front then rear: the same page answers both here.
            assertEquals(2, files.size());
            assertEquals("/SD/Event/F/A.MP4", files.get(0).getName());
            // A reply with no XML at all is an error.
            assertTrue(outcome(repo("1\nFAIL\n").getAlbumFile("Event", DvrFilePagingSource.PAGE_SIZE, 0)) instanceof Throwable);
        } finally {
            DeviceManager.getInstance().setDevice(device);
        }
    }

    /** A repository over a camera that gives this body to every request. */
    private static DvrFileRepository repo(String body) {
        // A dynamic proxy answers any ApiService method, whatever its arguments, with a new
        // ResponseBody holding this text and no media type.
        return new DvrFileRepository((ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                new Class<?>[]{ApiService.class}, (proxy, method, args) -> Observable.fromCallable(
                        () -> ResponseBody.create(body, null))));
    }

    @SuppressWarnings("unchecked")
    private static <T> T result(Observable<T> observable) {
        return (T) outcome(observable);
    }

    /** The first value, or the error. */
    private static Object outcome(Observable<?> observable) {
        AtomicReference<Object> outcome = new AtomicReference<>();
        // A value and an error land in the same reference, so callers tell them apart with
        // instanceof Throwable.
        observable.subscribe(outcome::set, outcome::set);
        // Polls until either one arrives, since the stream may deliver on another thread.
        assertTrue(await(() -> outcome.get() != null));
        return outcome.get();
    }
}
