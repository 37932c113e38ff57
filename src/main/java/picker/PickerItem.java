package picker;

/**
 * One entry of a picker wheel: the text shown and the value it stands for.
 */
public class PickerItem {
    private String name;
    private int value;

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
