package app.banner;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a banner: a drawable (0 for none) and a title.
 */
public class BannerItem {
    public int imageRes;
    public String title;

    public BannerItem(int imageRes, String title) {
        this.imageRes = imageRes;
        this.title = title;
    }

    /**
     * Pages that show only a title each.
     */
    public static List<BannerItem> of(String... titles) {
        List<BannerItem> items = new ArrayList<>();
        for (String title : titles) {
            items.add(new BannerItem(0, title));
        }
        return items;
    }
}
