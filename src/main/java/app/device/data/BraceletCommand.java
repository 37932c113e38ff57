package app.device.data;

/**
 * A configuration order for the bracelet (order 39), such as find bracelet (1, 1).
 */
public class BraceletCommand {
    private final int type;
    private final int value;

    public BraceletCommand(int type, int value) {
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public int getValue() {
        return value;
    }
}
