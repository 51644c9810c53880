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
public abstract class CueMarker extends Group implements Context2, ItemMarker, BodyShape, NamedItem, SequenceItem, PlacedItem, NoteItem,
    TimelineItem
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

    /** Puts the marker at the position, as a drag of it shows it there. */
    public void setPosition(final double position)
    {
        this.position = position;
    }

    /**
     * Moves the marker to the position as one step of the undo history where the marker's owner
     * keeps one (the arrangement's cue marker lane); else it is put there.
     */
    public void moveTo(final double position)
    {
        setPosition(position);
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

    // As an item of a timeline (the item the ruler's press drags): a point of the arrangement's
    // time that lies on no track and holds no content, loop, automation or playing clip; its
    // handlers hear of it as its listeners do, and launched, it plays from itself.

    /** A marker lies on no track. */
    @Override
    public TrackInfo getTrack()
    {
        return null;
    }

    @Override
    public double getStartTime()
    {
        return getPosition();
    }

    @Override
    public double getEndTime()
    {
        return getPosition();
    }

    @Override
    public double getEndPosition()
    {
        return getPosition();
    }

    @Override
    public double getLength()
    {
        return 0.0;
    }

    @Override
    public double getOffset()
    {
        return 0.0;
    }

    /** The marker takes no colour of the palette (-1): it is drawn in its own colour. */
    @Override
    public int getPaletteIndex()
    {
        return -1;
    }

    @Override
    public TimelineItem getItem(final ItemMatch match)
    {
        return this;
    }

    @Override
    public void launch(final double position, final boolean quantized, final boolean retrigger)
    {
        launch(quantized);
    }

    @Override
    public void addListener(final EventHandler listener)
    {
        addListener((EventListener) listener);
    }

    @Override
    public void removeListener(final EventHandler listener)
    {
        removeListener((EventListener) listener);
    }

    @Override
    public void addObserver(final EventHandler observer)
    {
        addListener((EventListener) observer);
    }

    @Override
    public void removeObserver(final EventHandler observer)
    {
        removeListener((EventListener) observer);
    }

    @Override
    public void addPlayingClipListener(final EventHandler listener)
    {
    }

    @Override
    public void removePlayingClipListener(final EventHandler listener)
    {
    }

    @Override
    public TimelineRange getRange()
    {
        return null;
    }

    @Override
    public Timeline getItemTimeline()
    {
        return null;
    }

    @Override
    public ClipContent getContent()
    {
        return null;
    }

    @Override
    public LoopRegion getLoop()
    {
        return null;
    }

    @Override
    public PlaybackClip getPlayingClip()
    {
        return null;
    }

    @Override
    public ItemSplitter getSplitter()
    {
        return null;
    }

    @Override
    public SelectionTarget getSelectionKey()
    {
        return NullTarget.INSTANCE;
    }

    @Override
    public ItemPlacement getPlacement()
    {
        return null;
    }

    @Override
    public ItemPlacement getDefaultPlacement()
    {
        return null;
    }

    @Override
    public boolean isExcluded()
    {
        return false;
    }

    @Override
    public boolean isLocked()
    {
        return false;
    }

    @Override
    public boolean isLooped()
    {
        return false;
    }

    @Override
    public boolean isMarked()
    {
        return false;
    }

    @Override
    public boolean isRange()
    {
        return false;
    }

    @Override
    public boolean needsClipCueMarker()
    {
        return false;
    }

    @Override
    public void setNeedsClipCueMarker(final boolean needs)
    {
    }

    @Override
    public void setCueEnabled(final boolean enabled)
    {
    }

    @Override
    public boolean belongsTo(final com.drarovan.flt.document.core.iface.ProjectDocument document)
    {
        return false;
    }

    @Override
    public boolean hasParameter(final com.drarovan.flt.document.core.iface.ContentNode parameter)
    {
        return false;
    }

    @Override
    public boolean isValid(final com.drarovan.flt.document.core.iface.ClipData clip)
    {
        return false;
    }

    @Override
    public AutomationSource findAutomation(final com.drarovan.flt.document.core.iface.ContentNode parameter,
        final PresetCollection kind, final boolean create)
    {
        return null;
    }

    @Override
    public ItemMatch findMatch(final com.drarovan.flt.document.core.iface.ContentNode parent,
        final PresetCollection selector, final boolean create)
    {
        return null;
    }

    @Override
    public EnvelopePoint findPoint(final ParameterSource source, final Object key, final boolean create)
    {
        return null;
    }

    @Override
    public EnvelopeSegment segmentAt(final EnvelopePoint point)
    {
        return null;
    }
}
