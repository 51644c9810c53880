/*
 * Answers every accessor of the timeline delegate with one of two objects: the shared
 * SharedAdapter.INSTANCE, or the context adapter that its adapt method yields for this widget. No
 * state is kept here; getContextAdapter calls adapt afresh each time, so every accessor that
 * returns the context adapter repeats that call.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.Clip2;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.InvariantFailedException;

import unnamed.AbstractTimelineBase;
import unnamed.CellWidget;
import unnamed.Device2;
import unnamed.EditorBounds;
import unnamed.EditorDelegate;
import com.drarovan.ramona.core.Group;
import unnamed.OptionsSource;
import unnamed.PeerBounds;
import unnamed.PeerInput;
import unnamed.PeerTiming;
import unnamed.TimelineDelegate;

public abstract class TimelineDelegateBase extends AbstractTimelineWidget3 implements TimelineDelegate {
    protected TimelineDelegateBase() {
    }

    /**
     * Final and empty, so subclasses cannot hook initialization through this method.
     */
    protected final void onInitHook() {
    }

    public ContextAdapter getContextAdapter() {
        // The double cast requires the concrete widget to be a ContextAdapter. A subclass that
        // isn't one fails here with a ClassCastException, and so does every accessor below that
        // goes through this method.
        return (ContextAdapter) SharedAdapter.INSTANCE.adapt((Context2) (ContextAdapter) this);
    }

    public SharedAdapter getSharedAdapter() {
        return SharedAdapter.INSTANCE;
    }

    @Override
    public void validateState() throws InvariantFailedException {
        super.validateState();
    }

    /**
     * From here on the accessors mostly alternate between the shared adapter and the context
     * adapter. getDragInfo and getTargetInfo both return the context adapter, and clone does too.
     */
    @Override
    public ItemDefaults getDefaultItem() {
        return this.getSharedAdapter();
    }

    @Override
    public AbstractTimelineWidget3 getItemCore() {
        return this.getContextAdapter();
    }

    @Override
    public Device2 getDescriptor() {
        return this.getSharedAdapter();
    }

    @Override
    public Context2 getRamonaCore() {
        return this.getContextAdapter();
    }

    @Override
    public SettingsSource getSettings() {
        return this.getSharedAdapter();
    }

    @Override
    public StateHolder getStateHolder() {
        return this.getContextAdapter();
    }

    @Override
    public MetricsSource getMetrics() {
        return this.getSharedAdapter();
    }

    @Override
    public ContextAdapter getLayoutInfo() {
        return this.getContextAdapter();
    }

    @Override
    public ThemeSource getThemeSource() {
        return this.getSharedAdapter();
    }

    @Override
    public RenderContext getRenderContext() {
        return this.getContextAdapter();
    }

    @Override
    public CellWidget getColorSet() {
        return this.getSharedAdapter();
    }

    @Override
    public ContextAdapter getSizeInfo() {
        return this.getContextAdapter();
    }

    @Override
    public SharedAdapter getBoundsInfo() {
        return this.getSharedAdapter();
    }

    @Override
    public Group getInputInfo() {
        return this.getContextAdapter();
    }

    @Override
    public PeerInput getPointerInfo() {
        return this.getSharedAdapter();
    }

    @Override
    public EditorDelegate getHitInfo() {
        return this.getContextAdapter();
    }

    @Override
    public SharedAdapter getEditState() {
        return this.getSharedAdapter();
    }

    @Override
    public ContextAdapter getDragInfo() {
        return this.getContextAdapter();
    }

    @Override
    public ContextAdapter getTargetInfo() {
        return this.getContextAdapter();
    }

    @Override
    public OptionsSource getOptions() {
        return this.getSharedAdapter();
    }

    @Override
    public Object clone() {
        return this.getContextAdapter();
    }
}
