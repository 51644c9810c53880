/*
 * Parameter source that picks a device by name: its label is matched against the names of the
 * LabeledDevice entries in the enclosing MasterDeviceChain. findNamed returns a match at index 0,
 * and getCurrent reads parameter 0 of the matched device. Changing the enabled state triggers
 * updateTarget.
 */
package com.drarovan.flt.document.core.master.device;

import java.util.stream.Stream;

import unnamed.ParameterValue;
import unnamed.SourceLookup;
import unnamed.DeviceMatch;
import unnamed.AssertSupport;
import unnamed.SourceStates;
import unnamed.MatchSource;
import unnamed.DeviceGraph;

public class NamedDeviceSource extends ParameterBase implements MatchSource, unnamed.ParameterInfo {


    /**
     * Runs initSource and then completeInit, in that order, and asserts that the result is valid
     * before returning it.
     */
    public static NamedDeviceSource create() {
        NamedDeviceSource source = new NamedDeviceSource();
        source.initSource();
        source.completeInit();
        assert AssertSupport.check(source.isValid());
        return source;
    }

    protected NamedDeviceSource() {
    }

    protected final void initSource() {
        super.initBase();
        this.attach();
    }

    @Override
    public DeviceMatch findNamed(final DeviceGraph graph, final int index) {
        // The graph and index arguments are ignored. Devices are narrowed to LabeledDevice, and
        // the first whose name equals the label wins. For example, with devices named Lead, Gain
        // and Gain and the label Gain, the first Gain is chosen. With no match, the returned
        // DeviceMatch holds a null device.
        Stream<LabeledDevice> devices = this.getContainer().devices()
                .filter(LabeledDevice.class::isInstance)
                .map(LabeledDevice.class::cast);
        final String label = this.getLabel();
        LabeledDevice device = devices
                .filter(s -> s.getName().equals(label))
                .findFirst().orElse(null);

        return new DeviceMatch(device, 0);
    }

    @Override
    public double getWeight(final int index) {
        // Always reports a weight of 0 and never reports itself as empty, whatever index is asked
        // for.
        return 0.0;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    protected void onEnabledChanged(final boolean oldValue) {
        super.onEnabledChanged(oldValue);
        this.updateTarget();
    }

    @Override
    protected void refresh() {
        // When enabled, the state is set to SourceStates.none(). Otherwise it is resolved through
        // SourceLookup from getSourceId.
        if (this.isEnabled()) {
            this.setEnabled(SourceStates.none());
        } else {
            this.setEnabled(SourceLookup.resolve(this.getSourceId()));
        }
    }

    /** The id the source resolves by: its label, the name of the device it picks. */
    protected Object getSourceId() {
        return this.getLabel();
    }

    /** The device chain the source lies in, whose devices it picks from. */
    protected MasterDeviceChain getContainer() {
        return this.findAncestor(MasterDeviceChain.class);
    }

    @Override
    public ParameterValue getCurrent() {
        // Passing a null graph and index 0 is harmless here because findNamed reads neither
        // argument.
        final DeviceMatch result = this.findNamed((DeviceGraph) null, 0);
        // result is never null, but its device can be when no device matches.
        if (result != null && result.getDevice() != null) {
            return result.getDevice().getParameter(result.getIndex());
        }
        return null;
    }
}
