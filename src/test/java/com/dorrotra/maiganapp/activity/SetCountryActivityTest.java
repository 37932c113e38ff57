/*
 * Tests the region picker and provides public static helpers. list finds a fragment's RecyclerView
 * and lays it out until a row with the given name appears. layOut forces a measure and layout on
 * every poll, and row scans the attached children for a country name. One test taps a country and
 * checks the saved profile; the other recreates the screen and counts its fragments.
 */
package com.dorrotra.maiganapp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotra.domain.entity.net.PersonalInfoEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.interactor.Accounts;
import com.dorrotra.domain.interactor.Replies;
import com.dorrotra.domain.interactor.ServerStandInTest;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;


import static com.dorrotra.domain.interactor.Accounts.app;
import static com.dorrotra.domain.interactor.Replies.awaitTrue;
import static org.junit.Assert.assertEquals;

/**
 * Picking the region of the profile: a country without provinces is saved at once (a country with
 * provinces, from the profile page: MineFragmentTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class SetCountryActivityTest extends ServerStandInTest {

    /** The list of the screen's fragment (0 countries, 1 provinces), laid out, once it shows name. */
    public static RecyclerView list(SetCountryActivity screen, int fragment, String name) {
        // getView is non-null here only because setup has already created the fragment views.
        Fragment page = screen.getSupportFragmentManager().getFragments().get(fragment);
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        layOut(list, () -> row(list, name) != null);
        return list;
    }

    /** Lays the list out on a tall screen, so that all its rows are there, until the condition holds. */
    public static void layOut(RecyclerView list, BooleanSupplier condition) {
        awaitTrue(() -> {
            // Outside a real window, a RecyclerView binds rows only when it is measured and laid
            // out. An exact 1080 by 4000 pixel size gives the rows room, and repeating it on every
            // poll picks up data that arrives later.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            return condition.getAsBoolean();
        });
    }

    public static View row(RecyclerView list, String name) {
        // Only attached children are searched, and children without tv_country_name are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tv_country_name);
            if (text != null && name.equals(text.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        // Returning null keeps the wait in list polling until the row is bound.
        return null;
    }

    private static PersonalInfoEntity profile(String userId) {
        return Replies.<NetResponseEntity<PersonalInfoEntity>>await(
                s -> app().getPersonalInfoUseCase().getInfo(0, userId, s)).getData();
    }

    @Test
    public void countryWithoutProvincesIsSavedAtOnce() {
        // loggedIn returns the user id that is used below to read the profile back.
        String userId = Accounts.loggedIn("13900000802", "secret");
        SetCountryActivity screen = Robolectric.buildActivity(SetCountryActivity.class, SetCountryActivity.createIntent(app())).setup().get();
        row(list(screen, 0, "Singapore"), "Singapore").performClick();

        awaitTrue(screen::isFinishing);
        // Right after the tap the profile is expected to hold country id 65 and an empty province
        // id, without a province list being shown.
        assertEquals("65", profile(userId).getCountryId());
        assertEquals("", profile(userId).getProvinceId());
    }

    @Test
    public void aRecreatedScreenKeepsOneCountryAndOneProvinceList() {
        Accounts.loggedIn("13900000809", "secret");
        ActivityController<SetCountryActivity> screen = Robolectric.buildActivity(SetCountryActivity.class, SetCountryActivity.createIntent(app())).setup();
        // After recreate the fragment manager restores its fragments; exactly two are expected, so
        // recreation must not add extra country or province fragments.
        screen.recreate();
        assertEquals(2, screen.get().getSupportFragmentManager().getFragments().size());
    }
}
