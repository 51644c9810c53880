/*
 * Declares no members of its own; it only extends HostService.
 */
package unnamed;

public interface PluginBridge extends HostService {
}
