/*
 * An interface with no members of its own: it only marks its implementers as DeviceTargets.
 */
package unnamed;

public interface RemoteSessionApi extends DeviceTarget {
}
