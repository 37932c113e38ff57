/*
 * Defines the rows of a sectioned list, each reporting a fixed code through getType: 0 for title,
 * 1 for detail, 2 for footer and 3 for header.
 */
package app.model;

public interface SectionItem {
    int getType();

    class DetailItem implements SectionItem {
        public String title;
        public String subtitle;
        public String iconUrl;
        public String tag;
        public String target;
        public boolean enabled;

        /**
         * Parameters run title, subtitle, iconUrl, tag, target, enabled. The assignments are in a
         * different order, but each value lands in its same-named field.
         */
        public DetailItem(String title,  String subtitle,String iconUrl, String tag,String target, boolean enabled) {
            this.title = title;
            this.enabled = enabled;
            this.subtitle = subtitle;
            this.iconUrl = iconUrl;
            this.tag = tag;
            this.target = target;
        }

        @Override
        public int getType() {
            return 1;
        }
    }

    class HeaderItem implements SectionItem {
        public String title;

        public HeaderItem(String title) {
            this.title = title;
        }

        @Override
        public int getType() {
            return 3;
        }
    }

    /**
     * Carries no data; its code 2 alone marks the row.
     */
    class FooterItem implements SectionItem {
        @Override
        public int getType() {
            return 2;
        }
    }

    class TitleItem implements SectionItem {
        public String text;
        public TitleItem(String text) {
            this.text = text;
        }

        @Override
        public int getType() {
            return 0;
        }
    }
}
