/*
 * Public-field record for a business company: identity, display texts, image and page links, one
 * featured ServiceModel and a list of ServiceModel entries, which can list CompanyModel objects in
 * turn.
 */
package app.model;

import java.util.List;

/**
 * 业务公司
 */
public class CompanyModel {
    public String id;
    public String name;
    /**
     * title and subTitle start as empty strings; the other references start null.
     */
    public String title = "";
    public String subTitle = "";
    public String imageUrl;
    public String pageUrl;
    public ServiceModel featuredService;
    public List<ServiceModel> serviceModels;

    @Override
    public String toString() {
        // featuredService is left out; serviceModels prints through each entry's own toString.
        return "CompanyModel{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", title='" + title + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", pageUrl='" + pageUrl + '\'' +
                ", serviceModels=" + serviceModels +
                '}';
    }
}
