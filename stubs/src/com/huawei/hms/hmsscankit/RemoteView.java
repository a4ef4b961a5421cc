// Stand-in for the Huawei scan kit's RemoteView (not served by any registry): only the members the app calls; zxing does the decoding.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.huawei.hms.ml.scan.HmsScan;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * The camera scanner view. There is no camera here: the host hands in what the camera sees inside
 * the bounding box with {@link #onFrame}. While the view is resumed and scanning is not paused,
 * a frame holding a code of the set formats goes to the result callback; without continuous
 * scanning, scanning pauses after the first result.
 */
public class RemoteView extends FrameLayout {
    private final boolean continuouslyScan;
    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    private OnResultCallback callback;
    private boolean resumed;
    private boolean paused;

    private RemoteView(Context context, boolean continuouslyScan, EnumSet<BarcodeFormat> formats) {
        super(context);
        this.continuouslyScan = continuouslyScan;
        if (!formats.isEmpty()) hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
    }

    public static class Builder {
        private Activity context;
        private boolean continuouslyScan;
        private final EnumSet<BarcodeFormat> formats = EnumSet.noneOf(BarcodeFormat.class);

        public Builder setContext(Activity context) {
            this.context = context;
            return this;
        }

        public Builder setContinuouslyScan(boolean continuouslyScan) {
            this.continuouslyScan = continuouslyScan;
            return this;
        }

        /** The screen area the camera scans; frames given to onFrame are what it sees there. */
        public Builder setBoundingBox(Rect box) {
            return this;
        }

        public Builder setFormat(int format, int... formats) {
            this.formats.add(ScanUtil.format(format));
            for (int f : formats) this.formats.add(ScanUtil.format(f));
            return this;
        }

        public RemoteView build() {
            return new RemoteView(context, continuouslyScan, formats);
        }
    }

    public void setOnResultCallback(OnResultCallback callback) {
        this.callback = callback;
    }

    public void pauseContinuouslyScan() {
        paused = true;
    }

    public void resumeContinuouslyScan() {
        paused = false;
    }

    /** The host's camera frame: decoded, and a code found goes to the callback if scanning. */
    public void onFrame(Bitmap frame) {
        if (!resumed || paused || callback == null) return;
        int width = frame.getWidth(), height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) pixels[i] = overWhite(pixels[i]);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        String text;
        try {
            text = new MultiFormatReader().decode(image, hints).getText();
        } catch (ReaderException notFound) {
            return;
        }
        if (!continuouslyScan) paused = true;
        callback.onResult(new HmsScan[] {new HmsScan(text)});
    }

    /** A see-through pixel as the camera sees it over a white screen. */
    private static int overWhite(int argb) {
        int a = argb >>> 24, white = (255 - a) * 255;
        int r = (((argb >> 16) & 0xFF) * a + white) / 255;
        int g = (((argb >> 8) & 0xFF) * a + white) / 255;
        int b = ((argb & 0xFF) * a + white) / 255;
        return 0xFF000000 | r << 16 | g << 8 | b;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
