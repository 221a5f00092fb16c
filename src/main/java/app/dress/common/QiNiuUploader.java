package app.dress.common;

import com.qiniu.android.storage.UploadManager;

/**
 * Holds the one upload manager that sends files to the storage service.
 */
public class QiNiuUploader {
    private static QiNiuUploader instance;
    private final UploadManager uploader = new UploadManager();

    public static synchronized QiNiuUploader getInstance() {
        if (instance == null) {
            instance = new QiNiuUploader();
        }
        return instance;
    }

    public UploadManager getUploader() {
        return uploader;
    }
}
