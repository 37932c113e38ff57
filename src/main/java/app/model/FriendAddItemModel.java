/*
 * Holds one friend-candidate entry tagged with type 4, with value-based equality and hashing.
 */
package app.model;

import java.util.Objects;

public class FriendAddItemModel extends BaseTypeModel {
    public String id;
    public String name;
    public String phone;
    public String zone;
    public String avatarUri;
    public int relation;
    public String contactName;

    /**
     * Fixes the inherited tag to 4, which sets it apart from TypeOneModel (1) and TypeTwoModel
     * (2).
     */
    public FriendAddItemModel() {
        this.type = 4;
    }

    /**
     * Compares id, name, phone, zone, relation and contactName but not avatarUri, so two entries
     * that differ only in avatarUri are equal. The getClass check means a subclass instance never
     * matches.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FriendAddItemModel target = (FriendAddItemModel) o;
        return relation == target.relation
                && Objects.equals(id, target.id)
                && Objects.equals(name, target.name)
                && Objects.equals(phone, target.phone)
                && Objects.equals(zone, target.zone)
                && Objects.equals(contactName, target.contactName);
    }

    /**
     * Hashes the same six fields that equals reads, so equal objects always get equal hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, name, phone, zone, relation, contactName);
    }

    /**
     * Unlike equals, the text also includes avatarUri.
     */
    @Override
    public String toString() {
        return "FriendAddItemModel{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", contactName='" + contactName + '\'' +
                ", phone='" + phone + '\'' +
                ", zone='" + zone + '\'' +
                ", relation=" + relation +
                ", avatarUri='" + avatarUri + '\'' +
                '}';
    }
}
