/*
 * Public-field record for a business service: id, name, service code, remark, display texts,
 * image, page and icon links, and the list of CompanyModel objects that offer it.
 */
package app.model;

import java.util.List;

/**
 * 业务服务
 */
public class ServiceModel {
    public String id;
    public String name;
    public String serviceCode;
    public String remark;
    public String title;
    public String subTitle;
    public String imageUrl;
    public String pageUrl;
    public String iconUrl;
    public List<CompanyModel> companies;

    @Override
    public String toString() {
        // companies prints through each CompanyModel's toString, which in turn prints that
        // company's serviceModels.
        return "ServiceModel{" +
                "id='" + id + '\'' +
                ", serviceCode='" + serviceCode + '\'' +
                ", name='" + name + '\'' +
                ", remark='" + remark + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", pageUrl='" + pageUrl + '\'' +
                ", title='" + title + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", companies=" + companies +
                '}';
    }
}
