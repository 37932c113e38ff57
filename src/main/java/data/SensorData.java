/*
 * An empty class with no fields, so an instance carries only its type.
 */
package data;

public class SensorData {
}
