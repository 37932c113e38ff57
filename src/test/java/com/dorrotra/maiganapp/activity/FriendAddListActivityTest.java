/*
 * Robolectric tests of adding a friend. search opens the add screen through open, types a number
 * into the first row and taps the second. One test follows a found account through the friend
 * page, then switches the saved account to that user to accept the request. The other checks that
 * a number with no account gives a toast and opens nothing. Screens opened here go into the static
 * list shared with CalibrationFlowTest, so every test ends with closeAll.
 */
package com.dorrotra.maiganapp.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotra.domain.entity.net.response.LoginResponseEntity;
import com.dorrotra.domain.interactor.Accounts;
import com.dorrotra.domain.interactor.ServerStandInTest;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static com.dorrotra.domain.interactor.Accounts.app;
import static com.dorrotra.domain.interactor.Replies.awaitTrue;
import static com.dorrotra.maiganapp.activity.CalibrationFlowTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Adding a friend as the friends tab opens it: the number typed is searched, the account found gets
 * the request on its page, and that account accepts it among its friend requests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class FriendAddListActivityTest extends ServerStandInTest {

    /**
     * open records screens in CalibrationFlowTest's static list, so without this they would stay
     * alive into later tests.
     */
    @After
    public void closeScreens() {
        CalibrationFlowTest.closeAll();
    }

    /**
     * Measures the list at exactly 1080 × 1920 and lays it out so its rows exist as child views.
     * It is called again before each lookup so rows added since the last layout appear.
     */
    private static RecyclerView list(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Types the number into the search list's first row and taps the row that searches it. */
    private FriendAddListActivity search(String phone) {
        // Row 0 holds the search field, and once a number is typed, row 1 offers to search it.
        FriendAddListActivity search = open(FriendAddListActivity.class, FriendAddListActivity.newIntent(app()));
        ((EditText) list(search, R.id.recyclerView).getChildAt(0).findViewById(R.id.et_search)).setText(phone);
        TextView searchRow = list(search, R.id.recyclerView).getChildAt(1).findViewById(R.id.tv_name);
        // The row's text is friend_add_search formatted with the typed number.
        assertEquals(String.format(app().getString(R.string.friend_add_search), phone), searchRow.getText().toString());
        ((View) searchRow.getParent()).performClick();
        return search;
    }

    @Test
    public void foundAccountGetsTheRequestAndAcceptsIt() {
        LoginResponseEntity other = Accounts.register("13900000702", "secret");
        // me is the logged-in user's id, which the accepted request must carry as friendId at the
        // end.
        String me = Accounts.loggedIn("13900000701", "secret");
        FriendAddListActivity search = search("13900000702");
        // A found account opens its page, so the test waits for a started activity.
        awaitTrue(() -> shadowOf(search).peekNextStartedActivity() != null);

        FriendAddPageActivity page = open(FriendAddPageActivity.class, shadowOf(search).getNextStartedActivity());
        // The first child of the content view is the layout's root.
        ViewGroup root = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        // binding_2 shows the account, binding_3 sends.
        assertEquals("13900000702", ((TextView) root.getChildAt(1)).getText().toString());
        // The send button must be enabled with the account shown.
        assertTrue(root.getChildAt(2).isEnabled());
        ((EditText) page.findViewById(R.id.et_message)).setText("It is Wang");
        root.getChildAt(2).performClick();
        // Sending the request finishes the page.
        awaitTrue(page::isFinishing);

        // Saves the other account's tokens as the current login, so the requests screen below runs
        // as the account that received the request.
        SaveUtils.saveAccount(app(), other.getUserInfo().getAccountGuid(), "13900000702", Accounts.ZONE, "secret",
                other.getAccessToken(), other.getRefreshToken(), other.getExpiresTime(), 1);
        FriendDealRequestActivity requests = open(FriendDealRequestActivity.class, FriendDealRequestActivity.createIntent(app()));
        awaitTrue(() -> list(requests, R.id.recycler_view).getChildCount() == 1);
        list(requests, R.id.recycler_view).getChildAt(0).findViewById(R.id.tv_accept).performClick();
        awaitTrue(() -> shadowOf(requests).peekNextStartedActivity() != null);
        // Accepting opens the sender's page, and the sender is me.
        assertEquals(me, shadowOf(requests).getNextStartedActivity().getStringExtra("friendId"));
    }

    @Test
    public void numberOfNoAccountIsSaidSoAndOpensNothing() {
        Accounts.loggedIn("13900000703", "secret");
        // This number was never registered in the test, so the search should find no account.
        FriendAddListActivity search = search("13900000799");
        String notRegistered = app().getString(R.string.activity_friend_add_list_not_register);
        awaitTrue(() -> notRegistered.equals(ShadowToast.getTextOfLatestToast()));
        // A null next intent means no screen was started.
        assertNull(shadowOf(search).getNextStartedActivity());
    }
}
