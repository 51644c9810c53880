package com.drarovan.flt.document.core.master.device;

import com.drarovan.ramona.core.Group;
import unnamed.DeviceReference;

/**
 * A modulation of a target parameter by a device: the device, the target and the amount.
 */
public class ModulationMapping extends Group {
    /** The target of the mapping. */
    public final DeviceReference source;
    private final ModulatableDevice owner;
    private double amount;
    private boolean active;
    private boolean sameTrack;
    private int offset;
    private boolean released;
    /** Whether the device graph already orders the source before the target, with no edge of its own. */
    private boolean resolved;

    protected ModulationMapping(final ModulatableDevice owner, final DeviceReference reference, final double amount,
        final boolean sameTrack)
    {
        this.owner = owner;
        this.source = reference;
        this.amount = amount;
        this.sameTrack = sameTrack;
        this.active = true;
    }

    public static ModulationMapping create(final ModulatableDevice owner, final DeviceReference reference,
        final double amount, final boolean sameTrack)
    {
        return new ModulationMapping(owner, reference, amount, sameTrack);
    }

    /** The device that modulates. */
    public ModulatableDevice getOwner() {
        return owner;
    }

    public ModulatableDevice getSource() {
        return owner;
    }

    /** The device whose parameter is modulated, or null when it is no modulatable device. */
    public ModulatableDevice getTarget() {
        final Object target = source.getTarget();
        return target instanceof ModulatableDevice ? (ModulatableDevice) target : null;
    }

    public DeviceReference getReference() {
        return source;
    }

    /** The model entity the mapping connects to in the device graph: the modulated device. */
    public ModulatableDevice getCoreEntity() {
        return getTarget();
    }

    /**
     * Set when the device graph already orders the source before the target (true), or has
     * been given an edge of its own for the mapping (false).
     */
    public void setResolved(final boolean resolved) {
        this.resolved = resolved;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(final double amount) {
        this.amount = amount;
    }

    public boolean isActive() {
        return active && !released;
    }

    public void setActive(final boolean active) {
        this.active = active;
    }

    public boolean isSameTrack() {
        return sameTrack;
    }

    /** How many places the target lies after the source. */
    public int getOffset() {
        return offset;
    }

    public void setOffset(final int offset) {
        this.offset = offset;
    }

    /**
     * Takes the mapping's state again from its owner: it is active while its target can be
     * reached.
     */
    public void refreshState() {
        owner.updateMappingState(this);
    }

    /** Ends the mapping: it modulates nothing any more. */
    public void release() {
        released = true;
    }

    public boolean isReleased() {
        return released;
    }

    /** What the mapping modulates, as a copy of the mapping reads it: the target and its unit. */
    public Document getDocument() {
        return new Document();
    }

    /** The modulated side of the mapping. */
    public final class Document {
        /** The target the mapping's reference points at, or null when it points at none. */
        public unnamed.ModulationTarget getMaster() {
            final Object target = source.getTarget();
            return target instanceof unnamed.ModulationTarget ? (unnamed.ModulationTarget) target : null;
        }

        /** The unit amounts are measured in: the target's amount range (1 without a target). */
        public unnamed.ModulationEndpoint.Amount getUnit() {
            final unnamed.ModulationTarget master = getMaster();
            return master != null ? master.getAmountSpec() : () -> 1.0;
        }
    }
}
