package unnamed;

/**
 * The clip launcher of a device seen as a handle.
 */
public interface ClipLauncherHandle {
}
