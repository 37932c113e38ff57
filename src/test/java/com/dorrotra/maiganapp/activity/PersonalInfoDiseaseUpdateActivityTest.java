/*
 * Checks the disease screen against the profile on the test server. Ticking the first disease and
 * committing saves exactly that disease and closes the screen, and a fresh screen shows it ticked.
 * With the server stopped, a commit keeps the screen open. firstDisease waits for rows, since the
 * list fills from a server reply.
 */
package com.dorrotra.maiganapp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotra.domain.entity.net.PersonalInfoEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.interactor.Accounts;
import com.dorrotra.domain.interactor.Replies;
import com.dorrotra.domain.interactor.ServerStandInTest;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.HealthCloudServer;


import static com.dorrotra.domain.interactor.Replies.awaitTrue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The disease update, which the mine tab's menu opens: a ticked disease is saved to the profile on
 * the server stand-in and shows ticked when the screen opens again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class PersonalInfoDiseaseUpdateActivityTest extends ServerStandInTest {

    private static View firstDisease(PersonalInfoDiseaseUpdateActivity screen) {
        RecyclerView diseases = screen.findViewById(R.id.recyclerView_disease);
        // The wait is on child views rather than adapter items, because a row view is what the
        // test needs.
        awaitTrue(() -> diseases.getChildCount() > 0);
        return diseases.getChildAt(0);
    }

    @Test
    public void aTickedDiseaseIsSavedAndShowsTickedAgain() {
        Accounts.loggedIn("13900000951", "secret");
        PersonalInfoDiseaseUpdateActivity screen = Robolectric.buildActivity(PersonalInfoDiseaseUpdateActivity.class).setup().get();
        View disease = firstDisease(screen);
        // A new account starts with no disease ticked; the tick is read from the row view's
        // selected state.
        assertFalse(disease.isSelected());
        String name = ((TextView) disease.findViewById(R.id.tv)).getText().toString();

        // The tick is a click on the row's text view, whose text was kept above to compare with
        // the saved name.
        disease.findViewById(R.id.tv).performClick();
        screen.findViewById(R.id.btn_commit).performClick();

        // The screen finishes only after the commit, so this wait also marks the save as done.
        awaitTrue(screen::isFinishing);
        PersonalInfoEntity profile = Replies.<NetResponseEntity<PersonalInfoEntity>>await(
                s -> Accounts.app().getPersonalInfoUseCase().getInfo(0, SaveUtils.getUserId(), s)).getData();
        // The profile is read back by getInfo with 0 and the saved user id. It must hold exactly
        // one disease, named as the ticked row.
        assertEquals(1, profile.getDiseaseHistory().size());
        assertEquals(name, profile.getDiseaseHistory().get(0).getName());
        PersonalInfoDiseaseUpdateActivity again = Robolectric.buildActivity(PersonalInfoDiseaseUpdateActivity.class).setup().get();
        assertTrue(firstDisease(again).isSelected());
    }

    @Test
    public void aCommitWhenTheProfileCouldNotBeLoadedKeepsTheScreenOpen() throws Exception {
        Accounts.loggedIn("13900000952", "secret");
        // With the server stopped the profile load fails. The finally block starts it again, so
        // later tests find it running even when an assertion fails.
        HealthCloudServer.stop();
        try {
            PersonalInfoDiseaseUpdateActivity screen = Robolectric.buildActivity(PersonalInfoDiseaseUpdateActivity.class).setup().get();
            // Waits for loading to settle at false, meaning the failed load has ended, before
            // committing.
            awaitTrue(() -> Boolean.FALSE.equals(screen.viewModel.loading.getValue()));
            screen.findViewById(R.id.btn_commit).performClick();
            // A commit without a loaded profile must leave the screen open.
            assertFalse(screen.isFinishing());
        } finally {
            startServer();
        }
    }
}
