package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The launcher slots of a track, as a row of the clip launcher shows them (the panel source of a
 * track's launcher row): the slots in the order of the scenes, the track, and its document. The
 * source reads the track's slots each time it is asked, so it has nothing to start, reload or
 * release, and no changes to tell; its items are the slots, named after the track.
 */
public class TrackSlotSource implements PanelSource
{
    private final Track2 track;
    private final ValueCell horizontal = new ValueCell(0.0);
    private final ValueCell vertical = new ValueCell(0.0);

    public TrackSlotSource(final Track2 track)
    {
        this.track = track;
    }

    @Override
    public int getSlotCount()
    {
        return track.getSlotCount();
    }

    @Override
    public Object getSlotList()
    {
        return new ArrayList(track.getSlotList());
    }

    /** The second row a source may show over the first: a track's slots are one row. */
    @Override
    public Object getSecondarySlotList()
    {
        return Collections.emptyList();
    }

    /** No report panel is built from a track's slots. */
    @Override
    public PanelModel getModel()
    {
        return null;
    }

    /** The track itself, else its document, of the type; else what the track finds of it. */
    @Override
    public <T> T lookup(final Class<T> type)
    {
        if (type.isInstance(track))
        {
            return type.cast(track);
        }
        final Object document = track.getProject();
        return type.isInstance(document) ? type.cast(document) : track.lookup(type);
    }

    @Override
    public ClipLauncherSlot getSlot(final int index)
    {
        return (ClipLauncherSlot) track.getSlotList().get(index);
    }

    @Override
    public TrackBase getTrack()
    {
        return track;
    }

    @Override
    public Listenable getHorizontalValue()
    {
        return horizontal;
    }

    @Override
    public Listenable getVerticalValue()
    {
        return vertical;
    }

    /** The slots as a value. */
    @Override
    public ValueSource getItemSource()
    {
        return new ValueSource()
        {
            @Override
            public void addListener(final EventListener listener)
            {
            }

            @Override
            public void removeListener(final EventListener listener)
            {
            }

            @Override
            public Object getValue()
            {
                return getItemList();
            }
        };
    }

    @Override
    public String getItemName()
    {
        return track.getDisplayName();
    }

    @Override
    public void start()
    {
    }

    @Override
    public void stop()
    {
    }

    @Override
    public void reload()
    {
    }

    @Override
    public void activate()
    {
    }

    @Override
    public void release()
    {
    }

    /** The source tells of no change: a row is made again when its track's slots change. */
    @Override
    public void addListener(final ChangeListener listener)
    {
    }

    @Override
    public void removeListener(final ChangeListener listener)
    {
    }

    @Override
    public Collection getItemList()
    {
        return (Collection) getSlotList();
    }

    /** The slots stay in the order of the scenes. */
    @Override
    public java.util.Comparator getSortOrder()
    {
        return null;
    }

    @Override
    public List getOptionEntries()
    {
        return Collections.emptyList();
    }

    /** Browser items are no slots: the source takes none in and gives none up. */
    @Override
    public void onItemAdded(final BrowserItem item)
    {
    }

    @Override
    public void onItemRemoved(final BrowserItem item)
    {
    }

    @Override
    public boolean deleteItem(final BrowserItem item)
    {
        return false;
    }

    /** Sources of the same track are equal, so a row finds the active panel of its track. */
    @Override
    public boolean equals(final Object other)
    {
        return other instanceof TrackSlotSource && ((TrackSlotSource) other).track == track;
    }

    @Override
    public int hashCode()
    {
        return System.identityHashCode(track);
    }
}
