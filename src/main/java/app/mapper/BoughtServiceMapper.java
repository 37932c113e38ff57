/*
 * Converts bought-service response entities into ServiceModel objects. transform is the entry
 * point. For each response entity it builds a ServiceModel, then passes that model to
 * toServiceCompanies so each company built under it points back to it as featuredService. Each
 * company's own service list comes from toServiceList, whose ServiceModels never get a companies
 * list. A null list at any level becomes an empty list rather than null.
 */
package app.mapper;

import com.dorrotra.domain.entity.net.response.BoughtServiceResponseEntity;

import app.model.CompanyModel;
import app.model.ServiceModel;

import java.util.ArrayList;
import java.util.List;

public class BoughtServiceMapper {

    /**
     * Every CompanyModel built in one call shares the single featuredService reference passed in.
     * A later change to that ServiceModel is therefore seen through all of its companies.
     */
    private static List<CompanyModel> toServiceCompanies(ServiceModel featuredService, List<BoughtServiceResponseEntity.ServiceCompaniesBean> companiesBeans) {
        List<CompanyModel> companies = new ArrayList<>();
        if (companiesBeans == null) {
            return companies;
        }
        for (BoughtServiceResponseEntity.ServiceCompaniesBean item1 : companiesBeans) {
            CompanyModel item2 = new CompanyModel();
            item2.id = item1.getCompanyGuid();
            item2.name = item1.getCompanyName();
            item2.title = item1.getPromotionTitle();
            item2.subTitle = item1.getPromotionSubtitle();
            item2.pageUrl = item1.getPageUrl();
            item2.imageUrl = item1.getPromotionImageUrl();
            item2.serviceModels = toServiceList(item1.getCompanyService());
            item2.featuredService = featuredService;
            companies.add(item2);
        }
        return companies;
    }

    /**
     * The model is created before its companies so it can be handed to toServiceCompanies, and its
     * companies field is set only after that call returns. Output keeps the input order, one model
     * per entity.
     */
    public static List<ServiceModel> transform(List<BoughtServiceResponseEntity> list1) {
        List<ServiceModel> list2 = new ArrayList<>();
        if (list1 != null) {
            for (BoughtServiceResponseEntity item1 : list1) {
                ServiceModel item2 = new ServiceModel();
                item2.name = item1.getServiceName();
                item2.id = item1.getServiceGuid();
                item2.serviceCode = item1.getServiceCode();
                item2.iconUrl = item1.getIconUrl();
                item2.pageUrl = item1.getServicePageUrl();
                item2.title = item1.getPromotionTitle();
                item2.imageUrl = item1.getPromotionImageUrl();
                item2.subTitle = item1.getPromotionSubtitle();
                item2.companies = toServiceCompanies(item2, item1.getServiceCompanies());
                list2.add(item2);
            }
        }
        return list2;
    }

    /**
     * Copies the same eight fields that transform copies but never sets companies, so the tree
     * stops one level below the top services.
     */
    private static List<ServiceModel> toServiceList(List<BoughtServiceResponseEntity.CompanyServiceBean> companyServices) {
        List<ServiceModel> list = new ArrayList<>();
        if (companyServices == null) {
            return list;
        }
        for (BoughtServiceResponseEntity.CompanyServiceBean item1 : companyServices) {
            ServiceModel item2 = new ServiceModel();
            item2.name = item1.getServiceName();
            item2.id = item1.getServiceGuid();
            item2.serviceCode = item1.getServiceCode();
            item2.iconUrl = item1.getIconUrl();
            item2.pageUrl = item1.getServicePageUrl();
            item2.title = item1.getPromotionTitle();
            item2.imageUrl = item1.getPromotionImageUrl();
            item2.subTitle = item1.getPromotionSubtitle();
            list.add(item2);
        }
        return list;
    }
}
