package unnamed;

import com.obvania.buttonmaster.newversion.wallpaper.data.model.unsplash.UnsplashGetPhotosResponse;

import kotlin.coroutines.Continuation;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Interacts with the Unsplash API.
 */
public interface UnsplashApi {

    /**
     * The service at the address the "UnsplashBaseUrl" setting holds; here it points at the stand-in of
     * stubs/unsplash on this machine.
     */
    static UnsplashApi create() {
        String baseUrl = AppSettings.INSTANCE.store.preferences.getString("UnsplashBaseUrl", "https://api.unsplash.com/");
        return new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).build().create(UnsplashApi.class);
    }

    /**
     * Retrieves a list of Unsplash photos that match the specified query.
     *
     * @param key The client id to authorize the request.
     * @param amount The number of photos to retrieve per page.
     * @param orientation The desired photo orientation.
     * @param photoName The search query.
     * @param pageNumber The number of the page to retrieve.
     * @return A UnsplashGetPhotosResponse instance.
     */
    @GET("search/photos")
    Object searchPhotos(
            @Query("client_id") String key,
            @Query("per_page") int amount,
            @Query("orientation") String orientation,
            @Query("query") String photoName,
            @Query("page") int pageNumber,
            Continuation<? super UnsplashGetPhotosResponse> continuation
    );

    /**
     * Fetches the content at the specified URL.
     *
     * @param accessToken The client id to authorize the request.
     * @param url The URL of the content to fetch.
     * @return An object containing the fetched content.
     */
    @GET
    Object fetchUrl(@Url String url, @Query("client_id") String accessToken, Continuation<Object> continuation);
}
