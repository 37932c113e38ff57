/*
 * Loads and changes the user's setting on being found by phone number through RelationUseCase and
 * publishes the outcome through LiveData. loadSearchPermission shows loading, maps a successful
 * response into SearchPermissionsModel and keeps its forbidFindByPhone value in searchEnabled.
 * updateSearchPermission sends a new value; only success updates searchEnabled. On any failure it
 * republishes the last confirmed value so the screen returns to it.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.mapper.SearchPermissionMapper;
import app.model.SearchPermissionsModel;
import rx.Subscriber;

import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.entity.net.response.SearchPermissionsResponseEntity;
import com.dorrotra.domain.interactor.RelationUseCase;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;

public class SearchPermissionViewModel extends BaseViewModel3 {
    public MutableLiveData<Boolean> permissionError = new MutableLiveData<>();
    public MutableLiveData<SearchPermissionsModel> permissionData = new MutableLiveData<>();
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * Holds the last forbidFindByPhone value confirmed by the server, whatever its name suggests.
     */
    public boolean searchEnabled;
    private RelationUseCase relationUseCase;

    public SearchPermissionViewModel(Application application) {
        super(application);
        this.relationUseCase = ((MyApplication)application).getRelationUseCase();
    }

    /**
     * loading is cleared on both success and error; a code 0 response with no data still counts as
     * an error.
     */
    public void loadSearchPermission() {
        loading.setValue(true);
        relationUseCase.getSearchPermission(SaveUtils.getUserId(), new Subscriber<NetResponseEntity<SearchPermissionsResponseEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                permissionError.setValue(true);
                loading.setValue(false);
            }

            @Override
            public void onNext(NetResponseEntity<SearchPermissionsResponseEntity> response) {
                loading.setValue(false);
                if (response.getCode() == 0) {
                    permissionError.setValue(false);
                    SearchPermissionsResponseEntity permission = response.getData();
                    if (permission != null) {
                        SearchPermissionsModel permissionsModel = SearchPermissionMapper.toSearchPermission(permission);
                        searchEnabled = permissionsModel.forbidFindByPhone;
                        permissionData.setValue(permissionsModel);
                    } else {
                        permissionError.setValue(true);
                    }
                } else {
                    showMessage(response.getMessage());
                    permissionError.setValue(true);
                }
            }
        });
    }

    /**
     * Success updates only searchEnabled and publishes nothing new; an error or a nonzero code
     * republishes the old value.
     */
    public void updateSearchPermission(boolean forbidFindByPhone) {
        relationUseCase.setSearchPermission(SaveUtils.getUserId(), forbidFindByPhone, new Subscriber<NetResponseEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                System.out.println("123456" + getClass().getName());
                permissionData.setValue(new SearchPermissionsModel(searchEnabled));

            }

            @Override
            public void onNext(NetResponseEntity response) {
                if (response.getCode() == 0) {
                    searchEnabled = forbidFindByPhone;
                } else {
                    permissionData.setValue(new SearchPermissionsModel(searchEnabled));
                    showMessage(response.getMessage());
                }
            }
        });
    }
}
