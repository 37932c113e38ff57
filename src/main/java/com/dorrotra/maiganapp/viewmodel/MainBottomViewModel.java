package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

/**
 * The view model of the main screen (activity_home); the screen keeps its tab state in its
 * bottom navigator, so this holds nothing of its own.
 */
public class MainBottomViewModel extends AndroidViewModel {

    public MainBottomViewModel(@NonNull Application application) {
        super(application);
    }
}
