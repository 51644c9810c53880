/*
 * Provides a base test node that expands into one child per core device whose registry path starts
 * with "devices/". The root has no device id, so it lists the children. Each child holds the
 * device's UUID and a display name derived from its path, and it reports that name as its test
 * name. Subclasses reach the device through getDeviceId and getDeviceName.
 */
package com.drarovan.flt.app.testing.tests;

import com.drarovan.base.io.FileUtils2;
import com.drarovan.flt.app.testing.DrarovanStudioTest;
import com.drarovan.flt.packaging.core.CoreDeviceRegistry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import unnamed.Invariants;

public class CoreDeviceTest extends DrarovanStudioTest {

    private UUID mDeviceId;
    private String mDeviceName;

    @Override
    public String getTestName() {
        if (mDeviceName != null) {
            return mDeviceName;
        }
        return super.getTestName();
    }

    @Override
    protected boolean hasChildrenPerTestMethod() {
        return mDeviceId == null;
    }

    @Override
    protected void listChildrenPerTestMethod(final Collection children) {
        // Only the root, which has no device id, may list children.
        assert Invariants.holds(hasChildrenPerTestMethod());
        assert Invariants.holds(mDeviceId == null);
        final List<Map.Entry<UUID, String>> entries = new ArrayList<>();
        for (Map.Entry<UUID, String> entry : CoreDeviceRegistry.devicePaths.entrySet()) {
            // Registry entries whose paths lie outside "devices/" get no test.
            if (entry.getValue().startsWith("devices/")) {
                entries.add(entry);
            }
        }
        // Children are ordered by path string, so the order of the test list follows the registry
        // paths rather than the map's iteration order.
        Collections.sort(entries, (final Map.Entry<UUID, String> o1, final Map.Entry<UUID, String> o2) ->
        {
            return o1.getValue().compareTo(o2.getValue());
        });
        for (final Map.Entry<UUID, String> entry : entries) {
            final CoreDeviceTest child = (CoreDeviceTest) createChild();
            child.mDeviceId = entry.getKey();
            child.mDeviceName = FileUtils2.toDisplayName(entry.getValue());
            children.add(child);
        }
    }

    public UUID getDeviceId() {
        return mDeviceId;
    }

    public String getDeviceName() {
        return mDeviceName;
    }
}
