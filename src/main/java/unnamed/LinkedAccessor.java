/*
 * A member-less interface that only extends LinkedElement.
 */
package unnamed;

public interface LinkedAccessor extends LinkedElement {}
