package com.obvania.buttonmaster.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import unnamed.uploadFeatureStatus

/** The daily report of which features are on (StartupTask enqueues it); the body is uploadFeatureStatus. */
class FeatureStatusWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = uploadFeatureStatus()
}
