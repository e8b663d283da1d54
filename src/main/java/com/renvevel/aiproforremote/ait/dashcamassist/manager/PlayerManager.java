package com.renvevel.aiproforremote.ait.dashcamassist.manager;

import com.renvevel.aiproforremote.ait.dashcamassist.data.bean.DvrFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Playlist shared between the album screens and the VLC playback screen: either camera files
 * (type "TYPE_DVR") or local files, and the position being played. Lazily created singleton, used
 * on the main thread only.
 */
public final class PlayerManager {
    private static final String TYPE_DVR = "TYPE_DVR";
    private static final String TYPE_LOCAL = "TYPE_LOCAL";

    /**
     * Not synchronized, so getInstance relies on every caller being on the main thread.
     */
    private static PlayerManager manager;

    private final List<DvrFile> dvrFiles = new ArrayList<>();
    private final List<File> files = new ArrayList<>();
    private int position;
    /**
     * Starts as local, so getSize reads files until setDvrFiles is called; reset comes back to
     * this.
     */
    private String type = TYPE_LOCAL;

    private PlayerManager() {
    }

    public static PlayerManager getInstance() {
        if (manager == null) {
            manager = new PlayerManager();
        }
        return manager;
    }

    /**
     * Copies the list, so later changes to the caller's snapshot don't move the playlist.
     */
    public void setDvrFiles(List<DvrFile> dvrFiles) {
        // Clearing first means an empty argument empties the playlist; the local list is kept, and
        // only type picks which list counts.
        this.dvrFiles.clear();
        this.dvrFiles.addAll(dvrFiles);
        type = TYPE_DVR;
    }

    public List<DvrFile> getDvrFiles() {
        // The live list, not a copy: setDvrFiles and reset change what a caller already holds.
        return dvrFiles;
    }

    public void setFiles(List<File> files) {
        this.files.clear();
        this.files.addAll(files);
        type = TYPE_LOCAL;
    }

    public List<File> getFiles() {
        return files;
    }

    /**
     * No range check: a value outside 0..getSize()-1 is stored as given.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Size of the list of the current type.
     */
    public int getSize() {
        // Any type but TYPE_DVR reads the local list.
        return TYPE_DVR.equals(type) ? dvrFiles.size() : files.size();
    }

    public String getType() {
        return type;
    }

    /**
     * Empties the playlist when the playback screen closes.
     */
    public void reset() {
        dvrFiles.clear();
        files.clear();
        position = 0;
        type = TYPE_LOCAL;
    }
}
