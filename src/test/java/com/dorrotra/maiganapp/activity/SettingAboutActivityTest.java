package com.dorrotra.maiganapp.activity;

import android.os.Looper;

import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.databinding.AboutUsBinding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Data binding as the screens use it: the about screen's layout gets its binding through
 * DataBindingUtil and the app's mapper, shows the app's version, and follows a later change of that
 * observable field.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class SettingAboutActivityTest {

    @Test
    public void theBoundTitleShowsTheVersionAndFollowsItsChanges() {
        SettingAboutActivity about = Robolectric.buildActivity(SettingAboutActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AboutUsBinding binding = (AboutUsBinding) about.binding;

        String shown = binding.tvTitle.getText().toString();
        assertEquals(about.getString(R.string.setting_app_version) + "1.0", shown);

        about.viewModel.versionText.set("2.0");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2.0", binding.tvTitle.getText().toString());
    }
}
