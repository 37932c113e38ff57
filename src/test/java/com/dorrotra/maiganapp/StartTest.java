/*
 * Checks two start-up behaviours under Robolectric with the app's own application class: what
 * BluetoothService.isLoggedIn reports for the saved account, and how MainBottomView reports and
 * marks tab selections. The first test takes one account from no login, through Accounts.loggedIn,
 * to a cleared token. The second finds tabs by their label text through the recursive tab helper
 * and records each listener call in a list.
 */
package com.dorrotra.maiganapp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrotra.domain.interactor.Accounts;
import com.dorrotra.domain.interactor.ServerStandInTest;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.service.BluetoothService;
import com.dorrotra.maiganapp.widget.MainBottomView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The start of the app: the login state the launcher routes by, and the main screen's bottom
 * navigator.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class StartTest extends ServerStandInTest {

    @Test
    public void theLauncherSeesALoginOnlyWhileItsTokenIsKept() {
        // The first assertion expects that no login is saved for this application when the test
        // begins.
        MyApplication app = Accounts.app();
        assertFalse(BluetoothService.isLoggedIn(app));

        Accounts.loggedIn("13800000101", "secret-101");
        assertTrue(BluetoothService.isLoggedIn(app));

        // what a lost login leaves: the user id stays, the token goes
        SaveUtils.saveToken(null, null, 0);
        assertFalse(BluetoothService.isLoggedIn(app));
    }

    @Test
    public void aTappedTabIsSelectedOnce() {
        MainBottomView bottomView = new MainBottomView(RuntimeEnvironment.getApplication());
        TextView home = tab(bottomView, RuntimeEnvironment.getApplication().getString(R.string.main_tab_home));
        TextView friends = tab(bottomView, RuntimeEnvironment.getApplication().getString(R.string.main_tab_friend));
        List<Integer> selected = new ArrayList<>();
        // Each reported selection is appended, so the list keeps both the order and any repeats.
        bottomView.setOnTabSelectedListener(selected::add);

        // select(0) is expected to report index 0. The two clicks on the friends tab must then
        // report index 2 only once, which the expected list [0, 2] checks.
        bottomView.select(0);
        friends.performClick();
        friends.performClick();

        assertEquals(List.of(0, 2), selected);
        assertTrue(friends.isSelected());
        assertFalse(home.isSelected());
    }

    /**
     * Depth-first search from the given view for the first TextView whose text equals the label.
     * It returns null when nothing matches, so a label missing from the layout shows up as a
     * NullPointerException in the caller.
     */
    private static TextView tab(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = tab(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
