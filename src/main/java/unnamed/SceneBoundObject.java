package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.ContextRef;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.Reference;
import com.drarovan.ramona.expression.eval.EvalContext;

// Base for objects that hold a snapshot while enabled and expose their scenes to expression evaluation.
public abstract class SceneBoundObject
        extends com.drarovan.flt.widget.core.timeline.EditorState
        implements SceneScope {
    /**
     * Set only through setSnapshot; onDisable clears it, so it must be set again before the next
     * enable.
     */
    protected PanelSource snapshot;
    private EvalContext cachedContext;

    protected SceneBoundObject() {
    }

    protected final void setSnapshot(PanelSource panelSource) {
        // A null snapshot is refused when assertions are on.
        assert Assertions2.isCodeGenEnabled(panelSource != null);
        this.snapshot = panelSource;
    }

    @Override
    public void onEnable() {
        super.onEnable();
        if (this.snapshot != null) {
            this.attachSnapshot(this.snapshot);
        }
    }

    @Override
    public void onDisable() {
        // Must run before disposal; the snapshot is detached before the base class disables.
        assert Assertions2.isCodeGenEnabled(!this.isDisposed());
        if (this.snapshot != null) {
            this.detachSnapshot(this.snapshot);
            this.snapshot = null;
        }
        super.onDisable();
    }

    public abstract ClipLauncherSlotRow getTrack();

    // Throws unless overridden by a subclass that has a device.
    public SceneDeviceType getDevice() {
        // Every device view and link method below calls this, so they all throw unless a subclass
        // overrides it.
        throw new IllegalStateException();
    }

    // Returns the reference built by createContext().
    @Override
    public ContextRef getContext() {
        // A new reference is built on every call; none is cached.
        return this.createContext();
    }

    // Called on enable when a snapshot is set.
    protected void attachSnapshot(PanelSource panelSource) {
        assert (panelSource != null);
    }

    // Called on disable when a snapshot is set, before it is cleared.
    protected void detachSnapshot(PanelSource panelSource) {
        assert (panelSource != null);
    }

    public PanelSource getSnapshot() {
        return this.snapshot;
    }

    // Builds a reference to this object under the device's key.
    public Reference createContext() {
        assert Assertions2.isCodeGenEnabled(this.isLive());
        // Needs a live object and an overridden getDevice.
        return new Reference(this, this.getDevice().getKey());
    }

    @Override
    public boolean usesScenes() {
        return true;
    }

    @Override
    public EvalContext getEvalContext() {
        assert (this.isReady());
        assert (this.usesScenes());
        // Built once, then reused until resetEvalContext clears it.
        if (this.cachedContext == null) {
            this.cachedContext = this.buildEvalContext();
        }
        return this.cachedContext;
    }

    @Override
    protected void resetEvalContext() {
        assert (this.usesScenes());
        super.resetEvalContext();
        // Cleared after the base reset, so the next getEvalContext rebuilds it.
        this.cachedContext = null;
    }

    // Makes the scene reference available as "scenes" in evaluated expressions.
    @Override
    protected void populateContext(EvalContext evalContext) {
        super.populateContext(evalContext);
        // Each population gets its own new reference.
        evalContext.put("scenes", this.createContext());
    }

    @Override
    public void validateState()
            throws InvariantFailedException {
        super.validateState();
        // A snapshot is required only when requiresSnapshot is true; otherwise null is allowed.
        assert Assertions2.isCodeGenEnabled(this.requiresSnapshot() ? this.getSnapshot() != null : true);
    }

    @Override
    public PeerLayout asDeviceNode() {
        return this.getDevice();
    }

    @Override
    public PaddedBox asTrackNode() {
        return this.getTrack();
    }

    @Override
    public Device2 asDeviceView() {
        return this.getDevice();
    }

    @Override
    public Context2 asItem() {
        return this.getTrack();
    }

    @Override
    public PeerStyle asDeviceLink() {
        return this.getDevice();
    }

    @Override
    public EditorStyle asTrackLink() {
        return this.getTrack();
    }

    @Override
    public PeerBounds asDeviceTarget() {
        return this.getDevice();
    }

    @Override
    public EditorBounds asTrackTarget() {
        return this.getTrack();
    }

    @Override
    public PeerInput asDeviceSource() {
        return this.getDevice();
    }

    @Override
    public Component asTrackSource() {
        return this.getTrack();
    }

    @Override
    public PeerTiming asDeviceSink() {
        return this.getDevice();
    }

    @Override
    public EditorDelegate asTrackSink() {
        return this.getTrack();
    }

    @Override
    public Group asGig() {
        return this.getTrack();
    }

    @Override
    public Clip2 asDeviceOwner() {
        return this.getDevice();
    }

    @Override
    public Object clone() {
        // Returns the track itself, not a copy.
        return this.getTrack();
    }

    /** The painter of the drop indicators this object draws while a drag is over it. */
    protected DropIndicatorPainter getDropIndicatorPainter() {
        return DropIndicatorPainter.INSTANCE;
    }

    /**
     * A snapshot is required while the object is attached: it is set before the object attaches
     * and dropped when it is disabled.
     */
    protected boolean requiresSnapshot() {
        return this.isAttached();
    }

    /** What the row is drawn with: its theme. */
    protected com.drarovan.flt.widget.theme.Theme getSkin() {
        return getTheme();
    }
}
