/*
 * Static helpers for blank checks, URL host and scheme handling, PNG-to-Base64 encoding, digit
 * extraction and joining. Null or malformed input yields a fallback value (true, the empty string
 * or 0) instead of an exception, so callers need no null checks.
 */
package com.ellerix.kidsguard.util;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    /**
     * Blank means null, empty, or only spaces, tabs, carriage returns and line feeds. Other
     * whitespace such as a form feed counts as content, so "\f" returns false.
     */
    public static boolean isEmptyStr(CharSequence charSequence) {
        if (!(charSequence == null || "".equals(charSequence))) {
            for (int i = 0; i < charSequence.length(); i++) {
                char charAt = charSequence.charAt(i);
                if (!(charAt == ' ' || charAt == '\t' || charAt == '\r' || charAt == '\n')) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Unlike isEmptyStr, a string of spaces is not empty here.
     */
    public static boolean isEmpty(CharSequence charSequence) {
        return TextUtils.isEmpty(charSequence);
    }

    public static String getHostByUrl(String str) {
        String str2 = "";
        try {
            // getHost is empty for URLs without a host part, and a malformed or null URL yields ""
            // through the catch.
            return new URL(str).getHost();
        } catch (MalformedURLException e) {
            return str2;
        }
    }

    public static String getHttpPreFix(String str) {
        return TextUtils.isEmpty(str) ? "" : str.startsWith("http://") ? "http://" : str.startsWith("https://") ? "https://" : "";
    }

    public static String replaceHttpPreFix(String str) {
        return isEmpty(str) ? "" : str.startsWith("https://") ? str.substring("https://".length()) : str.startsWith("http://") ? str.substring("http://".length()) : str;
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        String str = "";
        ByteArrayOutputStream byteArrayOutputStream = null;
        boolean startsWith;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            // PNG is lossless, so Android ignores the quality argument of 60.
            bitmap.compress(Bitmap.CompressFormat.PNG, 60, byteArrayOutputStream);
            // Flag 0 is Base64.DEFAULT, which inserts line breaks into long output; no data:image
            // prefix is added.
            str = Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0);
            startsWith = str.startsWith("data:image");
        } catch (Exception e) {
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.flush();
                    byteArrayOutputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            // A null bitmap or a failed compression returns whatever str held, which is the empty
            // string if encoding never finished.
            return str;
        } catch (Throwable th) {
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.flush();
                    byteArrayOutputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            return str;
        }
        if (startsWith) {
            try {
                byteArrayOutputStream.flush();
                byteArrayOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            try {
                byteArrayOutputStream.flush();
                byteArrayOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return str;
    }

    public static int getInt(String str) {
        try {
            // Drops every non-digit character, so "a1b2c3" gives 123 and "-5" gives 5. Text with
            // no digits, or a value beyond int range, throws NumberFormatException and yields 0.
            Matcher matcher = Pattern.compile("[^0-9]").matcher(str);
            return Integer.valueOf(matcher.replaceAll("").trim()).intValue();
        } catch (Exception e) {
            return 0;
        }
    }

    public static String join(String[] strArr, String str) {
        StringBuilder sb = new StringBuilder();
        // A null array counts as empty and gives "". The separator goes only between elements, so
        // {"a","b"} with "," gives "a,b".
        int length = strArr == null ? 0 : strArr.length;
        for (int i = 0; i < length; i++) {
            if (i != 0) {
                sb.append(str);
            }
            sb.append(strArr[i]);
        }
        return sb.toString();
    }

    public static String join(List<String> list, String str) {
        StringBuilder sb = new StringBuilder();
        // Same rule for lists; StringBuilder appends a null element as the text "null".
        int size = list == null ? 0 : list.size();
        for (int i = 0; i < size; i++) {
            if (i != 0) {
                sb.append(str);
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }
}
