/*
 * Wraps a device selection with one primary device as a clipboard source and answers the paste
 * hooks for each kind of insertion target. A drop onto a modulator grid is the only case that
 * produces a result, and the target grid builds it; every other create hook returns null. A
 * device-chain point on a track is first redirected to a free slot in the modulator grid of the
 * device at that point, when the selection is of modulator kind. The kind used for naming and
 * routing comes from the common parent list, or from the first device when there is no parent.
 */
package unnamed;

import com.drarovan.base.geom.IntPoint;
import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.document.core.iface.clipboard.ClipboardBase;
import com.drarovan.flt.document.core.iface.clipboard.clip.ArrangerClipInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.clip.ClipLauncherClipInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.device.ChainListInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.device.DeviceChainInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.device.DeviceInsertionTarget;
import com.drarovan.flt.document.core.iface.clipboard.device.DrumMixerChannelInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.device.DrumPadInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.modulator.ModulatorGridInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.modulator.ModulatorGridVisitor;
import com.drarovan.flt.document.core.iface.clipboard.track.ArrangerTrackInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.track.ClipLauncherTrackInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.track.TrackHeaderInsertionPoint;
import com.drarovan.flt.document.core.master.device.AbstractDevice;
import com.drarovan.flt.document.core.master.device.Device;
import com.drarovan.flt.document.core.master.device.DeviceSelectionUtil;
import com.drarovan.flt.document.core.master.device.ModulatedDevice;
import com.drarovan.flt.document.core.master.device.ModulatorList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class DeviceSelectionPaste extends PackSourceBase implements DeviceInsertionTarget, ModulatorGridVisitor, ClipboardBase {

    /**
     * Common parent list of the selection, or null. When it is null, getProjectDocument returns
     * null and computeFlags never adds the copy bit.
     */
    private final ModulatorList   parentDevice;

    /**
     * Anchor device of the selection; the constructor asserts it is one of the devices.
     * performInsert casts it to a modulator.
     */
    private final Device            primaryDevice;

    /**
     * Own copy of the selected devices, taken in the collection's iteration order; getDevices
     * hands out a read-only view of it.
     */
    private final List            devices;

    /**
     * Kind of the selection: the parent's kind, or else the kind of the first device.
     */
    private final DeviceKind            targetType;


    /**
     * Asserted preconditions: primary is non-null, and the selection is non-empty and contains
     * primary. With no parent, the kind comes from devices.get(0), the first element in the given
     * collection's iteration order.
     */
    @SuppressWarnings("unchecked")
    public DeviceSelectionPaste(final ModulatorList parent, final Device primary, final Collection selectedDevices) {
        assert Asserts.check(primary != null);
        assert Asserts.check(!selectedDevices.isEmpty());
        assert Asserts.check(selectedDevices.contains(primary));

        this.parentDevice = parent;
        this.primaryDevice = primary;
        this.devices = new ArrayList(selectedDevices);

        if (parent != null) {
            this.targetType = parent.getKind();
        } else {
            this.targetType = ((Device)this.devices.get(0)).getKind();
        }
    }


    /**
     * Looks up the common parent of the selection and casts it to ModulatorList, so that parent
     * must be a ModulatorList or null for the cast to pass.
     */
    @SuppressWarnings("unchecked")
    public DeviceSelectionPaste(final Device primary, final Collection selectedDevices) {
        this((ModulatorList) DeviceSelectionUtil.findCommonParent(selectedDevices), primary, selectedDevices);
    }


    /**
     * Picks the plural display name for more than one device. For example, 3 devices give the
     * plural name and 1 device gives the singular name.
     */
    @Override
    public String getTargetType() {
        return devices.size() > 1 ? targetType.getDisplayNames().getPlural() : targetType.getDisplayNames().getSingular();
    }


    @Override
    public ProjectDocument getProjectDocument() {
        return parentDevice != null ? parentDevice.getDocument() : null;
    }


    public Device getPrimaryDevice() {
        return primaryDevice;
    }


    public List getDevices() {
        return Collections.unmodifiableList(devices);
    }


    public DeviceKind getTargetTypeValue() {
        return targetType;
    }


    /**
     * Starts from the base flags and adds the COPY bit only for a modulator-grid target that is
     * unrelated to the source list. That means the grid is neither the source itself, nor nested
     * in it, nor containing it. Dropping onto another device's grid therefore copies, while a drop
     * into the same grid or a nested one keeps the base flags.
     */
    @Override
    public int computeFlags(final Element2 insertionPoint, final int defaultFlags) {
        int flags = super.computeFlags(insertionPoint, defaultFlags);

        if (insertionPoint instanceof ModulatorGridInsertionPoint) {
            final ModulatorHost dst    = ((ModulatorGridInsertionPoint)insertionPoint).getGrid();
            final ModulatorList src    = parentDevice;

            if (src != null && src != dst && !src.isNestedIn(dst) && !dst.isNestedIn(src)) {
                flags |= InsertModifier.COPY.getBitMask();
            }
        }

        return flags;
    }


    @Override
    public ClipboardResult createDropAction(final ModulatorGridInsertionPoint insertionPoint, final HeaderContext context) {
        // The target grid is cast to ModulatorList and builds the drop result from this selection.
        return ((ModulatorList) insertionPoint.getGrid()).createDropAction(this, insertionPoint, context);
    }
    
    /**
     * None of the track, clip, chain, drum pad or mixer hooks below produce a paste; the
     * modulator-grid hook above is the one that does.
     */
    @Override
    public ClipboardResult createHeaderPaste(final TrackHeaderInsertionPoint insertionPoint, final HeaderContext context) {
        return null;
    }


    @Override
    public ClipboardResult createClipLauncherTrackPaste(final ClipLauncherTrackInsertionPoint insertionPoint, final HeaderContext context) {
        return null;
    }


    @Override
    public ClipboardResult createArrangerTrackPaste(final ArrangerTrackInsertionPoint insertionPoint, final HeaderContext context) {
        return null;
    }


    @Override
    public ClipboardResult createClipLauncherClipPaste(final ClipLauncherClipInsertionPoint insertionPoint, final HeaderContext context) {
        return null;
    }


    @Override
    public ClipboardResult createArrangerClipPaste(final ArrangerClipInsertionPoint insertionPoint, final HeaderContext context) {
        return null;
    }


    /**
     * Redirects only when the chain point is on a track and the selection kind is MODULATOR. The
     * device at the point's index must be a ModulatedDevice for the cast. The new grid point is
     * placed at the free slot's x and y, with null as its last argument. Every other point goes to
     * the base implementation.
     */
    @Override
    public Element2 replaceInsertionPoint(final Element2 insertionPoint) {
        if (insertionPoint instanceof DeviceChainInsertionPoint) {
            final DeviceChainInsertionPoint devIP = (DeviceChainInsertionPoint) insertionPoint;
            // Modulators pasted into a device chain go to the modulator grid of the device
            if (devIP.isOnTrack() && targetType == DeviceKind.MODULATOR) {
                final ModulatorList modGrid = ((ModulatedDevice) devIP.getDeviceAtIndex()).getModulatorList();
                final IntPoint free = modGrid.findFreeSlot();
                return new ModulatorGridInsertionPoint(modGrid, free.getX(), free.getY(), null);
            }
        }

        return super.replaceInsertionPoint(insertionPoint);
    }


    @Override
    public ClipboardResult createDeviceChainPaste(final DeviceChainInsertionPoint insertionPoint, final HeaderContext context) {
        return null;
    }


    @Override
    public ClipboardResult createDrumPadPaste(final DrumPadInsertionPoint insPoint, final HeaderContext context) {
        return null;
    }


    @Override
    public ClipboardResult createMixerChannelPaste(final DrumMixerChannelInsertionPoint insPoint, final HeaderContext context) {
        return null;
    }


    @Override
    public ClipboardResult createChainListPaste(final ChainListInsertionPoint insPoint, final HeaderContext context) {
        return null;
    }

    /**
     * Swaps the pasted devices with the modulators of the point's grid at their places shifted by
     * (offsetX, offsetY), as one undo step; the callback, if any, gets the moved entry.
     */
    public void performInsert(final ModulatorGridInsertionPoint point, final List devices, final int offsetX,
            final int offsetY, final Callback2 callback) {
        ((ModulatorList) point.getGrid()).swapModulatorGroup(
                (com.drarovan.flt.document.core.master.device.Modulator) this.primaryDevice, devices, offsetX, offsetY, callback);
    }

    /** The same swap, with nobody to tell. */
    public void performInsert(final ModulatorGridInsertionPoint point, final List devices, final int offsetX,
            final int offsetY) {
        // Same swap, passing a null callback.
        performInsert(point, devices, offsetX, offsetY, null);
    }
}
