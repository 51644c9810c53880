/*
 * Adds enabled and visible state queries to ClipMarker.
 */
package unnamed;

public interface Toggleable extends ClipMarker
{
	boolean isEnabled();

	boolean isVisible();
}
