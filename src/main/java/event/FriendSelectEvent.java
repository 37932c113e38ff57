package event;

import app.model.FriendAddItemModel;

/**
 * The contact picked for the add-friend page, posted before that page opens.
 */
public class FriendSelectEvent {
    public final FriendAddItemModel contact;

    public FriendSelectEvent(FriendAddItemModel contact) {
        this.contact = contact;
    }
}
