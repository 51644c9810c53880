package unnamed;

/**
 * A device node as the node type copies it: the concrete object behind an AbstractDeviceNode.
 */
public abstract class DeviceNodeObject extends AbstractDeviceNode implements DeviceNodeImpl, unnamed.browser.LibraryBrowser {

    protected DeviceNodeObject() {
    }
}
