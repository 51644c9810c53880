/*
 * Declares nothing itself and only extends ModulatorElement.
 */
package unnamed;

public interface ModulatorMarker2 extends ModulatorElement {}
