package com.drarovan.flt.app.testing;

import com.drarovan.ramona.core.Group;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseObject;
import unnamed.ItemContainer;
import unnamed.ItemSelectionNode;

/**
 * Base wrapper for devices and auxiliary devices (modules and modulators): their sub-devices,
 * components, atoms and the grid their items live in.
 */
public abstract class TestAbstractDevice extends TestEngineObject implements Canvas {

    protected TestAbstractDevice(DrarovanStudioTest test, BaseObject target) {
        super(test, target);
    }

    /**
     * The grid whose selection holds this device's items.
     */
    public abstract ItemSelectionNode getGrid();

    @Override
    public ItemContainer getRoot() {
        return getGrid();
    }

    /**
     * The model objects directly inside this device; read on the app thread.
     */
    protected List getSubDevices() {
        return ((Group) target).getAttached(null);
    }

    /**
     * The first sub-device of the given class, or null.
     */
    protected Object firstChild(final Class cls) {
        return callOnApp(() -> {
            for (Object child : getSubDevices()) {
                if (cls.isInstance(child)) {
                    return child;
                }
            }
            return null;
        });
    }

    /**
     * Every sub-device of the given class, each wrapped in its test object.
     */
    protected List childrenOf(final Class cls) {
        final List found = (List) callOnApp(() -> {
            final List result = new ArrayList();
            for (Object child : getSubDevices()) {
                if (cls.isInstance(child)) {
                    result.add(child);
                }
            }
            return result;
        });
        final List wrapped = new ArrayList(found.size());
        for (Object child : found) {
            wrapped.add(wrap(child, TestComponent.class));
        }
        return wrapped;
    }

    /**
     * The device's component of the given class, wrapped.
     */
    public TestComponent getComponent(final Class cls) {
        return fetchAs(() -> ((Group) target).getComponent(cls), TestComponent.class);
    }

    /**
     * The atom at the given member path inside the device, wrapped as the given class.
     */
    public <T> T getAtom(final String path, final Class<T> cls) {
        return fetchAs(() -> memberAt((Group) target, path), cls);
    }

    /**
     * Names of the device's components whose classes are marked deprecated.
     */
    public List<String> getDeprecatedClassNames() {
        return callOnApp(() -> {
            final List<String> names = new ArrayList<>();
            collectDeprecated((Group) target, names);
            return names;
        });
    }

    private static void collectDeprecated(Group group, List<String> names) {
        if (group.getClass().isAnnotationPresent(Deprecated.class)) {
            names.add(group.getClass().getName());
        }
        for (Object child : group.getAttached(null)) {
            if (child instanceof Group) {
                collectDeprecated((Group) child, names);
            }
        }
    }

    public void setEnabled(final boolean enabled) {
        runOnApp(() -> {
            recordUndoStep(enabled ? "Enable device" : "Disable device");
            ((com.drarovan.flt.document.core.master.device.Device) target).setEnabled(enabled);
            commitChanges();
        });
    }

    /**
     * Removes the device from its container, as one undo step.
     */
    public void delete() {
        runOnApp(() -> {
            recordUndoStep("Delete device");
            ((Group) target).destroy();
            commitChanges();
        });
    }
}
