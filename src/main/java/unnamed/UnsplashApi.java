package unnamed;

import kotlin.coroutines.Continuation;

import com.obvania.buttonmaster.newversion.wallpaper.data.model.unsplash.UnsplashGetPhotosResponse;

/**
 * Interacts with the Unsplash API.
 */
public interface UnsplashApi {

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
    @HttpGet("search/photos")
    Object searchPhotos(
            @BindingAdapters("client_id") String key,
            @BindingAdapters("per_page") int amount,
            @BindingAdapters("orientation") String orientation,
            @BindingAdapters("query") String photoName,
            @BindingAdapters("page") int pageNumber,
            Continuation<? super UnsplashGetPhotosResponse> continuation
    );

    /**
     * Fetches the content at the specified URL.
     *
     * @param accessToken The client id to authorize the request.
     * @param url The URL of the content to fetch.
     * @return An object containing the fetched content.
     */
    @HttpGet
    Object fetchUrl(@DynamicUrl String url, @BindingAdapters("client_id") String accessToken, Continuation<Object> continuation);
}
