/*
 * Sets the type tag to 2 and starts label as an empty string rather than null.
 */
package app.model;

public class TypeTwoModel extends BaseTypeModel {
    public String label = "";

    public TypeTwoModel() {
        this.type = 2;
    }
}
