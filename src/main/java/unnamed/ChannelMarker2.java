/*
 * Interface extending ParameterOwner that declares no members of its own.
 */
package unnamed;

public interface ChannelMarker2 extends ParameterOwner {
}
