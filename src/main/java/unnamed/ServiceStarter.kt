package unnamed

class ServiceStarter(private val service: ComponentService) {

    /**
     * These are thin suspend wrappers that forward to the service.
     */
    suspend fun start() {
        service.startServiceAndWait()
    }

    suspend fun stop() {
        service.stopServiceAndWait()
    }

    companion object {
        /** Starts a service, in the foreground from API 26 as the services expect. */
        @JvmStatic
        fun start(context: android.content.Context, intent: android.content.Intent) {
            androidx.core.content.ContextCompat.startForegroundService(context, intent)
        }
    }
}
