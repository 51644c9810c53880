package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

import java.util.ArrayList;
import java.util.List;

/**
 * A cue marker of an arrangement: a named position that playback can be launched from. A marker
 * that is not active is skipped when the markers are looked up for playback. The arranger's ruler
 * draws it as a body (its colour) with its name as a label beside it; renamed, it tells its
 * listeners. It makes no sound of its own and is shown by no component of its own.
 */
public abstract class CueMarker extends Group implements Context2, ItemMarker, BodyShape, NamedItem, SequenceItem, PlacedItem, NoteItem
{
    private String name;
    private double position;
    private boolean active = true;

    protected CueMarker()
    {
    }

    public String getName()
    {
        return name;
    }

    public void setName(final String name)
    {
        this.name = name;
        for (final EventListener listener : new ArrayList<>(listeners))
        {
            listener.eventOccurred(this);
        }
    }

    @Override
    public String getDisplayName()
    {
        return getName();
    }

    public double getPosition()
    {
        return position;
    }

    public boolean isActive()
    {
        return active && !isDisposed();
    }

    /** Where the marker starts: its position. */
    @Override
    public double getStart()
    {
        return getPosition();
    }

    // As an item of the marker list the ruler hit-tests (a NoteItem): a point in time, its own
    // event, changed through the group that holds it (none while no group holds it).

    @Override
    public double getTime()
    {
        return getPosition();
    }

    @Override
    public double getEnd()
    {
        return getPosition();
    }

    @Override
    public double getDuration()
    {
        return 0.0;
    }

    @Override
    public Object getEvent()
    {
        return this;
    }

    @Override
    public Object getTarget()
    {
        return getParent();
    }

    /** The colour the ruler draws the marker's body in. */
    @Override
    public Color3 getColor()
    {
        return Color3.LIGHT;
    }

    /**
     * Starts playback from this marker; quantized, it starts on the next beat of the grid.
     */
    public abstract void launch(boolean quantized);

    /** Activating a marker launches playback from it at once. */
    @Override
    public void activate()
    {
        launch(false);
    }

    /** The listeners told when the marker is renamed. */
    private final List<EventListener> listeners = new ArrayList<>();

    @Override
    public void addListener(final EventListener listener)
    {
        listeners.add(listener);
    }

    @Override
    public void removeListener(final EventListener listener)
    {
        listeners.remove(listener);
    }

    // A marker is a position, not a player: it has no activity, levels, loop or playhead to follow,
    // and no component shows it but the ruler that draws it.

    @Override
    public void refresh()
    {
    }

    @Override
    public double getActivity()
    {
        return 0.0;
    }

    @Override
    public double getLeftLevel()
    {
        return 0.0;
    }

    @Override
    public double getRightLevel()
    {
        return 0.0;
    }

    @Override
    public void addLoopListener(final EventListener listener)
    {
    }

    @Override
    public void removeLoopListener(final EventListener listener)
    {
    }

    @Override
    public void addPlayheadListener(final EventListener listener)
    {
    }

    @Override
    public void removePlayheadListener(final EventListener listener)
    {
    }

    @Override
    public Component getComponent()
    {
        return null;
    }

    @Override
    public Component getItemComponent()
    {
        return null;
    }

    /** A marker that is no longer active is hidden. */
    @Override
    public boolean isHidden()
    {
        return !isActive();
    }

    @Override
    public boolean isDetachable()
    {
        return false;
    }

    @Override
    public void setOwner(final DisplayHost owner)
    {
    }

    @Override
    public void onAttached()
    {
    }

    @Override
    public void onDetached()
    {
    }

    @Override
    public void onHide()
    {
    }
}
