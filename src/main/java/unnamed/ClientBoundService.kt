package unnamed

abstract class ClientBoundService(
    /**
     * The client associated with this service.
     */
    val client: HttpClient
) : ApiService
