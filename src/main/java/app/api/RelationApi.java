/*
 * Declares the friend endpoints. These cover the friend list and a single friend's data, friend
 * requests (send, list, accept or refuse), removal, search by keyword, what each side may see, and
 * who may find the user. Only getRelationship returns an Observable; the rest are Single. Each
 * call is a cold Retrofit request with the NetResponseEntity envelope as its reply.
 */
package app.api;

import com.dorrotra.domain.entity.net.request.DealRelationRequestEntity;
import com.dorrotra.domain.entity.net.request.GetRelationshipEntity;
import com.dorrotra.domain.entity.net.request.RemoveRelationRequestEntity;
import com.dorrotra.domain.entity.net.request.SearchPermissionRequestEntity;
import com.dorrotra.domain.entity.net.request.SendRelationRequestRequestEntity;
import com.dorrotra.domain.entity.net.request.SetRelationNoteNameRequestEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.entity.net.response.RelationRequestResponseEntity;
import com.dorrotra.domain.entity.net.response.RelationshipResponseEntity;
import com.dorrotra.domain.entity.net.response.SearchContactResponseEntity;
import com.dorrotra.domain.entity.net.response.SearchPermissionsResponseEntity;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;
import rx.Single;

/**
 * Friends: the list, one friend, what each side shares, and who may find the user.
 */
public interface RelationApi {

    /**
     * Both int filters are always in the query, even when zero. The two account ids name the user
     * and the friend.
     */
    @GET("https://api.vendor.example/api/Relation/GetFriendInfo")
    Single<NetResponseEntity<RelationshipResponseEntity>> getFriendInfo(@Query("accountGuid") String accountGuid,
                                                                        @Query("targetAccountGuid") String targetAccountGuid,
                                                                        @Query("pwDataType") int pwDataType,
                                                                        @Query("type") int type);

    /**
     * The list query goes as a POST body rather than query parameters.
     */
    @POST("https://api.vendor.example/api/Relation/GetRelationship")
    Observable<NetResponseEntity<List<RelationshipResponseEntity>>> getRelationship(@Body GetRelationshipEntity entity);

    /**
     * Reads the same setting that setSearchPermission writes.
     */
    @GET("https://api.vendor.example/api/Relation/GetSearchPermission")
    Single<NetResponseEntity<SearchPermissionsResponseEntity>> getSearchPermission(@Query("accountGuid") String accountGuid);

    @POST("https://api.vendor.example/api/Relation/SetSearchPermission")
    Single<NetResponseEntity> setSearchPermission(@Body SearchPermissionRequestEntity entity);

    @POST("https://api.vendor.example/api/Relation/RemoveRelation")
    Single<NetResponseEntity> removeRelation(@Body RemoveRelationRequestEntity entity);

    /**
     * Retrofit URL-encodes keyword, so spaces and non-ASCII text are sent safely.
     */
    @GET("https://api.vendor.example/api/Relation/SearchContact")
    Single<NetResponseEntity<SearchContactResponseEntity>> searchContact(@Query("accountGuid") String accountGuid,
                                                                         @Query("keyword") String keyword);

    /**
     * Sends a SetRelationNoteNameRequestEntity as its body; the reply is the raw envelope.
     */
    @POST("https://api.vendor.example/api/Relation/SetAuthority")
    Single<NetResponseEntity> setAuthority(@Body SetRelationNoteNameRequestEntity entity);

    /**
     * Incoming requests; each one is answered through dealRelationRequest.
     */
    @GET("https://api.vendor.example/api/Relation/GetRequestList")
    Single<NetResponseEntity<List<RelationRequestResponseEntity>>> getRelationRequests(@Query("accountGuid") String accountGuid);

    @POST("https://api.vendor.example/api/Relation/DealRequest")
    Single<NetResponseEntity> dealRelationRequest(@Body DealRelationRequestEntity entity);

    /**
     * Starts a request that the other user later sees in their own request list.
     */
    @POST("https://api.vendor.example/api/Relation/SendRequest")
    Single<NetResponseEntity> sendRelationRequest(@Body SendRelationRequestRequestEntity entity);
}
