package com.renvevel.aiproforremote.ait.dashcamassist.data.bean;

import java.util.Objects;

/**
 * One file from the camera's dir listing; XmlUtil fills the fields from the file element's
 * children as raw strings. The name is the camera path, e.g. /SD/Normal/F/NAME.MP4.
 */
public class DvrFile {
    /**
     * Every field stays as the camera sent it. Size and time are not parsed here.
     */
    private String name;
    private String format;
    private String size;
    private String attr;
    private String time;
    /**
     * Selection state of the album lists; not sent by the camera.
     */
    private boolean checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setAttr(String attr) {
        this.attr = attr;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Value equality for the DiffUtil callbacks; the checked flag takes part, so a reloaded
     * unchecked copy of a checked row is rebound.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so an instance of a subclass never equals a plain
        // DvrFile.
        if (o == null || getClass() != o.getClass()) return false;
        DvrFile dvrFile = (DvrFile) o;
        return checked == dvrFile.checked
                && Objects.equals(name, dvrFile.name)
                && Objects.equals(format, dvrFile.format)
                && Objects.equals(size, dvrFile.size)
                && Objects.equals(attr, dvrFile.attr)
                && Objects.equals(time, dvrFile.time);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields as equals, checked included. Toggling the selection changes
        // the hash, so a DvrFile should not be changed while it sits in a hash set.
        return Objects.hash(name, format, size, attr, time, checked);
    }
}
