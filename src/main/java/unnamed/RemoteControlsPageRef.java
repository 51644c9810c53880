package unnamed;

/**
 * Refers to a page of remote controls.
 */
public interface RemoteControlsPageRef {
}
