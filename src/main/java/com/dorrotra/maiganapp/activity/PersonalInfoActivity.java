/*
 * Builds the profile list from the view model's profile and opens an edit screen when an editable
 * row is tapped. On every resume the view model loads the profile again. The LiveData observer
 * then turns the result into eight rows, the avatar and seven labelled rows, and replaces the
 * adapter's items. The row types tie row(), which tags each row, to openRow(), which the adapter
 * calls with the tapped row's type.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.PersonalInfoViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.databinding.ActivityPersonalInfoBinding;
import app.model.MainPageModel;
import app.model.NamedItemModel;
import app.model.ToggleItem;
import app.ui.adapter.PersonalInfoAdapter;

/**
 * The user's profile as saved on the server: the avatar, then name, sex, birthday, height, weight,
 * region and diseases. The region row picks a country and its province (SetCountryActivity), the
 * height, weight and disease rows open their edit screens; the others are shown only. The rows are
 * read again whenever the page comes back to the front.
 */
public class PersonalInfoActivity extends BaseActivity<PersonalInfoViewModel> {

    /**
     * Row types, which PersonalInfoAdapter reports on a tap; the avatar row is type 0.
     */
    private static final int ROW_NAME = 1;
    private static final int ROW_SEX = 2;
    private static final int ROW_BIRTHDAY = 3;
    private static final int ROW_HEIGHT = 4;
    private static final int ROW_WEIGHT = 5;
    private static final int ROW_REGION = 6;
    private static final int ROW_DISEASE = 7;

    /**
     * Created once in initData; showProfile replaces its whole item list each time a profile
     * arrives.
     */
    private PersonalInfoAdapter adapter;

    public static Intent newIntent(Context context) {
        return new Intent(context, PersonalInfoActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ((ActivityPersonalInfoBinding) binding).leftLayout.setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        adapter = new PersonalInfoAdapter(recyclerView, this::openRow);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // With the activity as lifecycle owner, showProfile runs only while the screen is active
        // and stops at destroy.
        viewModel.profile.observe(this, this::showProfile);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, the first one included, so values changed on the height, weight,
        // region or disease screens show as soon as the user comes back.
        viewModel.loadProfile();
    }

    private void showProfile(MainPageModel profile) {
        List<String> diseases = new ArrayList<>();
        for (NamedItemModel disease : profile.getAllItems()) {
            diseases.add(disease.label);
        }
        // Sex code 1 maps to man and 2 to woman; any other value, such as 0, shows the undisclosed
        // label.
        int sex = profile.sex == 1 ? R.string.man : profile.sex == 2 ? R.string.woman : R.string.sex_secret;
        List<ToggleItem> rows = new ArrayList<>();
        // Goes first and carries only the avatar URL, with no title; a tap on it falls through to
        // openRow's default.
        rows.add(new ToggleItem.PlainToggleItem(profile.avatarUrl, null));
        rows.add(row(ROW_NAME, R.string.personal_info_name, profile.displayName, false));
        rows.add(row(ROW_SEX, R.string.personal_info_sex, getString(sex), false));
        rows.add(row(ROW_BIRTHDAY, R.string.personal_info_birthday,
                new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(profile.birthday.getTime()), false));
        // Units are appended to the raw numbers, so a height of 170 shows as "170cm" and a weight
        // of 65 as "65kg".
        rows.add(row(ROW_HEIGHT, R.string.personal_info_height, profile.height + "cm", true));
        rows.add(row(ROW_WEIGHT, R.string.personal_info_weight, profile.weight + "kg", true));
        rows.add(row(ROW_REGION, R.string.personal_info_region, profile.location, true));
        // Disease labels are joined in the profile's order, for example "A, B"; with no diseases
        // the value is an empty string.
        rows.add(row(ROW_DISEASE, R.string.personal_info_disease, TextUtils.join(", ", diseases), true));
        adapter.setItems(rows);
    }

    /**
     * An editable row shows its arrow.
     */
    private ToggleItem row(int type, int title, String value, boolean editable) {
        return new ToggleItem.SwitchItem(type, getString(title), value, true, editable);
    }

    /**
     * Height and weight share one edit screen. Name, sex, birthday and the avatar fall to default
     * and open nothing, which matches the false editable flag given to the three labelled ones.
     */
    private void openRow(int type) {
        switch (type) {
            case ROW_HEIGHT:
            case ROW_WEIGHT:
                startActivity(WeightHeightUpdateActivity.newIntent(this));
                break;
            case ROW_REGION:
                startActivity(SetCountryActivity.createIntent(this));
                break;
            case ROW_DISEASE:
                startActivity(PersonalInfoDiseaseUpdateActivity.newIntent(this));
                break;
            default:
                break;
        }
    }
}
