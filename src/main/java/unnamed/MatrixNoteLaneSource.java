/*
 * Marker interface extending Updatable that declares nothing further.
 */
package unnamed;

public interface MatrixNoteLaneSource extends Updatable {
}
