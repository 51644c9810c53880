package unnamed;

import com.drarovan.flt.document.core.iface.ContentNode;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.MessageWriter;
import com.drarovan.ramona.core.ProductDefinition;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Base of the lanes of a track that are bound to one target through a locator.
 */
public abstract class AbstractLane extends Lane implements AutomationLaneBase {
    /** The target the lane automates. */
    protected ModulationTarget target;
    /** The arrangement lane bound to this lane for the same target, or null. */
    protected ClipBinding counterpart;

    private Locator locator;
    private LayoutInfo settings;

    protected AbstractLane() {
    }

    /**
     * The target as the automation target of the track, when the target is none itself; for a
     * located automation target that is no modulation target (a MIDI atom), that target's own.
     */
    private AutomationTarget trackTarget;

    /** Sets the locator of the target; the target is the one it locates. */
    protected void setLocator(final Locator locator) {
        this.locator = locator;
        this.target = locator != null ? locator.getModulationTarget() : null;
        this.trackTarget = this.target == null ? (locator != null && locator.getTarget() instanceof AutomationTarget
            ? AutomationTarget.forObject((AutomationTarget) locator.getTarget()) : null)
            : this.target instanceof AutomationTarget ? null : AutomationTarget.forTarget(this.target);
    }

    public Locator getLocator() {
        return this.locator;
    }

    /** Sets up the layout settings from createLayout. */
    protected void setupDefaults() {
        this.settings = createLayout();
    }

    public LayoutInfo getSettings() {
        if (this.settings == null) {
            this.settings = createLayout();
        }
        return this.settings;
    }

    /** True once the lane is set up with its target. */
    public boolean isReady() {
        return this.locator != null && this.settings != null;
    }

    /** Finishes the creation of the lane. */
    protected void init() {
        finishCreation();
    }

    public ModulationTarget getTargetNode() {
        return this.target;
    }

    /** The target as the automation target of the track. */
    public AutomationTarget getTrackTarget() {
        return this.target instanceof AutomationTarget ? (AutomationTarget) this.target : this.trackTarget;
    }

    public ClipBinding getClipBinding() {
        return this.counterpart;
    }

    public void setClipBinding(final ClipBinding binding) {
        this.counterpart = binding;
    }

    public <T> T findParent(final Class<T> type) {
        return findAncestor(type);
    }

    /** The track the lane belongs to, whose clips it reaches. */
    public Track2 getParentNode() {
        return getTrack();
    }

    /** The state written with the lane: its value mode. */
    public PresetCollection getState() {
        return getValueMode();
    }

    /** Whether a change of the undo targets under the label can be made: the lane is in a writable project. */
    protected boolean confirmAction(final String label, final Object undoTargets) {
        return getProject() != null && !isReadOnly();
    }

    /** Tells the owner that the lane changed. */
    protected void fireChanged() {
        refreshOwner();
    }

    @Override
    public Object getTargetObject() {
        return this.target;
    }

    @Override
    public com.drarovan.flt.document.core.iface.ContentNode getNode() {
        return (com.drarovan.flt.document.core.iface.ContentNode) this.locator;
    }

    @Override
    public PresetCollection getMode() {
        return getValueMode();
    }

    /** Flattens the automation of one clip into the arrangement. */
    protected void flattenSource(final OwnerReference clip) {
        flattenClip(clip);
    }

    public void accept(LaneVisitor visitor) {
        visitor.visit(this);
    }

    protected abstract LayoutInfo createLayout();
    public abstract PresetCollection getValueMode();
    protected abstract void refreshOwner();
    protected abstract void deleteAll();
    public abstract void clearArrangementAutomation();
    protected abstract void flattenClip(OwnerReference clip);
    protected abstract void flattenAutomation();
    protected abstract List sampleAutomation(OwnerReference clip);
    public void validate() throws InvariantFailedException {
    }

    protected abstract void moveTo(int offset);

    /** Envelopes waiting to be written into the lane, oldest first. */
    private final List<PendingEnvelope> pending = new ArrayList<>();

    /** The lane's target as the automation target of the track. */
    @Override
    public AutomationTarget getTarget() {
        return getTrackTarget();
    }

    /** The parameter object the lane's target automates, or null. */
    @Override
    public com.drarovan.ramona.core.Group getParameterObject() {
        final AutomationTarget target = getTarget();
        final Parameter parameter = target != null ? target.getParameter() : null;
        return parameter != null ? parameter.asGroup() : null;
    }

    @Override
    public void addPending(final PendingEnvelope envelope) {
        pending.add(envelope);
    }

    @Override
    public int getPendingCount() {
        return pending.size();
    }

    /** The envelopes waiting to be written into the lane. */
    public List<PendingEnvelope> getPending() {
        return Collections.unmodifiableList(pending);
    }
}
