/*
 * Reads the logged-in user's profile into a full entity plus a Profile snapshot of height, weight
 * and sex, then flips bmiState. submit writes the new height and weight into that same entity, so
 * the other fields go back to the server as they were read. If no read has succeeded, submit
 * starts from a blank entity instead. After a successful save, the returned or sent entity becomes
 * the held one and is also stored as the local user info. loadUserInfo should therefore run before
 * submit.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import com.dorrotra.domain.entity.UserInfo;
import com.dorrotra.domain.entity.net.PersonalInfoEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.interactor.PersonalInfoUseCase;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;

import rx.Subscriber;

/**
 * Height and weight of the logged-in user (WeightHeightUpdateActivity): the profile is read,
 * and saved again with the two values changed.
 */
public class HeightWeightViewModel extends BaseViewModel2 {
    private static final int RETRY_COUNT = 3;

    /**
     * Notifies once the profile is read; profile then holds its values.
     */
    public final ObservableBoolean bmiState = new ObservableBoolean(false);
    public final ObservableBoolean saveSuccess = new ObservableBoolean(false);
    public Profile profile;

    private final PersonalInfoUseCase personalInfoUseCase;
    /**
     * submit edits this object in place, so it carries the new values even when the save fails.
     */
    private PersonalInfoEntity entity;

    public static class Profile {
        public float height;
        public float weight;
        public int gender;
    }

    public HeightWeightViewModel(@NonNull Application application) {
        super(application);
        personalInfoUseCase = ((MyApplication) application).getPersonalInfoUseCase();
    }

    public void loadUserInfo() {
        // RETRY_COUNT (3) goes to getInfo as its first argument.
        personalInfoUseCase.getInfo(RETRY_COUNT, SaveUtils.getUserId(getApplication()),
                new Subscriber<NetResponseEntity<PersonalInfoEntity>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        showMessage(e.getMessage());
                        // bmiState is flipped on error too, so the view stops waiting; profile
                        // keeps whatever it held before, possibly null.
                        bmiState.set(!bmiState.get());
                    }

                    @Override
                    public void onNext(NetResponseEntity<PersonalInfoEntity> response) {
                        if (response.isSuccess() && response.getData() != null) {
                            entity = response.getData();
                            Profile read = new Profile();
                            read.height = entity.getHeight();
                            read.weight = entity.getWeight();
                            read.gender = entity.getSex();
                            // The snapshot is filled completely before it is assigned, so an
                            // observer never reads a half-set Profile.
                            profile = read;
                        } else {
                            showMessage(response.getMessage());
                        }
                        // This runs after both a success and a server refusal, so an observer has
                        // to check profile.
                        bmiState.set(!bmiState.get());
                    }
                });
    }

    /**
     * Saves the profile last read with the new weight and height.
     */
    public void submit(float weightKg, float heightCm) {
        // With nothing read yet, only the account id, weight and height are set on a new entity.
        PersonalInfoEntity changed = entity != null ? entity : new PersonalInfoEntity();
        changed.setAccountGuid(SaveUtils.getUserId(getApplication()));
        changed.setWeight(weightKg);
        changed.setHeight(heightCm);
        // ObservableBoolean notifies only on a change, so resetting to false lets the set(true) of
        // a second save notify again.
        saveSuccess.set(false);
        personalInfoUseCase.setInfo(changed, new Subscriber<NetResponseEntity<PersonalInfoEntity>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                showMessage(e.getMessage());
            }

            @Override
            public void onNext(NetResponseEntity<PersonalInfoEntity> response) {
                if (!response.isSuccess()) {
                    showMessage(response.getMessage());
                    return;
                }
                // The server's copy is preferred, and null data falls back to the entity that was
                // sent.
                entity = response.getData() != null ? response.getData() : changed;
                // The profile is stored before saveSuccess fires, so whoever reacts to it reads
                // the new values.
                UserInfo.saveLocalUserInfo(getApplication(), entity);
                saveSuccess.set(true);
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancels any read or save still running once the screen is gone.
        personalInfoUseCase.unSubscribe();
    }
}
