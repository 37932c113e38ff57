package app.databinding;

import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.AppVersionViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A layout inflated through DataBindingUtil gets its binding from the app's mapper, shows its view
 * model, and follows a later change of the model's observable field.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class DataBindingTest {

    @Test
    public void theBoundViewFollowsTheViewModel() {
        Application application = RuntimeEnvironment.getApplication();
        AboutUsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(application), R.layout.activity_setting_about, null, false);
        AppVersionViewModel viewModel = new AppVersionViewModel(application);
        viewModel.versionText.set("1.0");

        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        assertEquals("1.0", binding.tvTitle.getText().toString());

        viewModel.versionText.set("2.0");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2.0", binding.tvTitle.getText().toString());
    }
}
