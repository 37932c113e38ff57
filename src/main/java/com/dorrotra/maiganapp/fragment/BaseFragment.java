/*
 * Builds a data-bound fragment: onCreateView inflates the subclass layout, attaches a data
 * binding, gets the view model, binds views with ButterKnife and only then calls initData, so
 * subclasses can use every field there. A callback on toastFlag shows toastMessage as a toast, and
 * onDestroyView detaches it.
 */
package com.dorrotra.maiganapp.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;

import com.dorrotra.maiganapp.viewmodel.BaseViewModel2;

import java.lang.reflect.ParameterizedType;

public abstract class BaseFragment<T extends BaseViewModel2> extends Fragment {
    protected T viewModel;
    protected ViewDataBinding binding;
    protected View rootView;
    private Toast toast;
    private Observable.OnPropertyChangedCallback toastCallback;

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * 更改背景透明度
     *
     * @param alpha 透明度
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
        layoutParams.alpha = alpha;
        getActivity().getWindow().setAttributes(layoutParams);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(getLayoutId(), container, false);

        binding = DataBindingUtil.bind(rootView);
        // A non-null result from createViewModel wins; otherwise a provider scoped to this
        // fragment supplies the instance.
        viewModel = createViewModel();
        if (viewModel == null) {
            viewModel = ViewModelProviders.of(this).get(getViewModelClass());
        }
        binding.setVariable(1, viewModel);

        // Any property change on toastFlag triggers it, and the text is read from toastMessage at
        // that moment; the activity check skips toasts while detached.
        toastCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (getActivity() != null) {
                    showToast(viewModel.toastMessage);
                }
            }
        };
        viewModel.toastFlag.addOnPropertyChangedCallback(toastCallback);

        ButterKnife.bind(this, rootView);
        initData(savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Each onCreateView registers a new callback, so removing it here stops a recreated view
        // from stacking duplicate toasts.
        if (viewModel != null && toastCallback != null) {
            viewModel.toastFlag.removeOnPropertyChangedCallback(toastCallback);
            toastCallback = null;
        }
        super.onDestroyView();
    }

    protected abstract int getLayoutId();

    /**
     * Reads the first type argument of the runtime class's direct superclass, so the concrete
     * fragment must extend BaseFragment directly with a concrete type; for example, class A
     * extends BaseFragment<FooViewModel> yields FooViewModel.class.
     */
    protected Class<T> getViewModelClass() {
        return (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass())
                .getActualTypeArguments()[0];
    }

    protected T createViewModel() {
        return null;
    }

    protected abstract void initData(Bundle savedInstanceState);

    @SuppressLint("ShowToast")
    protected void showToast(String message) {
        // Cancels the previous toast so a new message replaces it instead of waiting behind it.
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT);
        toast.show();
    }

}
