package app.model;

/**
 * One entry of the "mine" tab's menus: its id, title, icon and whether it shows.
 */
public class MineMenuItem {
    public int id;
    public String title;
    public int iconRes;
    public boolean visible;

    public MineMenuItem(int id, String title, int iconRes, boolean visible) {
        this.id = id;
        this.title = title;
        this.iconRes = iconRes;
        this.visible = visible;
    }
}
