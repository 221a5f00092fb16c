// Stand-in for the Qiniu SDK (com.qiniu.android.storage), which is not served here: upload options
// (the code passes none).
package com.qiniu.android.storage;

public class UploadOptions {
}
