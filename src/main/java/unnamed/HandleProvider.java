/*
 * Interface that exposes a HandleRef through getHandle, on top of HandleBase.
 */
package unnamed;

public interface HandleProvider extends HandleBase {
    public com.drarovan.ramona.core.HandleRef getHandle();
}
