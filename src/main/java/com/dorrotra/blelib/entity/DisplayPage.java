/*
 * Holds five display settings of the bracelet's screen as plain ints. The constructor fills every
 * field once and only getters follow, so an instance never changes after it is built.
 */
package com.dorrotra.blelib.entity;

/**
 * Which pages and keys the bracelet's screen shows (system parameter pages of the display).
 */
public class DisplayPage {
    private final int valueOrder;
    private final int keyDisplay;
    private final int screen0Flag;
    private final int screen1Flag;
    private final int screen2Flag;

    /**
     * Arguments go in field order and are stored as given, with no range check, so any int value
     * is accepted.
     */
    public DisplayPage(int valueOrder, int keyDisplay, int screen0Flag, int screen1Flag, int screen2Flag) {
        this.valueOrder = valueOrder;
        this.keyDisplay = keyDisplay;
        this.screen0Flag = screen0Flag;
        this.screen1Flag = screen1Flag;
        this.screen2Flag = screen2Flag;
    }

    public int getValueOrder() {
        return valueOrder;
    }

    public int getKeyDisplay() {
        return keyDisplay;
    }

    public int getScreen0Flag() {
        return screen0Flag;
    }

    public int getScreen1Flag() {
        return screen1Flag;
    }

    public int getScreen2Flag() {
        return screen2Flag;
    }
}
