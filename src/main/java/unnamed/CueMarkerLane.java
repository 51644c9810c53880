package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The arranger's lane of cue markers, above its tracks: the cue markers of the project's
 * arrangement (its timeline's), as the sequence that the arranger ruler's cue marker layers show
 * and that the pencil and the ruler's menu insert into, each insert one step of the project's undo
 * history. The transport jumps between the same markers.
 */
public class CueMarkerLane extends TimelineMarkers<CueMarker> implements MarkerLane, RulerAdapter, CueMarkerSequence
{
    private final Events events = new Events();

    public CueMarkerLane(final Project project)
    {
        super(project);
    }

    /** The timeline whose position the markers set: the project's transport. */
    @Override
    public TimelineEditor getTimeline()
    {
        return project.getTransport();
    }

    /** The arrangement's cue markers, in the order of their positions. */
    @Override
    public List<? extends CueMarker> getCueMarkers()
    {
        final ArrangerTimeline timeline = project.getArrangement().getTimeline();
        final List<CueMarker> markers = new ArrayList<>();
        for (int i = 0; i < timeline.getCueMarkerCount(); i++)
        {
            markers.add((CueMarker) timeline.getCueMarker(i));
        }
        markers.sort(Comparator.comparingDouble(CueMarker::getPosition));
        return markers;
    }

    /** The marker the pencil's drag in progress put, which its next steps move. */
    private Marker drawn;

    /** Puts a cue marker, named by its number, at the time; undoing takes it away again. */
    @Override
    public void insertCueMarker(final double time)
    {
        final ArrangerTimeline timeline = project.getArrangement().getTimeline();
        final Marker marker = new Marker(Math.max(0.0, time), String.valueOf(timeline.getCueMarkerCount() + 1));
        drawn = marker;
        project.execute("Insert Cue Marker", new CommandHolder(project)
        {
            @Override
            public void perform()
            {
                timeline.addCueMarker(marker);
                changed();
            }

            @Override
            public void revert()
            {
                timeline.removeCueMarker(marker);
                changed();
            }
        });
    }

    /**
     * The pencil puts a cue marker where it is drawn: the first step of a drag inserts it (one step
     * of the undo history) and opens the drag's edit, the next ones move it, until the edit is
     * committed as the drag ends.
     */
    @Override
    public void addMarkerAt(final double time)
    {
        if (getEditSession().isEditPrepared() && drawn != null)
        {
            drawn.position = Math.max(0.0, time);
            changed();
            return;
        }
        getEditSession().prepareEdit();
        insertCueMarker(time);
    }

    private void changed()
    {
        observers.changed();
        events.changed();
    }

    @Override
    public MessageList getChangeNotifier()
    {
        return observers;
    }

    @Override
    public int getEventCount()
    {
        return size();
    }

    @Override
    public EventSource getEvents()
    {
        return events;
    }

    /** The markers have no events standing in for them while edited. */
    @Override
    public EventSource getOverrideEvents()
    {
        return null;
    }

    @Override
    public CueMarker getItem(final int index)
    {
        return getCueMarkers().get(index);
    }

    @Override
    public CueMarker get(final int index)
    {
        return getItem(index);
    }

    /** The index of the marker, or the negated index of the first marker after its position. */
    @Override
    public int indexOf(final NamedItem item)
    {
        final List<? extends CueMarker> markers = getCueMarkers();
        final int index = markers.indexOf(item);
        if (index >= 0 || !(item instanceof CueMarker))
        {
            return index;
        }
        int next = 0;
        while (next < markers.size() && markers.get(next).getPosition() <= ((CueMarker) item).getPosition())
        {
            next++;
        }
        return -next;
    }

    @Override
    public int size()
    {
        return project.getArrangement().getTimeline().getCueMarkerCount();
    }

    @Override
    public double[] getTimes()
    {
        return getCueMarkers().stream().mapToDouble(CueMarker::getPosition).toArray();
    }

    /** The markers take edits while the project does. */
    @Override
    public boolean isEnabled()
    {
        return !project.isReadOnly();
    }

    @Override
    public Object getOwner()
    {
        return project.getArrangement();
    }

    /** The timeline editor of the markers: the transport they launch playback on. */
    @Override
    public TimelineEditor getTimelineEditor()
    {
        return project.getTransport();
    }

    /** A cue marker of the arrangement; launching it plays from its position. */
    private final class Marker extends CueMarker
    {
        private double position;

        Marker(final double position, final String name)
        {
            this.position = position;
            super.setName(name);
        }

        /** Renames the marker, as one step of the project's undo history. */
        @Override
        public void setName(final String name)
        {
            final String old = getName();
            project.execute("Rename Cue Marker", new CommandHolder(project)
            {
                @Override
                public void perform()
                {
                    Marker.super.setName(name);
                }

                @Override
                public void revert()
                {
                    Marker.super.setName(old);
                }
            });
        }

        @Override
        public double getPosition()
        {
            return position;
        }

        @Override
        public void setPosition(final double position)
        {
            this.position = Math.max(0.0, position);
            changed();
        }

        /** Moves the marker, as one step of the project's undo history. */
        @Override
        public void moveTo(final double position)
        {
            final double old = this.position;
            project.execute("Move Cue Marker", new CommandHolder(project)
            {
                @Override
                public void perform()
                {
                    setPosition(position);
                }

                @Override
                public void revert()
                {
                    setPosition(old);
                }
            });
        }

        /** The marker's index among the lane's markers. */
        @Override
        public int getIndex()
        {
            return getCueMarkers().indexOf(this);
        }

        @Override
        public void launch(final boolean quantized)
        {
            project.getTransport().launchAt(position, quantized);
        }
    }

    /**
     * The markers as the events of the lane: they lie at their own positions (no offset), at full
     * value, and tell their observers when one is added or taken away.
     */
    private final class Events implements EventSource
    {
        private final List<EventHandler> observing = new ArrayList<>();
        private final List<EventHandler> stateListeners = new ArrayList<>();

        @Override
        public void addObserver(final EventHandler listener)
        {
            observing.add(listener);
        }

        @Override
        public void removeObserver(final EventHandler listener)
        {
            observing.remove(listener);
        }

        @Override
        public void addStateListener(final EventHandler listener)
        {
            stateListeners.add(listener);
        }

        @Override
        public void removeStateListener(final EventHandler listener)
        {
            stateListeners.remove(listener);
        }

        void changed()
        {
            for (final EventHandler observer : new ArrayList<>(observing))
            {
                observer.eventOccurred(CueMarkerLane.this);
            }
        }

        @Override
        public double getOffset()
        {
            return 0.0;
        }

        @Override
        public double getValue()
        {
            return 1.0;
        }

        /** The markers are drawn by the ruler, rendered by no sink. */
        @Override
        public RenderContext getSink()
        {
            return null;
        }

        /** Cue markers are absolute events: they lie at positions of the arrangement. */
        @Override
        public boolean supports(final PresetCollection collection)
        {
            return collection == PresetCollection.ABSOLUTE;
        }

        @Override
        public boolean hasEvents(final Locator locator, final PresetCollection collection)
        {
            return !getEvents(locator, collection).isEmpty();
        }

        /** The markers from the locator's time on. */
        @Override
        public EventList getEvents(final Locator locator, final PresetCollection collection)
        {
            final EventList list = new EventList();
            if (supports(collection))
            {
                for (final CueMarker marker : getCueMarkers())
                {
                    if (marker.getPosition() >= locator.getTime())
                    {
                        list.add(marker);
                    }
                }
            }
            return list;
        }

        @Override
        public boolean accepts(final Object subject)
        {
            return subject instanceof CueMarker;
        }

        /** A hit on a marker reports the marker. */
        @Override
        public com.drarovan.ramona.core.Context2 getKey(final ClipContent clip, final ParameterHost parameters,
            final PlaceholderItem item, final int index, final boolean alternate)
        {
            return index >= 0 && index < size() ? CueMarkerLane.this.getItem(index) : null;
        }
    }
}
