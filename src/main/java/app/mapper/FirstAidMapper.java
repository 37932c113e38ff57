/*
 * Turns the first-aid phone response into an enabled flag and an array of numbers.
 */
package app.mapper;

import app.model.ConfigModel;

import com.dorrotra.domain.entity.net.response.GetFirstAidPhoneResponseEntity;

public class FirstAidMapper {

    /**
     * enabled: the first-aid service is bought; items: its numbers.
     */
    public static ConfigModel transform(GetFirstAidPhoneResponseEntity entity) {
        ConfigModel model = new ConfigModel();
        model.enabled = entity.getIsBought() == 1;
        // A null phone list becomes an empty array, so callers need not check for null.
        model.items = entity.getPhones() != null ? entity.getPhones().toArray(new String[0]) : new String[0];
        return model;
    }
}
