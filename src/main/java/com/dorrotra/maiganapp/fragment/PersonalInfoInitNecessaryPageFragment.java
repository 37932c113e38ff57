/*
 * Shows the first setup page, where the user enters a name, picks a gender and a birth date, each
 * written into the activity-scoped PersonalInfoViewModel that the height-and-weight page also
 * reads. Each name edit or gender tap recomputes viewModel.enabled, and the birth date gets a
 * default in initData, so in practice name and gender gate it. Next sets the shared page value to
 * 1 and a right swipe decrements it. A state callback registered in initData is removed in
 * onDestroyView.
 */
package com.dorrotra.maiganapp.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.Observable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.PersonalInfoViewModel;

import app.share.ScreenUtils;

import java.util.Calendar;
import java.util.Objects;

public class PersonalInfoInitNecessaryPageFragment extends BaseFragment<PersonalInfoViewModel> {

    @Bind(R.id.et_name)
    EditText etName;

    @Bind(R.id.iv_male)
    ImageView ivMale;

    @Bind(R.id.iv_female)
    ImageView ivFemale;

    @Bind(R.id.dp_birth)
    DatePicker dpBirth;

    /**
     * Set only by setGender and never reset, so once either icon is tapped the gender condition
     * stays satisfied.
     */
    private boolean genderSelected = false;

    private Observable.OnPropertyChangedCallback stateCallback;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_info_page_necessary;
    }

    private String formatDate(int year, int monthOfYear, int dayOfMonth){
        // DatePicker months are zero-based, hence the +1: (1980, 0, 1) becomes "1980-01-01".
        return String.format("%d-%02d-%02d", year, monthOfYear+1, dayOfMonth);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        this.observeViewModel();
        setupSwipeBack();
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field itself rather than s and stores the trimmed text.
                viewModel.name.set(etName.getText().toString().trim());
                updateNextEnabled();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Stores every date the user picks into birthday, replacing the default set below.
        DatePicker.OnDateChangedListener dateChangeListener = new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                String birthText = formatDate(year, monthOfYear, dayOfMonth);
                viewModel.birthday.set(birthText);
            }
        };

        Calendar calendar = Calendar.getInstance();
        // Caps the picker at the current moment so no future birth date can be chosen.
        dpBirth.setMaxDate(calendar.getTimeInMillis());
        //设置默认年份1980
        int defaultYear = 1980;
        dpBirth.init(defaultYear, 0, 1, dateChangeListener);
        // Stores the default explicitly so birthday is non-empty from the start, which satisfies
        // its check in updateNextEnabled before any date is picked.
        viewModel.birthday.set(formatDate(defaultYear, 0, 1));
    }

    public void setupSwipeBack(){
        View decorView = getActivity().findViewById(android.R.id.content);
        decorView.setOnTouchListener(new View.OnTouchListener() {
            private float startX;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int screenWidth = ScreenUtils.getScreenWidth();
                int action = event.getAction();
                switch (action){
                    case MotionEvent.ACTION_DOWN://获取down时候的x坐标
                        startX = event.getX();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:
                        float endX = event.getX();
                        float dx = endX - startX;

                        // Same half-screen-width rule as the height page; both pages install on
                        // the same content view, so the later call replaces the earlier listener.
                        if(dx > 0 && dx > screenWidth/2){
                            back();
                        }else if(dx < 0 && Math.abs(dx) > screenWidth/2){
                        }
                        break;
                }

                return true;
            }
        });
    }

    void back(){
        if(viewModel.page.getValue() == null){
            return;
        }
        viewModel.page.setValue(viewModel.page.getValue() - 1);
    }

    @OnClick(R.id.btn_next)
    void nextStep() {
        // Sets the page value to 1 without checking viewModel.enabled itself.
        viewModel.page.setValue(1);
    }

    @OnClick({R.id.iv_male, R.id.iv_female})
    void setGender(View view){
        FragmentActivity context = getActivity();
        // With no attached activity the tap is ignored and neither the gender nor the icons
        // change.
        if(context == null){
            return;
        }
        // Any id other than iv_male is treated as female; only the two gender icons route here.
        if(view.getId() == R.id.iv_male){
            viewModel.setMale(true);
            ivMale.setImageResource(R.drawable.male_active);
            ivFemale.setImageResource(R.drawable.female);
        } else {
            viewModel.setMale(false);
            ivMale.setImageResource(R.drawable.male);
            ivFemale.setImageResource(R.drawable.female_active);
        }
        genderSelected = true;
        updateNextEnabled();
    }

    private void updateNextEnabled() {
        // Requires non-empty raw field text (not the trimmed viewModel.name), a non-empty birthday
        // and a gender choice.
        boolean enabled = etName.getText().length() != 0 && !TextUtils.isEmpty(viewModel.birthday.get())
                && genderSelected;
        viewModel.enabled.set(enabled);
    }

    private void observeViewModel(){
        // The callback is kept in a field so onDestroyView can remove the very same instance from
        // state.
        viewModel.state.addOnPropertyChangedCallback(stateCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        // The view model is activity-scoped and outlives this view, so the callback is removed
        // here; otherwise it would stay registered after the view is gone.
        viewModel.state.removeOnPropertyChangedCallback(stateCallback);
        super.onDestroyView();
    }

    @Override
    protected PersonalInfoViewModel createViewModel() {
        FragmentActivity activity = getActivity();
        Objects.requireNonNull(activity);
        return ViewModelProviders.of(activity).get(PersonalInfoViewModel.class);
    }
}
