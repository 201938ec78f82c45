/*
 * Declares two endpoints relative to the client's base URL: adsids is POSTed with a request body
 * and servers is fetched by GET; both return a d_2<String>.
 */
package api;

import fa.g0_2;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import ya.d_2;

public interface ApiService {
    @POST("adsids")
    d_2<String> getAdsIds(@Body g0_2 body);

    @GET("servers")
    d_2<String> getServerList();
}
