/*
 * Plain public-field record for one authorized company: id, name, title, subtitle, image link and
 * page link, with a toString for logging.
 */
package app.model;

/**
 * 权限公司
 */
public class AuthorizedCompanyModel {
    public String id;
    public String name;
    public String title;
    public String subtitle;
    public String imageUrl;
    public String pageUrl;

    @Override
    public String toString() {
        // imageUrl is printed under the label imgUrl.
        return "AuthorizedCompanyModel{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", title='" + title + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", imgUrl='" + imageUrl + '\'' +
                ", pageUrl='" + pageUrl + '\'' +
                '}';
    }
}
