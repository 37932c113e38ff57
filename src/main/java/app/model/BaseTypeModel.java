/*
 * Carries a public int type tag that each subclass shown here sets in its constructor; an unset
 * tag stays 0.
 */
package app.model;

public class BaseTypeModel {
    public int type;
}
