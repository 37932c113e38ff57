/*
 * Describes a bought service on three levels: the service itself, the companies that offer it,
 * and, inside each company, the services that company offers. CompanyServiceBean has the same
 * eight fields as the outer class, and ServiceCompaniesBean adds its own service list to a
 * company's six fields. Every class here has only getters and no constructor of its own, so a
 * value the reply leaves out stays null.
 */
package com.dorrotra.domain.entity.net.response;

import java.util.List;

/**
 * A service the user bought, with the companies that offer it.
 */
public class BoughtServiceResponseEntity {

    private String serviceGuid;

    private String serviceName;

    private String serviceCode;

    private String iconUrl;

    private String servicePageUrl;

    private String promotionTitle;

    private String promotionSubtitle;

    private String promotionImageUrl;

    /**
     * Holds one entry for each company offering this service. Each entry holds its own list of
     * services, so the nesting runs from service to companies to services.
     */
    private List<ServiceCompaniesBean> serviceCompanies;

    public String getServiceGuid() {
        return serviceGuid;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getServicePageUrl() {
        return servicePageUrl;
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

    public List<ServiceCompaniesBean> getServiceCompanies() {
        return serviceCompanies;
    }

    /**
     * A company offering the bought service. Its first six fields match
     * GetAuthorizedCompanyResponseEntity field for field, and companyService adds the list of
     * services the company has.
     */
    public static class ServiceCompaniesBean {

        private String companyGuid;

        private String companyName;

        private String promotionTitle;

        private String promotionSubtitle;

        private String promotionImageUrl;

        private String pageUrl;

        /**
         * Lists the services of this company, each described with the same fields as the outer
         * service.
         */
        private List<CompanyServiceBean> companyService;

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

        public List<CompanyServiceBean> getCompanyService() {
            return companyService;
        }
    }

    /**
     * A service a company offers. It has the outer service's fields but no company list, so the
     * nesting stops here.
     */
    public static class CompanyServiceBean {

        private String serviceGuid;

        private String serviceName;

        private String serviceCode;

        private String iconUrl;

        private String servicePageUrl;

        private String promotionTitle;

        private String promotionSubtitle;

        private String promotionImageUrl;

        public String getServiceGuid() {
            return serviceGuid;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getServiceCode() {
            return serviceCode;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getServicePageUrl() {
            return servicePageUrl;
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
    }
}
