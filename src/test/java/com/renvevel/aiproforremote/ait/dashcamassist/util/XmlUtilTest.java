/*
 * Checks how XmlUtil.xml2DvrFile reads dir pages shaped like those CameraStub builds: a DCIM root
 * holding file elements, then an amount. A complete entry must become a DvrFile with name, format,
 * size, attr and time. An empty child must leave its field null, and an extra child such as
 * duration must be ignored. Roots without file elements must give an empty list. A page cut off
 * inside a file must end in an IllegalStateException within ten seconds.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.renvevel.aiproforremote.ait.dashcamassist.data.bean.DvrFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

/** The camera's dir pages as util/XmlUtil reads them. */
@RunWith(RobolectricTestRunner.class)
public class XmlUtilTest {
    /**
     * One complete entry, reused by two tests; its five values are the ones the first expected
     * DvrFile repeats.
     */
    private static final String FILE = "<file>\n<name>/SD/Normal/F/2026_1212_090000_F.MP4</name>\n<format>mp4</format>\n"
            + "<size>1400</size>\n<attr>RW</attr>\n<time>2026-12-12 09:00:00</time>\n</file>\n";

    @Test
    public void readsEveryFileWithItsFieldsAndSkipsOthers() {
        List<DvrFile> files = XmlUtil.xml2DvrFile("<DCIM>\n" + FILE
                + "<file>\n<name>/SD/Normal/F/B.MP4</name>\n<duration>60</duration>\n<attr></attr>\n"
                + "<time>2026-12-12 08:59:00</time>\n</file>\n<amount>2</amount>\n</DCIM>");
        assertEquals(2, files.size());
        // assertEquals compares the parsed and expected objects with DvrFile's equals.
        assertEquals(file("/SD/Normal/F/2026_1212_090000_F.MP4", "mp4", "1400", "RW", "2026-12-12 09:00:00"),
                files.get(0));
        // An empty child gives no value, and a child the app doesn't store leaves the others in place.
        assertEquals(file("/SD/Normal/F/B.MP4", null, null, null, "2026-12-12 08:59:00"), files.get(1));
    }

    /**
     * Builds the expected object with only the five fields the pages carry set.
     */
    private static DvrFile file(String name, String format, String size, String attr, String time) {
        DvrFile file = new DvrFile();
        file.setName(name);
        file.setFormat(format);
        file.setSize(size);
        file.setAttr(attr);
        file.setTime(time);
        return file;
    }

    @Test
    public void anEmptyRootGivesNoFiles() {
        // An amount of 20 with no file elements still gives an empty list, so the result comes
        // from the file elements.
        assertTrue(XmlUtil.xml2DvrFile("<DCIM>\n<amount>20</amount>\n</DCIM>").isEmpty());
        assertTrue(XmlUtil.xml2DvrFile("<DCIM></DCIM>").isEmpty());
    }

    @Test
    public void aPageCutShortInsideAFileIsAnErrorAndDoesNotHang() {
        // The parse runs on another thread, so a parser that loops makes get time out instead of
        // hanging the test run.
        CompletableFuture<List<DvrFile>> parse = CompletableFuture.supplyAsync(
                () -> XmlUtil.xml2DvrFile("<DCIM>\n" + FILE + "<file>\n<name>/SD/Normal/F/B.MP4</name>"));
        ExecutionException error = assertThrows(ExecutionException.class, () -> parse.get(10, TimeUnit.SECONDS));
        // The parser's own exception is the cause wrapped in the ExecutionException.
        assertTrue(error.getCause() instanceof IllegalStateException);
    }
}
