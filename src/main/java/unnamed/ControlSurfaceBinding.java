/*
 * Adds no members; it only extends BindingBase under this name.
 */
package unnamed;

public interface ControlSurfaceBinding extends BindingBase {}
