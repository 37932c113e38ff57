/*
 * Retrofit declarations for file transfer: multipart upload, download by file id, and an auth
 * request, all as RxJava 1 Singles.
 */
package app.api;

import com.dorrotra.domain.entity.net.request.GetUfileAuthRequestEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface FileApi {
    /**
     * The caller builds the MultipartBody.Part, so its part name, filename and media type are set
     * before this call, and the result is a String.
     */
    @Multipart
    @POST("https://api.healthcloud.example/api/upload/file")
    rx.Single<NetResponseEntity<String>> uploadFile(@Part MultipartBody.Part file);

    /**
     * ResponseBody gives back the unparsed stream, which the subscriber must read or close.
     */
    @GET("https://api.healthcloud.example/api/download/img")
    rx.Single<ResponseBody> downloadFile(@Query("fileId") String fileId);

    // Same endpoint as downloadFile, with the body parsed as a list of samples
    @GET("https://api.healthcloud.example/api/download/img")
    rx.Single<List<Float>> getPwRawData(@Query("fileId") String fileId);

    /**
     * Unlike the other calls in this interface that use the envelope, the reply is a bare String
     * with no NetResponseEntity wrapper.
     */
    @POST("https://api.healthcloud.example/api/ufile/auth")
    rx.Single<String> getUfileAuth(@Body GetUfileAuthRequestEntity entity);
}
