/*
 * Holds one setting's code, title and enabled flag, compared by value across all three.
 */
package app.model;

import java.util.Objects;

public class SettingModel {

    public String code;
    public boolean enabled;
    public String title;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SettingModel that = (SettingModel) o;
        // Toggling enabled makes a setting unequal to an earlier copy. hashCode below uses the
        // same three fields.
        return enabled == that.enabled && Objects.equals(code, that.code) && Objects.equals(title, that.title);
    }

    @Override
    public int hashCode() {
        return Objects.hash(code, enabled, title);
    }
}
