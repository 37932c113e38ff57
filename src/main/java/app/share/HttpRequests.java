package app.share;

import android.content.Context;

import com.dorrotra.domain.utils.SaveUtils;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.request.PostRequest;

/**
 * Requests made with XHttp outside the Retrofit services; like them they carry the saved access
 * token as "Authorization: Bearer token" when one is saved.
 */
public class HttpRequests {

    public static PostRequest createPostRequest(Context context, String url) {
        PostRequest request = XHttp.post(url);
        String token = SaveUtils.getToken(context);
        if (token != null) {
            request.headers("Authorization", "Bearer " + token);
        }
        return request;
    }
}
