/*
 * Marker interface that adds no members to BaseBrowserListener.
 */
package unnamed;

public interface DeviceBrowserListener extends BaseBrowserListener{
}
