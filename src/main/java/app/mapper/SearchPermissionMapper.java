/*
 * Converts the search-permission response into a model that holds one flag.
 */
package app.mapper;

import app.model.SearchPermissionsModel;
import com.dorrotra.domain.entity.net.response.SearchPermissionsResponseEntity;

public class SearchPermissionMapper {
    /**
     * A null entity returns null. forbidFindByPhone is true only for the value 1, and any other
     * value maps to false.
     */
    public static SearchPermissionsModel toSearchPermission(SearchPermissionsResponseEntity entity) {
        if (entity == null){
            return null;
        }
        SearchPermissionsModel m = new SearchPermissionsModel();
        m.forbidFindByPhone = entity.getForbidFindByPhone() == 1;
        return m;
    }
}
