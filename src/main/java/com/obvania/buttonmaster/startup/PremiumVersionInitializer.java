/*
 * An androidx.startup initializer that names the WorkManager initializer as its only dependency,
 * so that runs first, and returns Unit as its created value.
 */
package com.obvania.buttonmaster.startup;

import android.content.Context;

import androidx.startup.Initializer;
import androidx.work.WorkManagerInitializer;

import java.util.List;

import kotlin.Unit;
import unnamed.ListFactory;

public final class PremiumVersionInitializer implements Initializer {
    @Override
    public List dependencies() {
        return ListFactory.listOf(WorkManagerInitializer.class);
    }

    @Override
    public Object create(Context context) {
        return Unit.INSTANCE;
    }
}
