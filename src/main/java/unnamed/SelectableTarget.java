/*
 * Abstract subtype of Selectable that adds no members of its own.
 */
package unnamed;

public abstract class SelectableTarget extends Selectable {}
