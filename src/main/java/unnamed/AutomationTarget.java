package unnamed;

import com.drarovan.flt.document.core.iface.ParameterTarget;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ModelNode;

/**
 * Marker type for targets that can be automated: a parameter or a MIDI control, named by the
 * locator that its lanes and clip automation are stored under.
 */
public interface AutomationTarget extends TargetBase {

    /** The key that the target's lanes and clip automation are stored under. */
    Locator getId();

    /** The name the target is shown under. */
    String getName();

    /** The automated parameter, or null for a target that is no parameter (a MIDI control). */
    Parameter getParameter();

    /** The track the target lies on, or null when it lies on none. */
    Track2 getTrack();

    /** Whether the other target names the same automated object. */
    boolean matches(ParameterTarget other);

    /** Whether the target lies on the given node or below it. */
    boolean belongsTo(ModelNode node);

    /** Whether the node is this target, or a target that names the same automated object. */
    default boolean find(final com.drarovan.flt.document.core.iface.ContentNode node) {
        return node == this || (node instanceof ParameterTarget && this.matches((ParameterTarget) node));
    }

    /** The values the target takes over time: the envelopes that hold them. */
    default TargetValueModel getValueModel() {
        return new TargetValueModel(this);
    }

    static AutomationTarget forParameter(final Parameter parameter) {
        return new ObjectTarget(parameter, parameter.asGroup());
    }

    static AutomationTarget forNumeric(final NumericParameter parameter) {
        return new ObjectTarget(parameter, parameter);
    }

    static AutomationTarget forBoolean(final BooleanParameter parameter) {
        return new ObjectTarget(parameter, parameter instanceof Group ? (Group) parameter : null);
    }

    static AutomationTarget forMidiControl(final MidiControl control) {
        return new ObjectTarget(control, null);
    }

    /** The lane target of an automation target of its own (a MIDI atom), placed where it is held. */
    static AutomationTarget forObject(final AutomationTarget target) {
        return new ObjectTarget(target, target instanceof Group ? (Group) target : null);
    }

    /** The target of a modulation target (a parameter a device holds), placed where it is held. */
    static AutomationTarget forTarget(final ModulationTarget target) {
        return new ObjectTarget(target, target);
    }

    /** The target of one automated object, placed in the model by the group that holds it (if any). */
    final class ObjectTarget implements AutomationValueTarget, ParameterTarget {
        private final Object source;
        private final Group owner;
        private final Locator id;
        /** The group that holds this target in the model (attach), or null while it is held by none. */
        private Group holder;

        ObjectTarget(final Object source, final Group owner) {
            this.source = source;
            this.owner = owner;
            this.id = Locator.of(source);
        }

        @Override
        public Locator getId() {
            return id;
        }

        @Override
        public String getName() {
            if (source instanceof AutomationTarget) {
                return ((AutomationTarget) source).getName();
            }
            if (owner != null && owner.getNameRaw() != null) {
                return owner.getNameRaw();
            }
            if (source instanceof MidiControl) {
                final MidiControl control = (MidiControl) source;
                return control.getType() + " " + control.getNumber() + " (channel " + (control.getChannel() + 1) + ")";
            }
            return String.valueOf(source);
        }

        @Override
        public Parameter getParameter() {
            return source instanceof Parameter ? (Parameter) source : null;
        }

        @Override
        public Track2 getTrack() {
            final Group placed = holder != null ? holder : owner;
            return placed == null ? null : placed.findAncestor(Track2.class);
        }

        @Override
        public boolean matches(final ParameterTarget other) {
            return other instanceof AutomationTarget && id.equals(((AutomationTarget) other).getId());
        }

        @Override
        public boolean belongsTo(final ModelNode node) {
            for (ModelNode n = holder != null ? holder : owner; n != null; n = n.getParent()) {
                if (n == node) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public void attach(final Object relationship, final Group holder) {
            this.holder = holder;
        }

        /** Arrangement automation is bounded by no clip. */
        @Override
        public boolean isBounded() {
            return false;
        }

        /** No clip's length value ends the target's automation. */
        @Override
        public AutomationValue getAutomationValue() {
            return null;
        }

        /** The target lies in no clip. */
        @Override
        public OwnerReference getContext() {
            return null;
        }

        /** A parameter reads again whether it is automated. */
        @Override
        public void refresh() {
            if (source instanceof Parameter) {
                ((Parameter) source).refreshAutomationState();
            }
        }

        /** The listeners of the automated object's changes, when it has any. */
        @Override
        public void addListener(final EventListener listener) {
            if (source instanceof ListenerSource) {
                ((ListenerSource) source).addListener(listener);
            }
        }

        @Override
        public void removeListener(final EventListener listener) {
            if (source instanceof ListenerSource) {
                ((ListenerSource) source).removeListener(listener);
            }
        }

        @Override
        public boolean equals(final Object other) {
            return other instanceof ObjectTarget && id.equals(((ObjectTarget) other).id);
        }

        @Override
        public int hashCode() {
            return id.hashCode();
        }
    }

    /**
     * Whether the target lies on the track at the index; when nested, also when it lies on a
     * track of a group whose master track is at the index.
     */
    default boolean refersTo(final int index, final boolean nested) {
        Track2 track = getTrack();
        while (track != null) {
            if (track.getIndex() == index) {
                return true;
            }
            final com.drarovan.flt.document.core.iface.GroupTrack group = nested ? track.getGroup() : null;
            final Track2 master = group == null ? null : group.getGroupMasterTrack();
            track = master == track ? null : master;
        }
        return false;
    }

    /** The name the target is shown under in a lane's header: its name. */
    default String getDisplayName() {
        return getName();
    }

    /**
     * What describes where the target lies: its track, or null. Typed as an object so that a
     * parameter class with a descriptor of its own (IntegerValueBase) can still be a target.
     */
    default Object getDescriptor() {
        return getTrack();
    }
}
