/*
 * Implements ConfigProxy with no backing store. The lifecycle, update and listener methods do
 * nothing, and every getter returns a fixed value whatever key it is given, so callers always see
 * the same result.
 */
package com.obvania.buttonmaster.help;

import android.content.Context;
import android.os.Bundle;

import unnamed.ConfigProxy;
import unnamed.CompletionListener;
import unnamed.ConfigUpdateListener;

public class MockFirebaseConfigProxy implements ConfigProxy {
    private static final String CLASSNAME = "MockFirebaseConfigProxy";

    @Override
    public void deInit() {
    }

    @Override
    public boolean getBoolean(String str) {
        // Every key reads as false.
        return false;
    }

    public double getDouble(String str) {
        // -1 is returned for every key, the same as getLong.
        return -1.0d;
    }

    @Override
    public long getLong(String str) {
        return -1L;
    }

    @Override
    public String getString(String str) {
        // The same empty string is returned for every key.
        return "";
    }

    @Override
    public void init(Context context, Bundle bundle) {
    }

    @Override
    public void update(long interval) {
    }

    public void addConfigUpdateListener(ConfigUpdateListener listener) {
    }

    public void removeConfigUpdateListener(ConfigUpdateListener listener) {
    }

    @Override
    public void addFetchCompleteListener(CompletionListener completionListener) {
    }

    @Override
    public void removeFetchCompleteListener(CompletionListener completionListener) {
    }
}
