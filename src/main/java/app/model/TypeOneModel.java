/*
 * Fixes the inherited type tag to 1 in its constructor and adds no fields.
 */
package app.model;

public class TypeOneModel extends BaseTypeModel {
    public TypeOneModel() {
        this.type = 1;
    }
}
