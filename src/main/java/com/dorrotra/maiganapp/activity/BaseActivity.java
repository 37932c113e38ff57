package com.dorrotra.maiganapp.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import com.dorrotra.domain.rx.GoToLoginEvent;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.domain.utils.Utils;
import com.dorrotra.maiganapp.BR;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.BaseViewModel2;
import com.dorrotra.maiganapp.viewmodel.BaseViewModel3;

import app.share.ScreenUtils;
import event.LogoutEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's screens. onCreate sets the layout of getLayoutId() (bound to the view model
 * when the layout is a binding layout), creates the view model of type VM, binds the views and
 * then calls initData, the one hook where a screen sets itself up. While started, the screen
 * listens for a lost login (GoToLoginEvent, LogoutEvent) and then gives way to the start of the app.
 */
public abstract class BaseActivity<VM extends ViewModel> extends AppCompatActivity {
    protected VM viewModel;
    protected ViewDataBinding binding;
    /**
     * Dialogs that are dismissed with the screen, so that none outlives it.
     */
    private final List<Dialog> dialogs = new ArrayList<>();
    private Toast toast;
    private ProgressDialog loadingDialog;
    private Observable.OnPropertyChangedCallback toastCallback;

    /**
     * Every screen shows its text at the font scale picked on the font size screen.
     */
    @Override
    protected void attachBaseContext(Context base) {
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.fontScale = Utils.FONT_SIZE[SaveUtils.getFontSizeIndex()];
        super.attachBaseContext(base.createConfigurationContext(configuration));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // A binding layout carries its name in its root's tag; other layouts have no binding.
        View root = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        binding = root.getTag() instanceof String ? DataBindingUtil.bind(root) : null;
        initViewModel();
        if (binding != null) {
            binding.setVariable(BR.viewModel, viewModel);
        }
        ButterKnife.bind(this);
        showViewModelMessages();
        initData(savedInstanceState);
    }

    /**
     * What the view model says for the user (BaseViewModel3.showMessage, BaseViewModel2.showMessage)
     * shows as a toast.
     */
    private void showViewModelMessages() {
        if (viewModel instanceof BaseViewModel3) {
            ((BaseViewModel3) viewModel).messageData.observe(this, this::toast);
        } else if (viewModel instanceof BaseViewModel2) {
            final BaseViewModel2 messages = (BaseViewModel2) viewModel;
            toastCallback = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    toast(messages.toastMessage);
                }
            };
            messages.toastFlag.addOnPropertyChangedCallback(toastCallback);
        }
    }

    protected abstract int getLayoutId();

    /**
     * Sets the screen up, once its views and view model exist.
     */
    protected abstract void initData(Bundle savedInstanceState);

    /**
     * Creates (or finds again) the view model of the type the subclass names as VM.
     */
    @SuppressWarnings("unchecked")
    protected void initViewModel() {
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication()))
                .get((Class<VM>) viewModelClass());
    }

    /**
     * The first type argument that is a class, going up from the subclass: a screen may extend
     * BaseActivity directly or through BleActivity.
     */
    private Class<?> viewModelClass() {
        Class<?> type = getClass();
        while (type != null) {
            Type superType = type.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type argument = ((ParameterizedType) superType).getActualTypeArguments()[0];
                if (argument instanceof Class) {
                    return (Class<?>) argument;
                }
            }
            type = type.getSuperclass();
        }
        throw new IllegalStateException(getClass().getName() + " names no view model type");
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onDestroy() {
        for (Dialog dialog : dialogs) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        dialogs.clear();
        hideLoadingDialog();
        if (toastCallback != null) {
            ((BaseViewModel2) viewModel).toastFlag.removeOnPropertyChangedCallback(toastCallback);
            toastCallback = null;
        }
        super.onDestroy();
    }

    /**
     * The saved login is no longer valid (the server refused the token).
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void goToLogin(GoToLoginEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        restartLoggedOut();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void logout(LogoutEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        restartLoggedOut();
    }

    /**
     * Drops the saved token and opens the app's start screen in a fresh task; without a token the
     * start leads to the login.
     */
    private void restartLoggedOut() {
        SaveUtils.saveToken(null, null, 0);
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (intent != null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        finish();
    }

    /**
     * A white status bar with dark icons.
     */
    protected void initWindow() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * The views every screen shares: the title shows the screen's label (the login screens' tv_title
     * is an image).
     */
    protected void initViews() {
        View title = findViewById(R.id.tv_title);
        if (title instanceof TextView && ((TextView) title).getText().length() == 0) {
            ((TextView) title).setText(getTitle());
        }
    }

    /**
     * The screen fades in over the one that opened it.
     */
    protected void startTransition() {
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Swiping right over more than half the screen goes back.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void initSwipeBack() {
        findViewById(android.R.id.content).setOnTouchListener(new View.OnTouchListener() {
            private float downX;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = event.getX();
                } else if (event.getAction() == MotionEvent.ACTION_UP && event.getX() - downX > ScreenUtils.getScreenWidth() / 2f) {
                    onBackPressed();
                }
                return true;
            }
        });
    }

    /**
     * Shows a short message; a new one replaces the one still showing.
     */
    public void showMessage(String message) {
        toast(message);
    }

    @SuppressLint("ShowToast")
    private void toast(String message) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    protected void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The dialog is dismissed when the screen is destroyed.
     */
    public void registerDialog(Dialog dialog) {
        dialogs.add(dialog);
    }

    /**
     * Dims (alpha below 1) or restores the whole window, behind a popup.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = alpha;
        getWindow().setAttributes(layoutParams);
    }
}
