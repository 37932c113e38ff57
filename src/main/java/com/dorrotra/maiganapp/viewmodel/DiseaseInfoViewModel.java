/*
 * Loads a user's personal info and the full disease catalog together, merges them into one
 * checklist in which the catalog entries the user already has are marked enabled, and publishes
 * that list. It later writes the enabled entries back to the personal info, grouped by type. The
 * two steps share diseaseList and diseaseProfile. Only a load that returns personal info sets
 * diseaseProfile, so loadDiseaseInfo has to finish before saveDiseaseInfo does anything.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.dorrotra.domain.entity.net.PersonalInfoEntity;
import com.dorrotra.domain.entity.net.response.AllDiseaseEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.interactor.PersonalInfoUseCase;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;
import app.mapper.DiseaseFlagMapper;
import app.mapper.PersonalInfoMapper;
import app.model.MainPageModel;
import app.model.NamedItemModel;
import rx.Observable;
import rx.Subscription;
import rx.functions.Func2;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DiseaseInfoViewModel extends BaseViewModel3 {
    private PersonalInfoUseCase personalInfoUseCase;
    /**
     * 病史
     */
    public List<NamedItemModel> diseaseList = new ArrayList<>();
    /**
     * 保存成功
     */
    public MutableLiveData<Boolean> saveSuccess = new MutableLiveData<>();
    /**
     * 正在请求数据
     */
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * 疾病列表
     */
    public MutableLiveData<List<NamedItemModel>> diseaseListLiveData = new MutableLiveData<>();
    /**
     * 疾病配置
     */
    public MainPageModel diseaseProfile;

    /**
     * Holds the in-flight zipped load so that a repeat load, or clearing the view model, can
     * cancel it.
     */
    private Subscription requestSubscription;

    public DiseaseInfoViewModel(Application application) {
        super(application);
        // The cast requires the Application to be MyApplication; any other class throws
        // ClassCastException here.
        this.personalInfoUseCase = ((MyApplication) application).getPersonalInfoUseCase();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Both the use case's own subscriptions and the local zipped request are released, so
        // results that arrive later are not delivered.
        personalInfoUseCase.unSubscribe();
        unsubscribeRequest();
    }

    private void unsubscribeRequest() {
        if (requestSubscription != null && !requestSubscription.isUnsubscribed()) {
            requestSubscription.unsubscribe();
        }
    }

    public void loadDiseaseInfo() {
        loading.setValue(true);
        // Cancels any earlier load first, so two combined results cannot both refill diseaseList.
        unsubscribeRequest();
        // zip waits until both requests have emitted and pairs their first results; an error from
        // either one goes straight to onError and skips the combining step.
        requestSubscription = Observable.zip(
                personalInfoUseCase.getPersonalInfoObservable(SaveUtils.getUserId(getApplication())),
                personalInfoUseCase.getAllDiseaseObservable(),
                new Func2<NetResponseEntity<PersonalInfoEntity>, NetResponseEntity<AllDiseaseEntity>, List<NamedItemModel>>() {
                    @Override
                    public List<NamedItemModel> call(NetResponseEntity<PersonalInfoEntity> pisResponse,
                                                     NetResponseEntity<AllDiseaseEntity> allDiseaseResponse) {
                        List<NamedItemModel> diseases = new ArrayList<>();
                        // If the catalog request fails, the list stays empty and nothing gets
                        // marked, even when personal info arrived.
                        if (allDiseaseResponse.isSuccess()) {
                            diseases.addAll(DiseaseFlagMapper.toItems(allDiseaseResponse.getData()));
                        }
                        if (pisResponse.isSuccess()) {
                            PersonalInfoEntity entity = pisResponse.getData();
                            if (entity != null) {
                                // Set as a side effect of combining; saveDiseaseInfo relies on
                                // this profile and returns early without it.
                                diseaseProfile = PersonalInfoMapper.toPersonalInfo(entity);
                                List<NamedItemModel> personalDiseases = diseaseProfile.getAllItems();
                                for (NamedItemModel disease : diseases) {
                                    // List.contains uses equals, so a catalog item is enabled when
                                    // the profile holds an item equal to it, not necessarily the
                                    // same instance.
                                    if (personalDiseases.contains(disease)) {
                                        disease.enabled = true;
                                    }
                                }
                            }
                        }
                        return diseases;
                    }
                }
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<NamedItemModel>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // On error the loading flag is still cleared, but diseaseList keeps its previous
                // contents.
                loading.setValue(false);
            }

            @Override
            public void onNext(List<NamedItemModel> namedItemModels) {
                loading.setValue(false);
                // Clears and refills the same list instance, so any code already holding
                // diseaseList sees the new entries, and that same instance is what gets posted.
                diseaseList.clear();
                diseaseList.addAll(namedItemModels);
                diseaseListLiveData.postValue(diseaseList);
            }
        });
    }


    public void saveDiseaseInfo() {

        if (diseaseProfile == null) {
            return;
        }
        // The entity starts from the loaded profile; only the four disease fields below are
        // replaced.
        PersonalInfoEntity entity = PersonalInfoMapper.toPersonalInfoEntity(diseaseProfile);
        List<NamedItemModel> organDamage = new ArrayList<>();
        List<NamedItemModel> highBloodPressure = new ArrayList<>();
        List<NamedItemModel> diseaseHistory = new ArrayList<>();
        List<NamedItemModel> other = new ArrayList<>();
        // Only enabled entries are saved. Type 0 goes to disease history, 1 to organ damage, 2 to
        // high blood pressure and 3 to other, and any other type is dropped. For example, enabled
        // items of types 0, 1 and 1 give one history entry, two organ-damage entries and two empty
        // lists.
        for (NamedItemModel disease : diseaseList) {
            if (!disease.enabled) {
                continue;
            }
            switch (disease.type) {
                case 0:
                    diseaseHistory.add(disease);
                    break;
                case 1:
                    organDamage.add(disease);
                    break;
                case 2:
                    highBloodPressure.add(disease);
                    break;
                case 3:
                    other.add(disease);
                    break;
            }
        }
        // Each category is passed to toFlags even when its list is empty.
        entity.setOrganDamage(DiseaseFlagMapper.toFlags(organDamage));
        entity.setHighBloodPressure(DiseaseFlagMapper.toFlags(highBloodPressure));
        entity.setDiseaseHistory(DiseaseFlagMapper.toFlags(diseaseHistory));
        entity.setOther(DiseaseFlagMapper.toFlags(other));
        personalInfoUseCase.setInfo(entity, new Subscriber<NetResponseEntity<PersonalInfoEntity>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only printed; saveSuccess is not set.
                e.printStackTrace();
            }

            @Override
            public void onNext(NetResponseEntity<PersonalInfoEntity> personalInfoEntityNetResponseEntity) {
                Logger.e("onNext: " + personalInfoEntityNetResponseEntity);
                // Code 0 counts as success; any other code shows the server's message instead.
                if (personalInfoEntityNetResponseEntity.getCode() == 0) {
                    saveSuccess.setValue(true);
                } else {
                    showMessage(personalInfoEntityNetResponseEntity.getMessage());
                }
            }
        });
    }
}
