// Stand-in for the Huawei scan kit's OnResultCallback (not served by any registry).
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

/** Receives the codes RemoteView found in a frame. */
public interface OnResultCallback {
    void onResult(HmsScan[] result);
}
