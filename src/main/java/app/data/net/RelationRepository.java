/*
 * Handles the user's relations: friend info and the relationship list, search permission, contact
 * search, sharing authority, and sending, listing and answering relation requests. Each method
 * passes its arguments unchanged to a RelationApi built once in the constructor. It adds a
 * DoOnTokenErrorAction through doOnError, which acts on a failure and still hands the error to the
 * subscriber. Only getRelationship returns an Observable; the other nine methods return a Single.
 */
package app.data.net;

import android.content.Context;

import app.api.ApiBuilder;
import app.api.RelationApi;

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
import com.dorrotra.domain.repository.NetRepository;
import com.dorrotra.domain.rx.DoOnTokenErrorAction;

import java.util.List;

import rx.Observable;
import rx.Single;

/**
 * Friends and what each side shares.
 */
public class RelationRepository implements NetRepository.Relation {

    /**
     * Set only in the constructor and shared by all ten methods, so every request goes through the
     * same configured api instance.
     */
    private RelationApi api;

    public RelationRepository(Context context) {
        api = new ApiBuilder().addToken(true).baseUrl("https://api.vendor.example/").context(context).create(RelationApi.class);
    }

    @Override
    public Single<NetResponseEntity<RelationshipResponseEntity>> getFriendInfo(String userId, String friendId, int pwDataType, int type) {
        // pwDataType and type are forwarded as plain ints in the same order. No range is checked
        // here, so any value the caller gives reaches the api.
        return api.getFriendInfo(userId, friendId, pwDataType, type).doOnError(new DoOnTokenErrorAction());
    }

    @Override
    public Observable<NetResponseEntity<List<RelationshipResponseEntity>>> getRelationship(GetRelationshipEntity entity) {
        // The request entity is passed whole. This is the only method here whose stream is an
        // Observable rather than a Single, so callers written for one response must not assume a
        // Single.
        return api.getRelationship(entity).doOnError(new DoOnTokenErrorAction());
    }

    @Override
    public Single<NetResponseEntity<SearchPermissionsResponseEntity>> getSearchPermission(String userId) {
        return api.getSearchPermission(userId).doOnError(new DoOnTokenErrorAction());
    }

    @Override
    public Single<NetResponseEntity> setSearchPermission(SearchPermissionRequestEntity entity) {
        return api.setSearchPermission(entity).doOnError(new DoOnTokenErrorAction());
    }

    @Override
    public Single<NetResponseEntity> removeRelation(RemoveRelationRequestEntity entity) {
        return api.removeRelation(entity).doOnError(new DoOnTokenErrorAction());
    }

    @Override
    public Single<NetResponseEntity<SearchContactResponseEntity>> searchContact(String userId, String keyword) {
        // keyword goes through as given; an empty or null keyword is not filtered here.
        return api.searchContact(userId, keyword).doOnError(new DoOnTokenErrorAction());
    }

    @Override
    public Single<NetResponseEntity> setAuthority(SetRelationNoteNameRequestEntity entity) {
        return api.setAuthority(entity).doOnError(new DoOnTokenErrorAction());
    }

    @Override
    public Single<NetResponseEntity<List<RelationRequestResponseEntity>>> getRelationRequests(String userId) {
        return api.getRelationRequests(userId).doOnError(new DoOnTokenErrorAction());
    }

    @Override
    public Single<NetResponseEntity> dealRelationRequest(DealRelationRequestEntity entity) {
        return api.dealRelationRequest(entity).doOnError(new DoOnTokenErrorAction());
    }

    @Override
    public Single<NetResponseEntity> sendRelationRequest(SendRelationRequestRequestEntity entity) {
        return api.sendRelationRequest(entity).doOnError(new DoOnTokenErrorAction());
    }
}
