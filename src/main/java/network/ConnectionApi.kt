/*
 * Declares the backend calls as Retrofit suspend methods. The zones fetch and the connection
 * registration take a full URL on each call, while the profile call uses a fixed relative path.
 * getZones is the entry point for callers; it hands this interface and the segment to fetchZones.
 */
package network

import com.valtavo.data.api.models.connections.ConnectionRegisterApiResponse
import com.valtavo.data.api.models.connections.ConnectionRegisterRequest
import com.valtavo.data.api.models.users.UsersMeApiResponse
import com.valtavo.data.repositories.fetchZones
import http.ApiCallResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The app's backend. Relative paths resolve against the base URL the Retrofit instance is built
 * with (the backend setting); a config that names its own API base URL sends the zones request
 * there.
 */
interface ConnectionApi {

    @GET
    suspend fun getZonesEncrypted(@Url url: String, @Query("segment") segment: String?): ApiCallResult

    /** The encrypted zones config, from baseUrl when the saved config names one. */
    suspend fun getZones(baseUrl: String?, segment: String?): ApiCallResult =
        fetchZones(baseUrl, this, segment.orEmpty())

    /**
     * The Response wrapper hands an error status back to the caller instead of throwing.
     */
    @POST
    suspend fun postRegister(
        @Url url: String,
        @Header("Authorization") token: String,
        @Body request: ConnectionRegisterRequest,
    ): Response<ConnectionRegisterApiResponse>

    /** The profile of the user whose login key is given. */
    @GET("api/users/me")
    suspend fun getUsersMe(@Header("Authorization") code: String): UsersMeApiResponse
}
