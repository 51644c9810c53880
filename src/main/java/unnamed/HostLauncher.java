package unnamed;

/**
 * Starts the plug-in host process that checks or loads plug-ins.
 */
public interface HostLauncher {
}
