/*
 * Defines toggle-list rows that each report a type code and a padding value. The two padding
 * constants are computed once, when the interface is initialized, from ScreenUtils.dpToPx(16) and
 * dpToPx(1). PlainToggleItem always uses the larger one, while SwitchItem picks between them based
 * on its private checked flag.
 */
package app.model;

import java.util.Objects;

import app.share.ScreenUtils;

public interface ToggleItem {
    int PADDING_LARGE = ScreenUtils.dpToPx(16.0F);
    int DIVIDER_HEIGHT = ScreenUtils.dpToPx(1.0F);

    int getType();

    int getPadding();

    class PlainToggleItem implements ToggleItem {
        public String title;
        public String subtitle;

        public PlainToggleItem(String title, String subtitle) {
            this.title = title;
            this.subtitle = subtitle;
        }

        @Override
        public int getType() {
            return 0;
        }

        @Override
        public int getPadding() {
            return PADDING_LARGE;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            PlainToggleItem item = (PlainToggleItem) o;
            return Objects.equals(title, item.title)
                    && Objects.equals(subtitle, item.subtitle);
        }

        @Override
        public int hashCode() {
            return Objects.hash(title, subtitle);
        }
    }

    class SwitchItem implements ToggleItem {
        /**
         * Set by the constructor, so different switch rows can report different codes.
         */
        private int type;
        public String title;
        public String subtitle;
        public boolean expanded;
        private boolean checked;

        /**
         * The arguments cross over: enabled is stored in the private checked field, which drives
         * getPadding, and checked is stored in expanded. For example, new SwitchItem(t, a, b,
         * true, false) gives checked true, expanded false and padding PADDING_LARGE.
         */
        public SwitchItem(int type, String title, String subtitle, boolean enabled, boolean checked) {
            this.type = type;
            this.title = title;
            this.subtitle = subtitle;
            this.checked = enabled;
            this.expanded = checked;
        }

        @Override
        public int getType() {
            return type;
        }

        @Override
        public int getPadding() {
            return checked ? PADDING_LARGE : DIVIDER_HEIGHT;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            SwitchItem that = (SwitchItem) o;
            // Objects.equals on the boolean checked boxes both values, so it gives the same result
            // as ==.
            return type == that.type
                    && expanded == that.expanded
                    && Objects.equals(title, that.title)
                    && Objects.equals(checked, that.checked)
                    && Objects.equals(subtitle, that.subtitle);
        }

        @Override
        public int hashCode() {
            return Objects.hash(type, title, subtitle, checked, expanded);
        }
    }
}
