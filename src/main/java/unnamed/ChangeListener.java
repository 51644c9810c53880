/*
 * Declares ChangeListener, which adds no members to EventListener.
 */
package unnamed;

public interface ChangeListener extends EventListener {
}
