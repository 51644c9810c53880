/*
 * A Listener subtype that adds no members of its own.
 */
package unnamed;

public interface DeviceListener extends Listener {

}
