package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * State of a friend's dashboard (activity_friend_remind, bound by DashboardBinding): its title, the
 * cards shown (measurement, ECG, abnormal record, reminder) with their texts, whether each holds
 * data, and which of the three refresh containers shows. With neither showSecondRefresh nor
 * showThirdRefresh set, the first container shows.
 */
public class DashboardViewModel extends BaseViewModel2 {
    public final ObservableField<String> title = new ObservableField<>("");
    public final ObservableField<String> cardSubtitle = new ObservableField<>("");
    public final ObservableField<String> ecgText = new ObservableField<>("");
    public final ObservableField<String> exceptionFirstText = new ObservableField<>("");
    public final ObservableField<String> exceptionSecondText = new ObservableField<>("");
    public final ObservableField<String> exceptionThirdText = new ObservableField<>("");
    public final ObservableField<String> remindTitle = new ObservableField<>("");
    public final ObservableField<String> remindContent = new ObservableField<>("");
    public final ObservableBoolean showMeasureCards = new ObservableBoolean(false);
    public final ObservableBoolean showEcg = new ObservableBoolean(false);
    public final ObservableBoolean showException = new ObservableBoolean(false);
    public final ObservableBoolean showRemind = new ObservableBoolean(false);
    public final ObservableBoolean showRemindHint = new ObservableBoolean(false);
    public final ObservableBoolean hasPwData = new ObservableBoolean(false);
    public final ObservableBoolean hasEcgData = new ObservableBoolean(false);
    public final ObservableBoolean hasExceptionData = new ObservableBoolean(false);
    public final ObservableBoolean showSecondRefresh = new ObservableBoolean(false);
    public final ObservableBoolean showThirdRefresh = new ObservableBoolean(false);

    public DashboardViewModel(Application application) {
        super(application);
    }
}
