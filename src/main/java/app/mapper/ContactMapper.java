/*
 * Builds a FriendAddItemModel from one contact-search result, copying the account id, both names,
 * the portrait and the phone.
 */
package app.mapper;

import app.model.FriendAddItemModel;
import com.dorrotra.domain.entity.net.response.SearchContactResponseEntity;

public class ContactMapper {

    /**
     * entity must not be null. relation is always set to 1, whatever the entity holds.
     */
    public static FriendAddItemModel toContact(SearchContactResponseEntity entity){
        FriendAddItemModel model = new FriendAddItemModel();
        model.id = entity.getAccountGuid();
        model.contactName = entity.getNameInAddressBook();
        model.avatarUri = entity.getPortrait();
        model.relation = 1;
        model.phone = entity.getPhone();
        model.name = entity.getNameInMystrace();
        return model;
    }
}
