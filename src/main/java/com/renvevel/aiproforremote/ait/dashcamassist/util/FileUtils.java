/*
 * Lists, deletes, shares and media-scans local image and video files. getImageList and
 * getVideoList filter a directory by extension through FileSuffixFilter and return the files
 * sorted by name in descending order. share turns files into URIs and opens the system chooser
 * with a one-file or multi-file send intent. scanMediaFile passes paths to MediaScannerConnection
 * so gallery apps can index them.
 */
package com.renvevel.aiproforremote.ait.dashcamassist.util;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 文件工具类.
 */

public class FileUtils {



  public static final String TYPE_VIDEO = "video/*";

  /**
   * 获取一个目录下的图片列表
   */
  public static List<File> getImageList(File directory) {
    return getFileListWithSuffix(directory, new String[]{".png", ".jpg", ".jpeg"});
  }

  /**
   * 获取一个目录下的视频列表
   */
  public static List<File> getVideoList(File directory) {
    return getFileListWithSuffix(directory, new String[]{".mp4", ".mov"});
  }

  /**
   * 获取一个目录下，特定后缀名的文件列表，并且进行文件名排序
   */
  public static List<File> getFileListWithSuffix(File directory, String[] fileSuffix) {
    // A missing directory is created, so listing a folder that was never made returns an empty
    // list rather than failing.
    if (directory == null || !directory.exists()) {
      directory.mkdirs();
    }

    // listFiles returns null when the path is not a readable directory; that case answers with an
    // immutable empty list.
    File[] files = directory.listFiles(new FileSuffixFilter(fileSuffix));
    if (files == null) {
      return Collections.emptyList();
    }

    ArrayList<File> fileList = new ArrayList<>(files.length);
    Collections.addAll(fileList, files);
    // Descending by name, compared by character code, so "b.mp4" comes before "a.mp4".
    fileList.sort((f1, f2) -> f2.getName().compareTo(f1.getName()));
    return fileList;
  }


  /**
   * 删除文件列表
   *
   * @return 删除成功的文件个数
   */
  public static int deleteFileListFromDisk(List<File> fileList) {
    int deleteNum = 0;
    for (File file : fileList) {
      // Null entries and files that no longer exist are skipped. For three entries with one
      // already gone, the result is at most 2.
      if (file != null && file.exists() && file.delete()) {
        ++deleteNum;
      }
    }

    return deleteNum;
  }

  /**
   * 分享图片到第三方 app
   */
  public static void shareImages(Context context, List<File> imageFilesList) {
    share(context, imageFilesList, "image/*");
  }

  /**
   * 分享视频到第三方 app
   */
  public static void shareVideos(Context context, List<File> videoFilesList) {
    share(context, videoFilesList, TYPE_VIDEO);
  }

  // 文件分享
  private static void share(Context context, List<File> mediaFilesList, String type) {
    Intent shareIntent = new Intent();
    ArrayList<Uri> mediaUriList = new ArrayList<>();
    for (File file : mediaFilesList) {
      // UriUtils.file2Uri from the utilcode library builds a shareable Uri for each file.
      mediaUriList.add(UriUtils.file2Uri(file));
    }

    // 创建分享意图，单文件用 ACTION_SEND，多文件用 ACTION_SEND_MULTIPLE
    if (mediaUriList.size() == 1) {
      shareIntent.setAction(Intent.ACTION_SEND);
      shareIntent.putExtra(Intent.EXTRA_STREAM, mediaUriList.get(0));
    } else {
      // An empty list also takes this branch. NEW_TASK and the read/write URI grant flags are
      // added only on this multi-file path.
      shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
      shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION
          | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
      shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, mediaUriList);
    }
    shareIntent.setType(type);
    context.startActivity(Intent.createChooser(shareIntent, "Share"));
  }

  /**
   * 扫描文件，让其同步到 Android 系统 Media DataBase，以便 Photo【相册应用】能找到它
   */
  public static void scanMediaFile(Context context, String... mediaFilePathList) {
    // Null MIME types let the scanner infer the type from each extension, and the null callback
    // means the caller gets no completion notice.
    MediaScannerConnection.scanFile(context, mediaFilePathList, null, null);
  }

  /**
   * 文件后缀名 过滤器
   */
  static class FileSuffixFilter implements FilenameFilter {
    private final String[] suffixList;

    public FileSuffixFilter(String[] suffixList) {
      this.suffixList = suffixList;
    }

    @Override
    public boolean accept(File dir, String name) {
      // A null or empty suffix list accepts every name.
      if (suffixList == null || suffixList.length == 0) {
        return true;
      }

      for (String suffix : suffixList) {
        // The match ignores case and uses Locale.ROOT, so "CLIP.MOV" matches ".mov" whatever the
        // device language.
        if (suffix != null && name.toLowerCase(Locale.ROOT).endsWith(suffix.toLowerCase(Locale.ROOT))) {
          return true;
        }
      }

      return false;
    }
  }



}
