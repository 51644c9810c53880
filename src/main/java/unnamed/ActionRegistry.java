/*
 * Lets callers register a runnable under a string action id.
 */
package unnamed;

public interface ActionRegistry {

    void addAction(String actionId, Runnable runnable);
}
