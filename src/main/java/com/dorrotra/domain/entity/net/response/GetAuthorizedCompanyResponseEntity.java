/*
 * Describes one authorized company with the same six fields as
 * BoughtServiceResponseEntity.ServiceCompaniesBean, but without that bean's service list. Every
 * value comes in through the reply and is only read.
 */
package com.dorrotra.domain.entity.net.response;

/**
 * A company the user allowed to read the data.
 */
public class GetAuthorizedCompanyResponseEntity {

    private String companyGuid;

    private String companyName;

    private String promotionTitle;

    private String promotionSubtitle;

    private String promotionImageUrl;

    private String pageUrl;

    public String getCompanyGuid() {
        return companyGuid;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getPromotionTitle() {
        return promotionTitle;
    }

    public String getPromotionSubtitle() {
        return promotionSubtitle;
    }

    public String getPromotionImageUrl() {
        return promotionImageUrl;
    }

    public String getPageUrl() {
        return pageUrl;
    }
}
