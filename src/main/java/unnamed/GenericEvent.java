/*
 * Abstract input event base class with no members of its own.
 */
package unnamed;

public abstract class GenericEvent extends InputEvent {}
