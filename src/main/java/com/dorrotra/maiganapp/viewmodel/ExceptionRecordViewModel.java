package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.mapper.ExceptionRecordMapper;
import app.model.PwRecordModel;

import com.dorrotra.domain.entity.net.PersonalInfoEntity;
import com.dorrotra.domain.entity.net.response.ExceptionResponseEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.interactor.ExceptionUseCase;
import com.dorrotra.domain.interactor.PersonalInfoUseCase;
import com.dorrotra.maiganapp.MyApplication;

import j0.d_2;
import j0.h_2;
import j0.l_2;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds the exception records of one person, chosen with setPersonGuid, plus that person's display
 * name and sex for the screen.
 */
public class ExceptionRecordViewModel extends BaseViewModel3 {
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<Boolean> empty = new MutableLiveData<>();
    public MutableLiveData<Boolean> deleteSuccess = new MutableLiveData<>();
    public ObservableField<String> displayName = new ObservableField<>("");
    private boolean male;
    private String personGuid;

    private ExceptionUseCase exceptionUseCase;

    private PersonalInfoUseCase personalInfoUseCase;
    public LiveData<h_2<PwRecordModel>> exceptionList;

    public ExceptionRecordViewModel(Application application) {
        super(application);
        exceptionUseCase = ((MyApplication) application).m();
        personalInfoUseCase = ((MyApplication) application).s();
        // The two 500 values match the single request for 500 records in ExceptionDataSource, so
        // the whole list comes from one call.
        h_2.e_2 config = new h_2.e_2.a_2().d(500)
                .b(false)
                .c(500).a();
        ExceptionDataSourceFactory factory = new ExceptionDataSourceFactory();
        exceptionList = new j0.e_2<>(factory, config).a();
    }

    /**
     * Only a response with code 0 updates the name and sex. Other codes and errors leave the
     * previous values in place.
     */
    private void loadPersonalInfo(String personGuid) {
        personalInfoUseCase.getInfo(0, personGuid, new Subscriber<NetResponseEntity<PersonalInfoEntity>>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(NetResponseEntity<PersonalInfoEntity> netResponseEntity) {
                if (netResponseEntity.getCode() == 0) {
                    PersonalInfoEntity entity = netResponseEntity.getData();
                    displayName.set(entity.getDisplayName());
                    // Sex value 1 counts as male. Any other value is treated as not male.
                    male = entity.getSex() == 1;
                }
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        exceptionUseCase.unSubscribe();
        personalInfoUseCase.unSubscribe();
    }

    /**
     * The record is identified by personGuid and item.name. Success is reported only through
     * deleteSuccess, and this method does not reload the list; call refreshList for that.
     */
    public void deleteRecord(PwRecordModel item) {
        exceptionUseCase.deleteException(personGuid, item.name, new Subscriber<NetResponseEntity>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                System.out.println("123456" + this.getClass().getName());
            }

            @Override
            public void onNext(NetResponseEntity netResponseEntity) {
                if (netResponseEntity.getCode() == 0) {
                    deleteSuccess.o(true);
                } else {
                    showMessage(netResponseEntity.getMessage());
                }
            }
        });
    }

    public String getPersonGuid() {
        return personGuid;
    }

    public void refreshList() {
        // Returns early while no list has been produced yet.
        if (exceptionList.f() == null) return;
        // invalidate the current data source so the list is loaded again
        exceptionList.f().m().b();
    }

    public boolean isMale() {
        return male;
    }

    /**
     * The data source reads the personGuid field when it loads, so the guid must be set before
     * refreshList for the new person's records to appear.
     */
    public void setPersonGuid(String personGuid) {
        loadPersonalInfo(personGuid);
        this.personGuid = personGuid;
    }

    private class ExceptionDataSourceFactory extends d_2.a_2<Integer, PwRecordModel> {

        @Override
        public d_2<Integer, PwRecordModel> a() {
            return new ExceptionDataSource();
        }
    }

    /**
     * Loads every record in one request from offset 0 with a count of 500. The second callback
     * method always returns an empty list, so nothing beyond that first batch is ever fetched.
     */
    private class ExceptionDataSource extends l_2<PwRecordModel> {

        @Override
        public void h(l_2.d_2 params, l_2.b_2<PwRecordModel> callback) {
            exceptionUseCase.getExceptionObservable(personGuid, 0, 500)
                    .l(Schedulers.io()).g(AndroidSchedulers.mainThread())
                    .i(new SingleSubscriber<NetResponseEntity<List<ExceptionResponseEntity>>>() {
                        @Override
                        public void onError(Throwable error) {
                            System.out.println("123456" + this.getClass().getName());
                        }

                        @Override
                        public void onSuccess(NetResponseEntity<List<ExceptionResponseEntity>> value) {
                            // A code of 0 with a null list calls no callback and leaves empty
                            // unchanged. An error only prints, so loading and empty are untouched.
                            if (value.getCode() == 0) {
                                List<ExceptionResponseEntity> exceptionResponseEntities = value.getData();
                                if (exceptionResponseEntities != null) {
                                    // The flag follows the raw response size, set before the
                                    // records are handed on.
                                    empty.o(exceptionResponseEntities.isEmpty());
                                    callback.a(ExceptionRecordMapper.toRecordModels(exceptionResponseEntities), 0, exceptionResponseEntities.size());
                                }
                            } else {
                                showMessage(value.getMessage());
                            }
                        }
                    });
        }

        @Override
        public void i(l_2.g_2 params, l_2.e_2<PwRecordModel> callback) {
            callback.a(new ArrayList<>());
        }
    }
}
