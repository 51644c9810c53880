/*
 * Base for device nodes that answers each type query with the single DeviceNodeType instance and
 * each copy request with a copy made by that type. The type getters all go through getNodeCore,
 * and the copyAs... methods and clone all go through getRamonaCore. getRamonaCore casts this node
 * to DeviceNodeObject before copying it, so a subclass that is not a DeviceNodeObject throws
 * ClassCastException on any copy.
 */
package unnamed;

import unnamed.browser.LibraryBrowser;

import com.drarovan.flt.document.core.master.device.DeviceNode;
import com.drarovan.flt.document.core.master.device.DeviceNodeBase;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

public abstract class AbstractDeviceNode extends DeviceNodeBase implements DeviceNode {

    protected AbstractDeviceNode() {
    }

    /**
     * Final and empty, so it cannot serve as a setup hook for subclasses.
     */
    protected final void initialize() {
    }

    public DeviceNodeObject getRamonaCore() {
        return (DeviceNodeObject) DeviceNodeType.INSTANCE.copy((DeviceNodeObject) this);
    }

    public DeviceNodeType getNodeCore() {
        return DeviceNodeType.INSTANCE;
    }

    @Override
    public DeviceNodeBaseType getDeviceNodeBaseType() {
        return getNodeCore();
    }

    @Override
    public DeviceNodeBase copyAsDeviceNodeBase() {
        return getRamonaCore();
    }

    @Override
    public Device2 getDeviceType() {
        return getNodeCore();
    }

    @Override
    public Context2 copyAsContext() {
        return getRamonaCore();
    }

    @Override
    public LibraryBrowserType getLibraryBrowserType() {
        return getNodeCore();
    }

    @Override
    public LibraryBrowser copyAsLibraryBrowser() {
        return getRamonaCore();
    }

    @Override
    public NodeComponentType getNodeComponentType() {
        return getNodeCore();
    }

    @Override
    public NodeComponent copyAsNodeComponent() {
        return getRamonaCore();
    }

    @Override
    public Group copyAsGroup() {
        return getRamonaCore();
    }

    @Override
    public Clip2 getClipType() {
        return getNodeCore();
    }

    @Override
    public Object clone() {
        return getRamonaCore();
    }
}
