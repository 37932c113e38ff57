package app.device.data;

/**
 * The wearer's height and weight as the bracelet keeps them (system parameter pages 17 and 18).
 */
public class SettingsInfo {
    private int height;
    private int weight;

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
