package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import com.dorrotra.domain.entity.UserInfo;
import com.dorrotra.domain.entity.net.PersonalInfoEntity;
import com.dorrotra.domain.entity.net.response.AllDiseaseEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.interactor.PersonalInfoUseCase;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;

import java.util.ArrayList;
import java.util.List;

import app.mapper.DiseaseFlagMapper;
import app.mapper.PersonalInfoMapper;
import app.model.MainPageModel;
import app.model.NamedItemModel;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The first profile setup, shared by PersonalInfoInitActivity and its five pages: name, sex and
 * birthday, height and weight, then the disease catalogue; submit saves them all in one profile.
 * The profile page (PersonalInfoActivity) reads the saved profile through loadProfile.
 */
public class PersonalInfoViewModel extends BaseViewModel2 {
    /**
     * The page shown; a negative page closes the screen.
     */
    public final MutableLiveData<Integer> page = new MutableLiveData<>(0);
    /**
     * Notifies once the profile is saved.
     */
    public final ObservableBoolean finishEvent = new ObservableBoolean(false);
    public final MutableLiveData<Boolean> finished = new MutableLiveData<>(false);
    /**
     * The server's code of the last save, -1 while none has answered.
     */
    public final ObservableInt state = new ObservableInt(-1);
    public final ObservableBoolean enabled = new ObservableBoolean(false);
    /**
     * The blood-sugar page's Next is live (BpListBinding): true once the disease catalogue that
     * the following pages and the submit read has loaded.
     */
    public final ObservableBoolean refreshing = new ObservableBoolean(false);
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> birthday = new ObservableField<>();
    /**
     * The disease catalogue; an item's enabled flag marks it as chosen.
     */
    public final MutableLiveData<List<NamedItemModel>> items = new MutableLiveData<>();
    public final BodyInfo bodyInfo = new BodyInfo();
    /**
     * The saved profile, as the profile page (PersonalInfoActivity) shows it.
     */
    public final MutableLiveData<MainPageModel> profile = new MutableLiveData<>();

    private final PersonalInfoUseCase personalInfoUseCase;
    private String userId;
    private boolean male = true;

    public static class BodyInfo {
        public float heightCm;
        public float weightKg;
    }

    public PersonalInfoViewModel(@NonNull Application application) {
        super(application);
        personalInfoUseCase = ((MyApplication) application).getPersonalInfoUseCase();
        userId = SaveUtils.getUserId(application);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setMale(boolean male) {
        this.male = male;
    }

    public boolean isMale() {
        return male;
    }

    public void setHeight(float heightCm) {
        bodyInfo.heightCm = heightCm;
    }

    public void setWeight(float weightKg) {
        bodyInfo.weightKg = weightKg;
    }

    /**
     * Loads the disease catalogue the disease and habit pages pick from.
     */
    public void loadData() {
        personalInfoUseCase.getAllDiseaseObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NetResponseEntity<AllDiseaseEntity>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(NetResponseEntity<AllDiseaseEntity> response) {
                        if (response.isSuccess()) {
                            items.setValue(DiseaseFlagMapper.toItems(response.getData()));
                            refreshing.set(true);
                        } else {
                            showMessage(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Reads the user's saved profile into profile.
     */
    public void loadProfile() {
        personalInfoUseCase.getInfo(0, userId, new Subscriber<NetResponseEntity<PersonalInfoEntity>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                showMessage(e.getMessage());
            }

            @Override
            public void onNext(NetResponseEntity<PersonalInfoEntity> response) {
                if (response.isSuccess() && response.getData() != null) {
                    profile.setValue(PersonalInfoMapper.toPersonalInfo(response.getData()));
                } else {
                    showMessage(response.getMessage());
                }
            }
        });
    }

    /**
     * Saves the profile, keeps it as the local user info and then notifies finishEvent.
     */
    public void submit() {
        PersonalInfoEntity entity = new PersonalInfoEntity();
        entity.setAccountGuid(userId);
        entity.setDisplayName(name.get());
        entity.setSex(male ? 1 : 2);
        entity.setBirthday(birthday.get());
        entity.setHeight(bodyInfo.heightCm);
        entity.setWeight(bodyInfo.weightKg);
        List<List<NamedItemModel>> groups = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            groups.add(new ArrayList<>());
        }
        if (items.getValue() != null) {
            for (NamedItemModel item : items.getValue()) {
                if (item.enabled && item.type >= 0 && item.type < 4) {
                    groups.get(item.type).add(item);
                }
            }
        }
        entity.setDiseaseHistory(DiseaseFlagMapper.toFlags(groups.get(0)));
        entity.setOrganDamage(DiseaseFlagMapper.toFlags(groups.get(1)));
        entity.setHighBloodPressure(DiseaseFlagMapper.toFlags(groups.get(2)));
        entity.setOther(DiseaseFlagMapper.toFlags(groups.get(3)));
        personalInfoUseCase.setInfo(entity, new Subscriber<NetResponseEntity<PersonalInfoEntity>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                showMessage(e.getMessage());
            }

            @Override
            public void onNext(NetResponseEntity<PersonalInfoEntity> response) {
                state.set(response.getCode());
                if (!response.isSuccess()) {
                    showMessage(response.getMessage());
                    return;
                }
                UserInfo.saveLocalUserInfo(getApplication(), response.getData() != null ? response.getData() : entity);
                finished.setValue(true);
                finishEvent.set(!finishEvent.get());
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        personalInfoUseCase.unSubscribe();
    }
}
