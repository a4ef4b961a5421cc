// Stand-in for the Huawei scan kit's HmsScan (not served by any registry): only the members the app calls.
package com.huawei.hms.ml.scan;

/** One code found in a camera frame. The scan types are bit flags, as the scan kit's. */
public class HmsScan {
    public static final int QRCODE_SCAN_TYPE = 1;
    public static final int DATAMATRIX_SCAN_TYPE = 1 << 2;

    /** The text the code holds. */
    public final String originalValue;

    public HmsScan(String originalValue) {
        this.originalValue = originalValue;
    }
}
