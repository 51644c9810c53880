/*
 * Adds no members; it only extends ActionHandlerBase under this name.
 */
package unnamed;

public interface ActionHandler extends ActionHandlerBase {}
