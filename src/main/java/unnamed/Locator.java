package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import java.util.Map;

/**
 * Where automation lives: the object (usually a modulation target, a parameter of a device) whose
 * values a lane or a clip automates, and how positions are placed along it. The plain locator
 * (TargetLocator) is a value; a resolved target and a device reference locate their target too.
 */
public interface Locator extends ContentNode, com.drarovan.flt.document.core.iface.LaneTarget {

    /** The locator of an object, with absolute positions. */
    static Locator of(final Object target) {
        return new TargetLocator(target, PositionMode.ABSOLUTE);
    }

    /** The object located. */
    Object getTarget();

    /** How positions are placed along the target: absolute unless the locator was made otherwise. */
    default PositionMode getPositionMode() {
        return PositionMode.ABSOLUTE;
    }

    default Locator getLocator() {
        return this;
    }

    default Locator withPositionMode(final PositionMode mode) {
        return mode == null || mode == getPositionMode() ? this : new TargetLocator(getTarget(), mode);
    }

    default ModulationTarget getModulationTarget() {
        return getTarget() instanceof ModulationTarget ? (ModulationTarget) getTarget() : null;
    }

    default ModulationTarget getMasterNode() {
        return getModulationTarget();
    }

    default Object getDocumentNode() {
        return getTarget();
    }

    /**
     * The object the target's automation is copied as: the target itself when it is one, else for a
     * modulation target on a track a reference of its own by its path below the track (which the
     * automation clipboard resolves on the track it pastes on).
     */
    default AutomationObjectBase getBase() {
        if (getTarget() instanceof AutomationObjectBase) {
            return (AutomationObjectBase) getTarget();
        }
        final Track2 track = getTrack();
        if (getModulationTarget() == null || track == null) {
            return null;
        }
        final String trackPath = track.getPath().toString();
        final String path = getModulationTarget().getPath().toString();
        return path.startsWith(trackPath + "/") ? EffectChannelRef.create(java.util.UUID.randomUUID(), path.substring(trackPath.length() + 1)) : null;
    }

    default ElementFactory getFactory() {
        return getTarget() instanceof ElementFactory ? (ElementFactory) getTarget() : null;
    }

    /** The track the target sits on, or null. */
    default Track2 getTrack() {
        if (getTarget() instanceof Track2) {
            return (Track2) getTarget();
        }
        return getTarget() instanceof Group ? ((Group) getTarget()).findAncestor(Track2.class) : null;
    }

    default Object getOwner() {
        return getTrack();
    }

    /** The project the target lies in: that of its track, or of the target itself; null when in none. */
    default Project getProject() {
        final Track2 track = getTrack();
        if (track != null) {
            return track.getProject();
        }
        return getTarget() instanceof Group ? ((Group) getTarget()).getProject() : null;
    }

    /** The time the target sits at when it is a timed event, else 0. */
    default double getTime() {
        return getTarget() instanceof TimedEvent ? ((TimedEvent) getTarget()).getPosition() : 0.0;
    }

    /** The value settings of the target: those of the parameter owner it is. */
    default PresetSlot getSlot(final PresetCollection collection) {
        if (getTarget() instanceof PresetSlot) {
            return (PresetSlot) getTarget();
        }
        return getTarget() instanceof ParameterOwner ? ((ParameterOwner) getTarget()).getPresetSlot() : null;
    }

    default PresetSlot getSlotFor(final PresetCollection collection) {
        return getSlot(collection);
    }

    default PresetSlot envelopeFor(final PresetCollection collection) {
        return getSlot(collection);
    }

    /** The time offset of pasted values: none for absolute values, else the target's time. */
    default double offsetFor(final PresetCollection collection) {
        return collection == PresetCollection.ABSOLUTE ? 0.0 : getTime();
    }

    default boolean matches(final Object node) {
        return node == this || (node instanceof Locator && equals(node)) || node == getTarget();
    }

    /** Whether the target lies within the context (is it, or one of its descendants). */
    default boolean isWithin(final Context2 context) {
        for (Object g = getTarget(); g instanceof Group; g = ((Group) g).getParent()) {
            if (g == context) {
                return true;
            }
        }
        return false;
    }

    /** Whether the target has been disposed. */
    default boolean isRemoved() {
        return getTarget() instanceof Group && !((Group) getTarget()).isAlive();
    }

    /**
     * Whether the target's kind is in the mask: bit 1 for modulation targets, bit 2 for tracks,
     * bit 4 for anything else. With any set, one shared bit is enough.
     */
    default boolean matchesMask(final int mask, final boolean any) {
        final int kind = getTarget() instanceof ModulationTarget ? 1 : getTarget() instanceof Track2 ? 2 : 4;
        return any ? (mask & kind) != 0 : (mask & kind) == kind;
    }

    /** The same place on another track, through the mapping of the copied tracks and nodes. */
    default Locator remapTo(final Track2 track, final TrackMapping mapping) {
        if (getTarget() instanceof Track2) {
            return new TargetLocator(mapping.map((Track2) getTarget()), getPositionMode());
        }
        if (getTarget() instanceof TypedNode) {
            final TypedNode mapped = mapping.map((TypedNode) getTarget());
            return mapped == null ? null : new TargetLocator(mapped, getPositionMode());
        }
        return new TargetLocator(getTarget(), getPositionMode());
    }

    /** The locator of the object that the map gives for the target, or this one when it has none. */
    default Locator remap(final Map map) {
        final Object mapped = map.get(getTarget());
        return mapped == null ? this : new TargetLocator(mapped, getPositionMode());
    }

    /** The automation envelope of the target: the target itself, or the copy a modulated value keeps. */
    default AutomationEnvelope getEnvelope() {
        if (getTarget() instanceof AutomationEnvelope) {
            return (AutomationEnvelope) getTarget();
        }
        return getTarget() instanceof ModulatedValue ? ((ModulatedValue) getTarget()).asCopy() : null;
    }
}
