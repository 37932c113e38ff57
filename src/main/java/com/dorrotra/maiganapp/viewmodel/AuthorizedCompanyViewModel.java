/*
 * Loads the companies the current user has authorized and revokes one authorization at a time,
 * publishing the list through LiveData for the screen to observe. loadCompanies fills companies
 * and toggles loading. removeCompany reads that same published list, so it does nothing until a
 * load has published one. A failed load, a nonzero code or a null payload publishes an empty list.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;

import app.mapper.AuthorizedCompanyMapper;
import app.model.AuthorizedCompanyModel;
import com.dorrotra.domain.entity.net.response.GetAuthorizedCompanyResponseEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.interactor.ServeUseCase;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;

import java.util.ArrayList;
import java.util.List;
import androidx.lifecycle.MutableLiveData;
import rx.Subscriber;

public class AuthorizedCompanyViewModel extends BaseViewModel3 {

    private ServeUseCase serveUseCase;
    public MutableLiveData<List<AuthorizedCompanyModel>> companies = new MutableLiveData<>();
    public MutableLiveData<Boolean> removeResult = new MutableLiveData<>();
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public AuthorizedCompanyViewModel(Application application) {
        super(application);
        serveUseCase = ((MyApplication) application).getServeUseCase();
    }

    /**
     * position indexes the currently published list, and an absent list or an out-of-range
     * position makes the call a no-op. On success the captured list object is changed in place and
     * set again, so observers get the same reference with the entry gone. Errors are only printed,
     * and a nonzero code shows the server message.
     */
    public void removeCompany(int position) {
        final List<AuthorizedCompanyModel> list = companies.getValue();
        if (list != null && list.size() > position) {
            AuthorizedCompanyModel model = list.get(position);
            serveUseCase.cancelServiceAuthority(SaveUtils.getUserId(), model.id, new Subscriber<NetResponseEntity>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    System.out.println("123456" + getClass().getName());
                }

                @Override
                public void onNext(NetResponseEntity netResponseEntity) {
                    if (netResponseEntity.getCode() == 0) {
                        // Removes the captured model object rather than an index, then republishes
                        // the list captured when the call started.
                        list.remove(model);
                        companies.setValue(list);
                    } else
                        showMessage(netResponseEntity.getMessage());
                }
            });
        }
    }


    public void loadCompanies() {
        // Set before the request; both onError and onNext clear it.
        loading.setValue(true);
        serveUseCase.getAuthorizedCompanies(SaveUtils.getUserId(), new Subscriber<NetResponseEntity<List<GetAuthorizedCompanyResponseEntity>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                System.out.println("123456" + getClass().getName());
                // A failed request still publishes an empty list, so the screen leaves its loading
                // state with nothing shown.
                companies.setValue(new ArrayList<AuthorizedCompanyModel>());
                loading.setValue(false);
            }

            @Override
            public void onNext(NetResponseEntity<List<GetAuthorizedCompanyResponseEntity>> listNetResponseEntity) {
                loading.setValue(false);
                // Code 0 means success. A null payload or any other code publishes an empty list,
                // and the server message is not shown.
                if (listNetResponseEntity.getCode() == 0) {
                    List<GetAuthorizedCompanyResponseEntity> entities = listNetResponseEntity.getData();
                    if (entities != null) {
                        List<AuthorizedCompanyModel> models = AuthorizedCompanyMapper.toAuthorizedCompanies(entities);
                        companies.setValue(models);
                    } else
                        companies.setValue(new ArrayList<AuthorizedCompanyModel>());
                } else
                    companies.setValue(new ArrayList<AuthorizedCompanyModel>());
            }
        });
    }
}
