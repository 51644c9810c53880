/*
 * An abstract class with no members of its own, extending ViewElement.
 */
package unnamed;

public abstract class ViewMarker4 extends ViewElement {}
