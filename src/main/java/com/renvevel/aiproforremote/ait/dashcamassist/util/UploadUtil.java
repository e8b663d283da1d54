package com.renvevel.aiproforremote.ait.dashcamassist.util;

import com.renvevel.aiproforremote.ait.dashcamassist.manager.NetworkManager;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

//固件上传工具
public class UploadUtil {
    /**
     * Shares the app's client, so its timeouts and connection pool apply to uploads too.
     */
    private final OkHttpClient okHttpClient = NetworkManager.getOkHttpClient();

    /**
     * Posts one firmware chunk to the camera's FWupload.cgi as the multipart part "file", named
     * by its original file name (SD_CarDV.lzm0 ... SD_CarDV.lzm<n>end). Blocks until the camera
     * answers, so it runs on a worker thread; returns the camera's reply text and throws on a
     * network error or a non-2xx reply.
     */
    public String upload(MutipartFile mutipartFile) throws IOException {
        // The whole chunk is sent from memory as one byte array.
        RequestBody fileBody = RequestBody.create(mutipartFile.file, MediaType.parse("multipart/form-data"));
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", mutipartFile.originalFilename, fileBody)
                .build();
        Request request = new Request.Builder()
                .url(NetworkManager.BASE_URL + "FWupload.cgi")
                .post(body)
                .build();
        // Try-with-resources closes the response even when the status check throws, freeing the
        // connection.
        try (Response response = okHttpClient.newCall(request).execute()) {
            ResponseBody responseBody = response.body();
            // Read before the status check; a missing body counts as empty text.
            String result = responseBody == null ? "" : responseBody.string();
            if (!response.isSuccessful()) {
                // On failure the reply text is dropped and only the status code reaches the
                // message.
                throw new IOException("upload " + mutipartFile.originalFilename + " failed: " + response.code());
            }
            return result;
        }
    }

    /**
     * One chunk of the firmware package and the file name the camera stores it under.
     */
    public static class MutipartFile {
        /**
         * Only setters; upload reads the fields directly as the enclosing class.
         */
        private byte[] file;
        private String originalFilename;

        public void setFile(byte[] file) {
            this.file = file;
        }

        public void setOriginalFilename(String originalFilename) {
            this.originalFilename = originalFilename;
        }
    }
}
