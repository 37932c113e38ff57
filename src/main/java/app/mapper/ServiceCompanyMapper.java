/*
 * Maps each service company entry from the server to a company model, keeping order.
 */
package app.mapper;

import app.model.CompanyModel;

import com.dorrotra.domain.entity.net.response.ServiceCompanyResponseEntity;

import java.util.ArrayList;
import java.util.List;

public class ServiceCompanyMapper {

    public static List<CompanyModel> transform(List<ServiceCompanyResponseEntity> list) {
        List<CompanyModel> companies = new ArrayList<>();
        // A null list gives an empty list rather than an exception.
        if (list != null) {
            for (ServiceCompanyResponseEntity entity : list) {
                CompanyModel company = new CompanyModel();
                company.id = entity.getCompanyGuid();
                company.name = entity.getCompanyName();
                company.title = entity.getPromotionTitle();
                company.subTitle = entity.getPromotionSubtitle();
                company.imageUrl = entity.getPromotionImageUrl();
                company.pageUrl = entity.getPageUrl();
                companies.add(company);
            }
        }
        return companies;
    }
}
