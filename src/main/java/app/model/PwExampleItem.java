/*
 * Holds a text, a picture resource id and a description array for a help example, with accessors
 * for the text and picture only.
 */
package app.model;

import androidx.annotation.NonNull;

import java.util.Arrays;

public class PwExampleItem {
    private String text;

    private int mainPicResource;
    /** 帮助说明 */
    private String[] description;

    public int getMainPicResource() {
        return mainPicResource;
    }

    public String getText() {
        return text;
    }

    public void setMainPicResource(int mainPicResource) {
        this.mainPicResource = mainPicResource;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * description is private and never assigned, so it stays null and Arrays.toString prints it as
     * null.
     */
    @NonNull
    @Override
    public String toString() {
        return "PwExampleItem{" +
                "text='" + text + '\'' +
                ", mainPicResource=" + mainPicResource +
                ", description=" + Arrays.toString(description) +
                '}';
    }
}
