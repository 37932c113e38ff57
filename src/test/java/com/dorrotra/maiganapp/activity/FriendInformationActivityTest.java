package com.dorrotra.maiganapp.activity;

import android.widget.Switch;

import com.dorrotra.domain.entity.net.response.LoginResponseEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.entity.net.response.RelationRequestResponseEntity;
import com.dorrotra.domain.entity.net.response.RelationshipResponseEntity;
import com.dorrotra.domain.interactor.Accounts;
import com.dorrotra.domain.interactor.Replies;
import com.dorrotra.domain.interactor.RelationUseCase;
import com.dorrotra.domain.interactor.ServerStandInTest;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;


import static com.dorrotra.domain.interactor.Replies.awaitTrue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A friend's page shows the four permissions as the server holds them, and a switch changes only
 * its own permission: the user's own switches stay as set, the friend's grants stay his.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class FriendInformationActivityTest extends ServerStandInTest {

    @Test
    public void theSwitchesShowAndSetTheirOwnPermissions() throws Exception {
        String me = Accounts.loggedIn("13900001341", "secret");
        LoginResponseEntity friend = Accounts.register("13900001342", "secret");
        Accounts.post(friend.getAccessToken(), "Relation/SendRequest", "{\"targetAccountGuid\":\"" + me + "\"}");
        RelationUseCase relations = Accounts.app().getRelationUseCase();
        List<RelationRequestResponseEntity> requests = Replies.<NetResponseEntity<List<RelationRequestResponseEntity>>>await(
                s -> relations.getRelationRequests(me, s)).getData();
        Replies.<NetResponseEntity>await(s -> relations.dealRelationRequest(requests.get(0).getRequestGuid(), 1, s));
        String friendId = friend.getUserInfo().getAccountGuid();
        // The friend grants the user his pushes as well (his own switch, not the user's).
        Accounts.post(friend.getAccessToken(), "Relation/SetAuthority", "{\"targetAccountGuid\":\"" + me + "\",\"allowPushToTarget\":1}");

        // The server now holds allowTargetRead 1, allowPushToTarget 0, readTarget 1, getTargetPush 0.
        FriendInformationActivity page = open(friendId);
        Switch allowHimRead = page.findViewById(R.id.sw_allow_him_read);
        assertTrue(allowHimRead.isChecked());
        assertFalse(((Switch) page.findViewById(R.id.sw_allow_push_to_him)).isChecked());
        assertTrue(((Switch) page.findViewById(R.id.sw_read_his_data)).isChecked());
        assertFalse(((Switch) page.findViewById(R.id.sw_get_his_push_data)).isChecked());

        Replies.awaitChange(page.viewModel.saving, allowHimRead::performClick);
        RelationshipResponseEntity held = Replies.<NetResponseEntity<RelationshipResponseEntity>>await(
                s -> relations.getFriendInfo(me, friendId, 0, 0, s)).getData();
        assertEquals(0, held.getAllowTargetRead());
        assertEquals(0, held.getAllowPushToTarget());

        // The user's two switches for the friend's data and pushes, off, stay off on reopening...
        Replies.awaitChange(page.viewModel.saving, page.findViewById(R.id.sw_read_his_data)::performClick);
        FriendInformationActivity reopened = open(friendId);
        assertFalse(((Switch) reopened.findViewById(R.id.sw_read_his_data)).isChecked());
        assertFalse(((Switch) reopened.findViewById(R.id.sw_get_his_push_data)).isChecked());
        // ...while the friend's own grants still show on his side.
        SaveUtils.saveAccount(Accounts.app(), friendId, "13900001342", Accounts.ZONE, "secret", friend.getAccessToken(),
                friend.getRefreshToken(), friend.getExpiresTime(), 1);
        FriendInformationActivity his = open(me);
        assertTrue(((Switch) his.findViewById(R.id.sw_allow_him_read)).isChecked());
        assertTrue(((Switch) his.findViewById(R.id.sw_allow_push_to_him)).isChecked());
    }

    /** The friend's page as the logged-in user opens it, once the server's answer is shown. */
    private static FriendInformationActivity open(String friendId) {
        FriendInformationActivity page = Robolectric.buildActivity(FriendInformationActivity.class,
                FriendInformationActivity.createIntent(Accounts.app(), friendId)).setup().get();
        awaitTrue(() -> page.viewModel.friend != null);
        return page;
    }
}
