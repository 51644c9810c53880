package unnamed;

/**
 * What all the application's windows share: the device the user edits, which every device view
 * shows.
 */
public class Workspace {

    private final WorkspaceDeviceManager deviceManager = new WorkspaceDeviceManager();

    public WorkspaceDeviceManager getDeviceManager() {
        return deviceManager;
    }
}
