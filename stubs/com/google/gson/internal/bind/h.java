package com.google.gson.internal.bind;

/**
 * Compile-only shape: the shrunk name of Gson's TypeAdapters in the app's shrunk copy of Gson, whose
 * JSON_ELEMENT adapter (z) JsonConvertible's toString touches before writing itself. Gson's served
 * jar keeps the full names, so this stands alone; z is never set or read here.
 */
public final class h {
    public static Object z;

    private h() {
    }
}
