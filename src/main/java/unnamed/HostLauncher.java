package unnamed;

/**
 * TODO
 */
public class HostLauncher {
}
