/*
 * Marker type that extends ModelObject and declares no members of its own.
 */
package unnamed;

public interface UsbNode extends com.drarovan.ramona.core.ModelObject {
}
