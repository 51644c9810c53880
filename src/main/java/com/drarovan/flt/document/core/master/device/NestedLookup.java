/*
 * Resolver that goes one level down a device tree. The root resolver finds a device from the
 * parameter set, that device looks up the attribute for a preset name, and, if the attribute is a
 * DeviceHost, the next resolver continues from it. Chaining several of these follows a path of
 * preset names, with null as soon as any step fails.
 */
package com.drarovan.flt.document.core.master.device;

import com.drarovan.flt.document.core.iface.InvalidPresetIdentifierException;
import com.drarovan.flt.document.core.iface.NamedValue;

import unnamed.Asserts;
import unnamed.ParamSet;
import unnamed.Resolver;
import unnamed.TrackContainer;

class NestedLookup implements Resolver {
    private final Resolver root;
    private final String presetName;
    private final Resolver nextLookup;

    public NestedLookup(final Resolver root, final String presetName, final Resolver nextLookup) {
        this.root = root;
        this.presetName = presetName;
        this.nextLookup = nextLookup;
    }

    public ChainDevice resolveDevice(final ParamSet paramSet) {
        // The parameter set is cast to DeviceHost before being handed to the root resolver.
        final ChainDevice current = (ChainDevice) this.root.resolveTarget((DeviceHost) paramSet);
        if (current == null) {
            return null;
        }
        NamedValue childAttribute;
        try {
            childAttribute = current.findAttributeForPreset(this.presetName);
        } catch (InvalidPresetIdentifierException t) {
            // An invalid preset name fails the assertion when assertions are on. Otherwise the
            // method returns null.
            assert Asserts.check(false);
            return null;
        }
        // If the attribute is missing or is not a DeviceHost, the lookup stops with null.
        if (childAttribute instanceof DeviceHost) {
            return (ChainDevice) this.nextLookup.resolveTarget((DeviceHost) childAttribute);
        }
        return null;
    }

    @Override
    public TrackContainer resolveTarget(final ParamSet paramSet) {
        return this.resolveDevice(paramSet);
    }
}
