package com.obmetra.compet.utils.commonutils;

import android.util.Base64;

/**
 * Base64 text to bytes (line breaks in the text are allowed).
 */
public class Base64Utils {

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
