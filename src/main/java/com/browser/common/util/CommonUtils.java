/*
 * decodeKey hands the number to StringDecoder and ignores the context. fromJson parses JSON into
 * the given reflective Type with a new Gson on each call and returns it as an Object for the
 * caller to cast.
 */
package com.browser.common.util;

import android.content.Context;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import protect.strings.decoder.StringDecoder;

/**
 * Preference keys and JSON for the ad code.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** The preference key hidden under the given number. */
    public static String decodeKey(Context context, long key) {
        return StringDecoder.decode(key);
    }

    public static Object fromJson(String json, Type type) {
        return new Gson().fromJson(json, type);
    }
}
