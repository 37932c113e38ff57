/*
 * Pairs an enabled flag with an array of item strings; they start as false and null.
 */
package app.model;

public class ConfigModel {
    public boolean enabled;
    public String[] items;
}
