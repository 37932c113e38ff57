/*
 * Turns each authorized company entry from the server into a model, in the same order.
 */
package app.mapper;

import app.model.AuthorizedCompanyModel;

import com.dorrotra.domain.entity.net.response.GetAuthorizedCompanyResponseEntity;

import java.util.ArrayList;
import java.util.List;

public class AuthorizedCompanyMapper {

    /**
     * The list must be non-null. Each entity yields exactly one model, and an empty input gives an
     * empty list.
     */
    public static List<AuthorizedCompanyModel> toAuthorizedCompanies(List<GetAuthorizedCompanyResponseEntity> list) {
        List<AuthorizedCompanyModel> models = new ArrayList<>();
        for (GetAuthorizedCompanyResponseEntity entity : list) {
            AuthorizedCompanyModel model = new AuthorizedCompanyModel();
            model.id = entity.getCompanyGuid();
            model.name = entity.getCompanyName();
            model.title = entity.getPromotionTitle();
            model.subtitle = entity.getPromotionSubtitle();
            model.imageUrl = entity.getPromotionImageUrl();
            model.pageUrl = entity.getPageUrl();
            models.add(model);
        }
        return models;
    }
}
