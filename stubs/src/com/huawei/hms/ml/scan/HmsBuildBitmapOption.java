// Stand-in for the Huawei scan kit's HmsBuildBitmapOption (not served by any registry): only the members the app calls.
package com.huawei.hms.ml.scan;

/** How ScanUtil.buildBitmap draws a code: black modules on the background colour (ARGB; default opaque white). */
public class HmsBuildBitmapOption {
    public final int backgroundColor;

    private HmsBuildBitmapOption(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public static class Creator {
        private int backgroundColor = 0xFFFFFFFF;

        public Creator setBitmapBackgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public HmsBuildBitmapOption create() {
            return new HmsBuildBitmapOption(backgroundColor);
        }
    }
}
