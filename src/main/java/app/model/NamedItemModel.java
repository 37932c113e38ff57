/*
 * Labeled, keyed item with selected, enabled and type fields; equality depends only on key and
 * label.
 */
package app.model;

import java.util.Objects;

public class NamedItemModel {
    public String label;
    public String key;
    public boolean selected;

    public boolean enabled;
    public int type;

    /**
     * selected, enabled and type are ignored, so a toggled item still equals its untoggled copy;
     * hashCode uses the same two fields and both accept null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NamedItemModel that = (NamedItemModel) o;
        return Objects.equals(key, that.key) && Objects.equals(label, that.label);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, label);
    }
}
