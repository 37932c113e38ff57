/*
 * Robolectric test of the friend-requests screen: a request is posted straight to the test server
 * with the sender's token, and the receiver, who is logged in, sees one row, accepts it, and gets
 * the sender's information page with the sender's id.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotra.domain.entity.net.response.LoginResponseEntity;
import com.dorrotra.domain.interactor.Accounts;
import com.dorrotra.domain.interactor.ServerStandInTest;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


import static com.dorrotra.domain.interactor.Replies.awaitTrue;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A friend request sent on the server stand-in shows on the screen; accepting it opens the new
 * friend's page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class FriendDealRequestActivityTest extends ServerStandInTest {

    @Test
    public void acceptingARequestOpensTheNewFriend() throws Exception {
        String receiver = Accounts.loggedIn("13900000501", "secret");
        // The sender is only registered, not logged in, so the app's session stays the receiver's.
        LoginResponseEntity sender = Accounts.register("13900000502", "secret");
        // Sends the request through the server API with the sender's token, bypassing the app's
        // screens.
        Accounts.post(sender.getAccessToken(), "Relation/SendRequest", "{\"targetAccountGuid\":\"" + receiver + "\",\"message\":\"It is Li\"}");

        FriendDealRequestActivity activity = Robolectric.buildActivity(FriendDealRequestActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Waits for the request to be fetched and bound as one row.
        awaitTrue(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.tv_accept).performClick();

        // Waits without consuming the intent, then takes it with getNextStartedActivity.
        awaitTrue(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FriendInformationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(sender.getUserInfo().getAccountGuid(), next.getStringExtra("friendId"));
    }
}
