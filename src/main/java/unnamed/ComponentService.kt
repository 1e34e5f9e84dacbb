package unnamed

/** A service that ServiceStarter starts and stops, each call returning once the service has. */
interface ComponentService {
    suspend fun startServiceAndWait()

    suspend fun stopServiceAndWait()
}
