/*
 * Supplies the latest saved state object, which session state fragments read.
 */
package unnamed;

public interface StateProvider {
	Object getSavedState();
}
