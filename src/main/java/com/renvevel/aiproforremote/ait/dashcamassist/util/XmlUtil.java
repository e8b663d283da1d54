/*
 * Turns an XML file listing into DvrFile objects, one per file element, in document order. A pull
 * parser walks the events, and on each file start tag an inner loop reads child elements until the
 * matching file end tag, copying text into the object. The parser factory is created once and kept
 * in a static field for later calls. Parse or read errors are printed and rethrown as
 * IllegalStateException, so a returned list, possibly empty, comes only from a read that reached
 * the document's end.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.util;

import com.renvevel.aiproforremote.ait.dashcamassist.data.bean.DvrFile;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public final class XmlUtil {
    private static final String TAG = "XmlUtil";
    private static XmlPullParserFactory xppFactory;
    public static List<DvrFile> xml2DvrFile(String xml){
        XmlPullParser parser = null;
        try{
            if (xppFactory == null) {
                xppFactory = XmlPullParserFactory.newInstance();
                xppFactory.setNamespaceAware(true);
            }
            parser = xppFactory.newPullParser();

            parser.setInput(new StringReader(xml));

            int eventType = parser.getEventType();
            List<DvrFile> files = new ArrayList<>();
            while (eventType != XmlPullParser.END_DOCUMENT){
                if (eventType == XmlPullParser.START_TAG
                        && parser.getName().equals("file")){
                    DvrFile dvrFile = new DvrFile();
                    int childEventType = parser.next();
                    String name, value;
                    while ((childEventType != XmlPullParser.END_TAG)
                            || (!parser.getName().equals("file"))){
                        // A listing cut short inside a file element ends here instead of looping at its end.
                        if (childEventType == XmlPullParser.END_DOCUMENT) {
                            throw new XmlPullParserException("Unexpected end of document", parser, null);
                        }
                        if (childEventType == XmlPullParser.START_TAG){
                            name = parser.getName();
                            // Only the single event right after the child start tag is read as its
                            // value. The loop's next() then steps on to the child's end tag, which
                            // isn't file, so reading continues.
                            parser.next();
                            value = parser.getText();
                            // Tags other than those listed are skipped without error.
                            switch (name){
                                case "name":
                                    dvrFile.setName(value); break;
                                case "duration":
                                    // duration is not stored
                                    break;
                                case "format":
                                    dvrFile.setFormat(value); break;
                                case "size":
                                    dvrFile.setSize(value); break;
                                case "attr":
                                    dvrFile.setAttr(value); break;
                                case "time":
                                    dvrFile.setTime(value); break;
                            }
                        }
                        childEventType = parser.next();
                    }
                    files.add(dvrFile);
                }
                eventType = parser.next();
            }
            return files;
        }catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
            // A listing that can't be read is an error for the caller, not an empty folder.
            throw new IllegalStateException(e);
        }
    }
}
