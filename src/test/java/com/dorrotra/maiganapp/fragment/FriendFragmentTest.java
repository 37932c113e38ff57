/*
 * Tests the friends tab of MainActivity against the server that ServerStandInTest provides.
 * befriend registers a second account, names it and sends a friend request to the logged-in user,
 * then accepts that request through the app's relation use case, so the tab has a real friend to
 * list. friendsTab opens MainActivity on tab index 2. The list loads from the server off the main
 * thread, so the tests wait with awaitTrue until the child count is one more than the friends
 * made: 2 for one friend, 3 for two, 1 for none. Clicks on parts of a row are then checked by the
 * intent each one starts.
 */
package com.dorrotra.maiganapp.fragment;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotra.domain.entity.net.request.GetRelationshipEntity;
import com.dorrotra.domain.entity.net.response.LoginResponseEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.entity.net.response.RelationRequestResponseEntity;
import com.dorrotra.domain.entity.net.response.RelationshipResponseEntity;
import com.dorrotra.domain.interactor.Accounts;
import com.dorrotra.domain.interactor.Replies;
import com.dorrotra.domain.interactor.ServerStandInTest;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.activity.FriendAddListActivity;
import com.dorrotra.maiganapp.activity.FriendDealRequestActivity;
import com.dorrotra.maiganapp.activity.FriendInformationActivity;
import com.dorrotra.maiganapp.activity.HistoryHealthActivity;
import com.dorrotra.maiganapp.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

import static com.dorrotra.domain.interactor.Replies.awaitTrue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The friends tab, from the main screen, with friends made on the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class FriendFragmentTest extends ServerStandInTest {

    /**
     * A new account named name asks the logged-in user for friendship, and the user accepts.
     */
    static LoginResponseEntity befriend(String phone, String name) throws IOException {
        // The new account's own token signs its profile and request posts, so they come from the
        // friend, not from the logged-in user.
        LoginResponseEntity friend = Accounts.register(phone, "secret");
        // This display name is what the friend's row later shows in tv_name_only.
        Accounts.post(friend.getAccessToken(), "Account/SaveUserInfo", "{\"displayName\":\"" + name + "\"}");
        // SaveUtils.getUserId() must already hold the logged-in user, so loggedIn has to run
        // before befriend.
        Accounts.post(friend.getAccessToken(), "Relation/SendRequest", "{\"targetAccountGuid\":\"" + SaveUtils.getUserId() + "\"}");
        // Replies.await blocks until the use case calls back through s, here with the user's
        // pending requests.
        List<RelationRequestResponseEntity> requests = Replies.<NetResponseEntity<List<RelationRequestResponseEntity>>>await(
                s -> Accounts.app().getRelationUseCase().getRelationRequests(SaveUtils.getUserId(), s)).getData();
        // The last entry in the list is accepted, with 1 passed as the decision. With a single
        // pending request, that entry is the one just sent.
        Replies.<NetResponseEntity>await(s -> Accounts.app().getRelationUseCase()
                .dealRelationRequest(requests.get(requests.size() - 1).getRequestGuid(), 1, s));
        return friend;
    }

    private static MainActivity friendsTab() {
        // Index 2 is FriendFragment in the main screen's tab order (Home, HealthManager, Friend,
        // Mine, Moxibustion).
        Intent intent = MainActivity.newIntent(Accounts.app()).putExtra(MainActivity.EXTRA_POSITION, 2);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void theTabListsTheFriendsWithTheirDataWhileReadHisDataIsOnAndOpensTheirHistoryTheirPageTheRequestsAndAdding() throws Exception {
        Accounts.loggedIn("13900000601", "secret");
        LoginResponseEntity li = befriend("13900000602", "Li");

        MainActivity main = friendsTab();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // One friend gives two children; the first is the friend's row.
        awaitTrue(() -> list.getChildCount() == 2);
        View row = list.getChildAt(0);
        assertEquals("Li", ((TextView) row.findViewById(R.id.tv_name_only)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.layout_empty).getVisibility());

        // The avatar opens the friend's page, keyed by the friend's account guid. Taking the
        // intent off the queue here leaves only the next click's intent for the next check.
        row.findViewById(R.id.iv_avatar).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(FriendInformationActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(li.getUserInfo().getAccountGuid(), page.getStringExtra("friendId"));

        // A click anywhere else on the row opens that friend's health history instead.
        row.performClick();
        Intent history = shadowOf(main).getNextStartedActivity();
        assertEquals(HistoryHealthActivity.class.getName(), history.getComponent().getClassName());
        assertEquals(li.getUserInfo().getAccountGuid(), history.getStringExtra("targetUserId"));

        // The unread-notice icon opens the request screen. The toolbar menu item with id 0 opens
        // the add-friend list.
        main.findViewById(R.id.iv_unread_notice).performClick();
        assertEquals(FriendDealRequestActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(0, 0);
        assertEquals(FriendAddListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Li measures on his phone: his result shows on the tab until the user's "read his data" is off.
        String me = SaveUtils.getUserId();
        // The user's token is saved before the account is switched, because saveTempAccount
        // replaces it. Restoring it afterwards makes later calls run as the user again.
        String myToken = SaveUtils.getToken(Accounts.app());
        SaveUtils.saveTempAccount(Accounts.app(), li.getUserInfo().getAccountGuid(), li.getAccessToken());
        // Measures while logged in as Li, so the reading belongs to him.
        Accounts.measured(System.currentTimeMillis());
        SaveUtils.saveTempAccount(Accounts.app(), me, myToken);
        // firstRow opens a new tab that reloads from the server, so Li's new value must show.
        assertEquals(View.VISIBLE, firstRow().findViewById(R.id.tv_hr_value).getVisibility());
        // Reuses the intent the avatar click started, so the page is Li's.
        FriendInformationActivity his = Robolectric.buildActivity(FriendInformationActivity.class, page).setup().get();
        Switch readHisData = his.findViewById(R.id.sw_read_his_data);
        // The switch's first state comes from the server; toggling before it arrives would act on
        // the wrong state.
        awaitTrue(readHisData::isChecked);
        readHisData.performClick();
        // The success toast shows that the server stored the change, so the tab opened next reads
        // the new setting.
        awaitTrue(() -> his.getString(R.string.set_success).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        View hidden = firstRow();
        assertEquals(View.VISIBLE, hidden.findViewById(R.id.tv_name_only).getVisibility());
        // With reading off, the name stays and the value is INVISIBLE, not GONE, so the row keeps
        // its layout.
        assertEquals(View.INVISIBLE, hidden.findViewById(R.id.tv_hr_value).getVisibility());
    }

    /** The first friend's row on a newly opened friends tab. */
    private static View firstRow() {
        // Each call builds a new MainActivity, so the row reflects what the server holds at that
        // moment.
        RecyclerView list = friendsTab().findViewById(R.id.recyclerView);
        awaitTrue(() -> list.getChildCount() == 2);
        return list.getChildAt(0);
    }

    /**
     * The 2000dp-tall screen lets the list lay out all three children at once, so getChildAt(1) is
     * not null.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    public void aConfirmedLongPressRemovesTheFriendOnTheServer() throws Exception {
        Accounts.loggedIn("13900000603", "secret");
        befriend("13900000604", "Wang");
        befriend("13900000605", "Zhao");
        MainActivity main = friendsTab();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        awaitTrue(() -> list.getChildCount() == 3);

        // A long press opens DeleteDialogFragment under the tag "delete". Idling adds it before it
        // is looked up.
        list.getChildAt(0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        DeleteDialogFragment dialog = (DeleteDialogFragment) main.getSupportFragmentManager().findFragmentByTag("delete");
        dialog.getDialog().findViewById(R.id.btn_delete).performClick();
        // The second friend goes too before the first reply arrives (the button takes one click a
        // frame, so its handler is called).
        main.getSupportFragmentManager().executePendingTransactions();
        // The second long press comes right after the first confirm, so both removals are in
        // flight together.
        list.getChildAt(1).performLongClick();
        main.getSupportFragmentManager().executePendingTransactions();
        ((DeleteDialogFragment) main.getSupportFragmentManager().findFragmentByTag("delete")).commit();

        // The empty layout shows, and the list shrinks to its one non-friend child, only after
        // both removals are answered. The server must also list no relationships.
        awaitTrue(() -> main.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
        awaitTrue(() -> list.getChildCount() == 1);
        assertTrue(Replies.<NetResponseEntity<List<RelationshipResponseEntity>>>await(
                s -> Accounts.app().getRelationUseCase().getRelationship(
                        new GetRelationshipEntity(SaveUtils.getUserId(), 0, 500, 0), 0, s))
                .getData().isEmpty());
    }
}
