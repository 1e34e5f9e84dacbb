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
}
