/*
 * Serves as the abstract base for a note timeline's vertical scale: it holds two numeric settings,
 * dipsPerPitch and pitchScale, with change notification, and routes its source accessors to a peer
 * delegate and an editor delegate. Each setting goes from setter to apply method to hook to
 * listeners. The apply method stores a value only when it differs, calls the matching on…Changed
 * hook with the old value, then fires that instance's ChangeSupport if one exists. Listener
 * support lives in two static maps keyed by instance; the first add call creates each map, and
 * remove and dispose clear per-instance entries. getPeerDelegate throws IllegalStateException
 * here, so firing listeners and every peer-side getter need a subclass override.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.InvariantFailedException;

import java.util.HashMap;

import unnamed.Assertions2;
import unnamed.ChangeSupport;
import unnamed.Clip2;
import unnamed.Component;
import unnamed.Device2;
import unnamed.EditorBounds;
import unnamed.EditorDelegate;
import unnamed.EventListener;
import unnamed.PeerBounds;
import unnamed.PeerInput;
import unnamed.PeerTiming;
import unnamed.AbstractTimelineBase;
import unnamed.CellWidget;
import unnamed.SettableDoubleValue;
import unnamed.TimelineScaleSource;

public abstract class AbstractTimelineScale extends AbstractNoteTimeline implements TimelineScaleSource
{

    /**
     * Starts at 10, inside the 8..24 range that applyDipsPerPitch asserts.
     */
    protected double    dipsPerPitch          = 10.000000;
    /**
     * Starts at 10; unlike dipsPerPitch it has no range check or clamp.
     */
    protected double    pitchScale            = 10.000000;
    // Listener support is kept per instance in shared maps, created on demand.
    private static HashMap dipsListeners;
    /**
     * Static, so one map serves all instances; each entry holds one instance's ChangeSupport and
     * keeps that instance reachable until it is removed.
     */
    private static HashMap pitchListeners;

    protected AbstractTimelineScale()
    {

    }

    protected final void initLayout()
    {

    }

    @Override
    public void dispose()
    {
        // A second dispose trips this check only when assertions are enabled; the map removals
        // below run either way.
        assert Assertions2.check(!isDisposed());
        if (dipsListeners != null)
        {
            // Dropping the entry releases this instance from the static map; otherwise the map
            // would keep the disposed scale and its listeners.
            dipsListeners.remove(this);
        }
        if (pitchListeners != null)
        {
            pitchListeners.remove(this);
        }
        super.dispose();
    }

    public abstract NoteTimelineWidget getEditorDelegate();

    public TimelineScalePeer getPeerDelegate()
    {
        throw new IllegalStateException();
    }

    public com.drarovan.ramona.core.PropertyRef getDipsPitchParameter()
    {
        assert Assertions2.check(isActive());
        // Builds a new PropertyRef on each call from the peer delegate's field, so it throws
        // IllegalStateException unless getPeerDelegate is overridden.
        return new com.drarovan.ramona.core.PropertyRef(this, getPeerDelegate().getDipsPerPitchField());
    }

    public double getDipsPerPitch()
    {
        assert Assertions2.check(isActive());
        return dipsPerPitch;
    }

    public void setDipsPerPitch(final double dipsPerPitch)
    {
        assert isActive();
        // Clamped to 8..24; a linked setting, when present, receives the value instead.
        final double dpp = Math.min(Math.max(dipsPerPitch, 8D), 24D);
        // findSetting returns whatever property is attached under this name; a non-null value that
        // is not a SettableDoubleValue makes this cast throw ClassCastException.
        final SettableDoubleValue linkedParam = (SettableDoubleValue) findSetting("dips_per_pitch");
        if(linkedParam != null) {
            // When the linked setting is not settable, the value is dropped and the field stays as
            // it was; applyDipsPerPitch is not called on this branch either.
            if(linkedParam.isSettable()) {
                linkedParam.setDoubleValue(dpp);
            }
        } else {
            applyDipsPerPitch(dpp);
        }
    }

    protected void applyDipsPerPitch(final double dipsPerPitch)
    {
        assert Assertions2.check(dipsPerPitch >= 8D);
        assert Assertions2.check(dipsPerPitch <= 24D);
        assert Assertions2.check(isActive());
        // Equal values return early, so hooks and listeners fire only on a real change; setting 10
        // on a fresh scale does nothing.
        if (dipsPerPitch != this.dipsPerPitch)
        {
            final double oldValue = this.dipsPerPitch;
            this.dipsPerPitch = dipsPerPitch;
            // The hook runs after the field holds the new value and before listeners are told, so
            // an override reads the new value from the field and gets the old one as its argument.
            onDipsPerPitchChanged(oldValue);
            if (dipsListeners != null)
            {
                final ChangeSupport supp = (ChangeSupport) dipsListeners.get(this);
                if (supp != null)
                {
                    supp.fireValueChanged(getDipsPitchParameter(), dipsPerPitch, oldValue);
                }
            }
        }
    }

    protected void onDipsPerPitchChanged(final double oldValue)
    {
        assert Assertions2.check(isActive());
    }

    public void addDipsPerPitchListener(final EventListener listener)
    {
        assert Assertions2.check(listener != null);
        assert Assertions2.check(isActive());
        assert Assertions2.check(!isDisposed());
        // The map stays null until the first dips listener of any instance is added.
        if (dipsListeners == null)
        {
            dipsListeners = new HashMap();
        }
        ChangeSupport supp = (ChangeSupport) dipsListeners.get(this);
        if (supp == null)
        {
            // Each instance gets its own ChangeSupport with its first listener; later listeners
            // join that same one.
            supp = new ChangeSupport();
            dipsListeners.put(this, supp);
        }
        supp.addListener(listener);
    }

    public void removeDipsPerPitchListener(final EventListener listener)
    {
        assert Assertions2.check(isActive());
        // This is only checked with assertions enabled; without them, removing before any add
        // falls through the null check below and does nothing.
        assert Assertions2.check(dipsListeners != null);
        if (dipsListeners != null)
        {
            final ChangeSupport supp = (ChangeSupport) dipsListeners.get(this);
            if (supp != null)
            {
                supp.removeListener(listener);
                // Removing the entry once the last listener is gone keeps the map from holding
                // instances that have no listeners.
                if (supp.getListenerCount() == 0)
                {
                    dipsListeners.remove(this);
                }
            }
        }
    }

    public com.drarovan.ramona.core.PropertyRef getPitchScaleParameter()
    {
        assert Assertions2.check(isActive());
        return new com.drarovan.ramona.core.PropertyRef(this, getPeerDelegate().getPitchScaleField());
    }

    public double getPitchScale()
    {
        assert Assertions2.check(isActive());
        return pitchScale;
    }

    public void setPitchScale(final double pitchScale)
    {
        assert isActive();
        // Has no clamp and no linked-setting lookup, unlike setDipsPerPitch, so any double reaches
        // applyPitchScale.
        applyPitchScale(pitchScale);
    }

    protected void applyPitchScale(final double pitchScale)
    {
        assert Assertions2.check(isActive());
        // A NaN argument never compares equal, so it counts as a change on every call.
        if (pitchScale != this.pitchScale)
        {
            final double oldValue = this.pitchScale;
            this.pitchScale = pitchScale;
            onPitchScaleChanged(oldValue);
            if (pitchListeners != null)
            {
                final ChangeSupport supp = (ChangeSupport) pitchListeners.get(this);
                if (supp != null)
                {
                    // As on the dips path, building the PropertyRef calls getPeerDelegate, so a
                    // subclass must override it before pitch listeners can be notified.
                    supp.fireValueChanged(getPitchScaleParameter(), pitchScale, oldValue);
                }
            }
        }
    }

    protected void onPitchScaleChanged(final double oldValue)
    {
        assert Assertions2.check(isActive());
    }

    public void addPitchScaleListener(final EventListener listener)
    {
        assert Assertions2.check(listener != null);
        assert Assertions2.check(isActive());
        assert Assertions2.check(!isDisposed());
        if (pitchListeners == null)
        {
            // Created separately from dipsListeners, so an instance can have pitch listeners
            // without dips ones.
            pitchListeners = new HashMap();
        }
        ChangeSupport supp = (ChangeSupport) pitchListeners.get(this);
        if (supp == null)
        {
            supp = new ChangeSupport();
            pitchListeners.put(this, supp);
        }
        supp.addListener(listener);
    }

    public void removePitchScaleListener(final EventListener listener)
    {
        assert Assertions2.check(isActive());
        assert Assertions2.check(pitchListeners != null);
        if (pitchListeners != null)
        {
            final ChangeSupport supp = (ChangeSupport) pitchListeners.get(this);
            if (supp != null)
            {
                supp.removeListener(listener);
                if (supp.getListenerCount() == 0)
                {
                    pitchListeners.remove(this);
                }
            }
        }
    }

    @Override
    public Object clone()
    {
        // Returns the editor delegate supplied by the subclass instead of a copy made by
        // Object.clone.
        return getEditorDelegate();
    }

    @Override
    public void validate()
            throws InvariantFailedException
    {
        super.validate();
    }

    @Override
    public ParameterWidgetBase getPeerView()
    {
        // Each peer-side getter from here on routes through getPeerDelegate and so throws
        // IllegalStateException unless a subclass overrides it; each editor-side getter returns
        // getEditorDelegate.
        return getPeerDelegate();
    }

    @Override
    public AbstractNoteTimeline getEditorView()
    {
        return getEditorDelegate();
    }

    @Override
    public Device2 getPeerContext()
    {
        return getPeerDelegate();
    }

    @Override
    public com.drarovan.ramona.core.ModelObject getEditorContext()
    {
        return getEditorDelegate();
    }

    @Override
    public NoteOrClipSequenceWidget getPeerLayoutNode()
    {
        return getPeerDelegate();
    }

    @Override
    public ClipContext getEditorLayoutNode()
    {
        return getEditorDelegate();
    }

    @Override
    public ValueEventSequenceWidgetType getPeerPainter()
    {
        return getPeerDelegate();
    }

    @Override
    public AutomationLaneBase getEditorPainter()
    {
        return getEditorDelegate();
    }

    @Override
    public AbstractTimelineWidgetType getPeerModel()
    {
        return getPeerDelegate();
    }

    @Override
    public AbstractTimelineWidget4 getEditorModel()
    {
        return getEditorDelegate();
    }

    @Override
    public TimelineWidgetType getPeerHandler()
    {
        return getPeerDelegate();
    }

    @Override
    public TimelineWidget2 getEditorHandler()
    {
        return getEditorDelegate();
    }

    @Override
    public CellWidget getPeerState()
    {
        return getPeerDelegate();
    }

    @Override
    public AbstractTimelineBase getEditorState()
    {
        return getEditorDelegate();
    }

    @Override
    public PeerBounds getPeerBounds()
    {
        return getPeerDelegate();
    }

    @Override
    public EditorBounds getEditorBounds()
    {
        return getEditorDelegate();
    }

    @Override
    public PeerInput getPeerInput()
    {
        return getPeerDelegate();
    }

    @Override
    public Component getEditorInput()
    {
        return getEditorDelegate();
    }

    @Override
    public PeerTiming getPeerTiming()
    {
        return getPeerDelegate();
    }

    @Override
    public EditorDelegate getEditorTiming()
    {
        return getEditorDelegate();
    }

    @Override
    public com.drarovan.ramona.core.Group getEditorTheme()
    {
        return getEditorDelegate();
    }

    @Override
    public Clip2 getPeerColors()
    {
        return getPeerDelegate();
    }

    /** The setting linked to this scale under the given name (the property attached under it), or null. */
    protected Object findSetting(final String name)
    {
        // setDipsPerPitch looks up "dips_per_pitch" here, so a property attached under that name
        // takes the value in place of applyDipsPerPitch.
        return getProperty(name);
    }

    /** The renderer that draws the selected items over the content (R6: NoteTimelineWidget's override). */
    protected abstract com.drarovan.flt.widget.core.timeline.renderer.NoteLayerRenderer createSelectionRenderer(
            com.drarovan.graphics.GraphicsContext graphics, com.drarovan.base.geom.LongRectangle bounds);

    /** Draws a label text between minX and maxX. */
    protected abstract void drawLabel(unnamed.TextRenderer textRenderer, unnamed.RenderTarget renderTarget, String text,
            double minX, double maxX, boolean inside, unnamed.LaneFilter filter);

    /** The value of the lane at a view value (a row), for the parameter in the unit. */
    public abstract double getValueAt(double viewValue, unnamed.ModulatedParameter parameter, unnamed.LaneTarget modLane,
            unnamed.ExpressionType srcUnit, boolean preview);

    /** The view value (a row) of a model value of the lane, for the parameter in the unit. */
    public abstract double getValueWithin(double modelValue, unnamed.ModulatedParameter parameter, unnamed.LaneTarget modLane,
            unnamed.ExpressionType srcUnit);
}
