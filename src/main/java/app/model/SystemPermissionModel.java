/*
 * Describes one entry for a permission list. The one-argument constructor sets type 0 and only a
 * title. The four-argument constructor sets type 1 with subtitle, icon resource and open state, so
 * type tells callers which form they hold.
 */
package app.model;

/**
 * 系统权限
 */
public class SystemPermissionModel {
    private String title;
    private String subtitle;

    private int iconResource;

    private int type;
    private boolean open;

    /**
     * subtitle stays null, iconResource 0 and open false in this form.
     */
    public SystemPermissionModel(String title) {
        this.title = title;

        type = 0;
    }

    public SystemPermissionModel(String title, String subtitle, int iconResource, boolean open) {
        this.title = title;
        this.subtitle = subtitle;
        this.type = 1;
        this.open = open;
        this.iconResource = iconResource;
    }

    public int getIconResource() {
        return iconResource;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isOpen() {
        return open;
    }

    @Override
    public String toString() {
        // iconResource is not printed.
        return "SystemPermissionModel{" +
                "title='" + title + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", type=" + type +
                ", open=" + open +
                '}';
    }
}
