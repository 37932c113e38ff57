/*
 * Carries the single search-permission flag.
 */
package app.model;

/**
 * 查找权限
 */
public class SearchPermissionsModel {
    /** true= 不允许被查找 */
    public boolean forbidFindByPhone;

    public SearchPermissionsModel(boolean forbidFindByPhone) {
        this.forbidFindByPhone = forbidFindByPhone;
    }

    /**
     * The no-argument form leaves forbidFindByPhone false, so lookup by phone is allowed.
     */
    public SearchPermissionsModel() {
    }

    @Override
    public String toString() {
        return "SearchPermissionsModel{" +
                "forbidFindByPhone=" + forbidFindByPhone +
                '}';
    }
}
