/*
 * Shows one person's exception records as a paged list and lets a record be deleted. setPersonGuid
 * stores the guid and starts fetching that person's display name and sex. The data source reads
 * the guid when it loads, so the guid must be set before exceptionList is first observed or
 * refreshed. Each data source fetches a single batch of up to 500 records starting at offset 0.
 * refreshList invalidates the current source so LivePagedListBuilder creates a new one through the
 * factory and loads again, for example after deleteSuccess fires.
 */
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
import com.dorrotra.maiganapp.R;

import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.paging.PositionalDataSource;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExceptionRecordViewModel extends BaseViewModel3 {
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * Set only by the initial load: true when the server returns code 0 with an empty list, false
     * when the list has entries.
     */
    public MutableLiveData<Boolean> empty = new MutableLiveData<>();
    /**
     * Set to true only when a delete response has code 0. A failed delete never sets it false.
     */
    public MutableLiveData<Boolean> deleteSuccess = new MutableLiveData<>();
    public ObservableField<String> displayName = new ObservableField<>("");
    /**
     * True only when the loaded sex value equals 1. It stays false until personal info arrives.
     */
    private boolean male;
    /**
     * Read at load time by ExceptionDataSource and by deleteRecord, so it must be set through
     * setPersonGuid first.
     */
    private String personGuid;

    private ExceptionUseCase exceptionUseCase;

    private PersonalInfoUseCase personalInfoUseCase;
    public LiveData<PagedList<PwRecordModel>> exceptionList;

    public ExceptionRecordViewModel(Application application) {
        super(application);
        exceptionUseCase = ((MyApplication) application).getExceptionUseCase();
        personalInfoUseCase = ((MyApplication) application).getPersonalInfoUseCase();
        // Page size and initial hint both equal the fixed batch of 500 that loadInitial requests.
        // With placeholders off, the list holds only the items actually loaded.
        PagedList.Config config = new PagedList.Config.Builder().setPageSize(500)
                .setEnablePlaceholders(false)
                .setInitialLoadSizeHint(500).build();
        ExceptionDataSourceFactory factory = new ExceptionDataSourceFactory();
        exceptionList = new LivePagedListBuilder<>(factory, config).build();
    }

    /**
     * Sends the info request with the given guid. On code 0 it updates displayName and male. Any
     * other code leaves both unchanged, and an error is only printed.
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
                    male = entity.getSex() == 1;
                }
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Both use cases are unsubscribed once the view model is cleared, because their
        // subscribers write into this object's fields.
        exceptionUseCase.unSubscribe();
        personalInfoUseCase.unSubscribe();
    }

    /**
     * Identifies the record by personGuid and the item's name. Code 0 sets deleteSuccess, another
     * code shows the server's message, and a network error is only printed. The list is not
     * reloaded here; refreshList does that.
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
                    deleteSuccess.setValue(true);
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
        // Before exceptionList is first observed, no PagedList exists yet, so there is no source
        // to invalidate.
        if (exceptionList.getValue() == null) return;
        // invalidate the current data source so the list is loaded again
        exceptionList.getValue().getDataSource().invalidate();
    }

    public boolean isMale() {
        return male;
    }

    /**
     * Stores the guid used by every later load and delete, and starts the info fetch for it.
     * Changing the guid does not reload the list by itself.
     */
    public void setPersonGuid(String personGuid) {
        loadPersonalInfo(personGuid);
        this.personGuid = personGuid;
    }

    /**
     * A new data source is returned on each create call because an invalidated source cannot be
     * loaded again.
     */
    private class ExceptionDataSourceFactory extends DataSource.Factory<Integer, PwRecordModel> {

        @Override
        public DataSource<Integer, PwRecordModel> create() {
            return new ExceptionDataSource();
        }
    }

    private class ExceptionDataSource extends PositionalDataSource<PwRecordModel> {

        @Override
        public void loadInitial(PositionalDataSource.LoadInitialParams params, PositionalDataSource.LoadInitialCallback<PwRecordModel> callback) {
            // Ignores the requested start position and size and always asks for offset 0 and count
            // 500. The request runs on the io scheduler and results arrive on the main thread,
            // where LiveData.setValue must be called.
            exceptionUseCase.getExceptionObservable(personGuid, 0, 500)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleSubscriber<NetResponseEntity<List<ExceptionResponseEntity>>>() {
                        @Override
                        public void onError(Throwable error) {
                            // The callback is not called on error, so this source delivers no
                            // items.
                            showMessage(getApplication().getString(R.string.network_error));
                            System.out.println("123456" + this.getClass().getName());
                        }

                        @Override
                        public void onSuccess(NetResponseEntity<List<ExceptionResponseEntity>> value) {
                            // A code of 0 with a null list calls no callback and leaves empty
                            // unchanged. An error shows the network error and leaves loading and
                            // empty untouched.
                            if (value.getCode() == 0) {
                                List<ExceptionResponseEntity> exceptionResponseEntities = value.getData();
                                if (exceptionResponseEntities != null) {
                                    empty.setValue(exceptionResponseEntities.isEmpty());
                                    // Position 0 and a total count equal to the list size tell the
                                    // paging library that nothing lies past these items. For
                                    // example, 37 records give a 37-item list with no further
                                    // loads.
                                    callback.onResult(ExceptionRecordMapper.toRecordModels(exceptionResponseEntities), 0, exceptionResponseEntities.size());
                                }
                            } else {
                                showMessage(value.getMessage());
                            }
                        }
                    });
        }

        @Override
        public void loadRange(PositionalDataSource.LoadRangeParams params, PositionalDataSource.LoadRangeCallback<PwRecordModel> callback) {
            // Any range request is answered with an empty list, since the initial load already
            // reported the full count.
            callback.onResult(new ArrayList<>());
        }
    }
}
