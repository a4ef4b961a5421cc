// Stand-in for the Huawei scan kit's ScanUtil (not served by any registry): only the members the app calls; zxing does the encoding.
package com.huawei.hms.hmsscankit;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScan;

public class ScanUtil {
    /** The code of that scan type holding content, drawn in black on the option's background, width x height pixels. */
    public static Bitmap buildBitmap(String content, int type, int width, int height, HmsBuildBitmapOption options)
            throws WriterException {
        BitMatrix matrix = new MultiFormatWriter().encode(content, format(type), width, height);
        int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? 0xFF000000 : options.backgroundColor;
            }
        }
        return Bitmap.createBitmap(pixels, matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
    }

    /** zxing's format for a scan type. */
    static BarcodeFormat format(int type) {
        switch (type) {
            case HmsScan.QRCODE_SCAN_TYPE: return BarcodeFormat.QR_CODE;
            case HmsScan.DATAMATRIX_SCAN_TYPE: return BarcodeFormat.DATA_MATRIX;
            default: throw new IllegalArgumentException("scan type " + type);
        }
    }
}
