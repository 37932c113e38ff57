/*
 * Public-field holder for a main-page profile: nicknames and avatars, body data, birthday, sex,
 * region ids and four lists of NamedItemModel. getAllItems flattens those lists into one.
 */
package app.model;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MainPageModel {

    public String wxNickName;
    /**
     * location starts as an empty string; other references start null.
     */
    public String location = "";
    public int diabetesType;
    public float height;
    public float weight;
    public String avatarUrl;
    public Calendar birthday;
    public int sex;
    public String accountGuid;
    public List<NamedItemModel> firstGroup;
    public List<NamedItemModel> secondGroup;
    public List<NamedItemModel> thirdGroup;
    public List<NamedItemModel> fourthGroup;
    public String displayName;
    public String wxAvatarUrl;
    public String qqAvatarUrl;
    public String countryId;
    public String provinceId;
    public String qqNickName;

    public List<NamedItemModel> getAllItems() {
        // Builds a fresh list of firstGroup, secondGroup, thirdGroup and fourthGroup in that
        // order, so groups of 2, 0, 3 and 1 give 6 items. The items themselves are shared, and a
        // null group makes addAll throw NullPointerException.
        List<NamedItemModel> result = new ArrayList<>();
        result.addAll(firstGroup);
        result.addAll(secondGroup);
        result.addAll(thirdGroup);
        result.addAll(fourthGroup);
        return result;
    }
}
