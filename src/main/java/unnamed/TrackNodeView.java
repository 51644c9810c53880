package unnamed;

import com.drarovan.flt.document.core.iface.GroupTrack;
import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.document.core.iface.TrackNode;
import com.drarovan.ramona.core.Bounds;
import com.drarovan.ramona.core.ModelNode;
import com.drarovan.ramona.core.Sequence;
import com.drarovan.ramona.core.Value;

import java.util.AbstractList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * A track as its track-tree node (Track2.getTrackNode()): caption, colour, level, depth, group,
 * listeners, lanes, timeline and children, every member read from or written to the track itself.
 * The node holds no state of its own beyond the track's timeline view and the adapters of the
 * observers it was given.
 */
public final class TrackNodeView implements TrackNode {

    private final Track2 track;

    /** The track's timeline as a Timeline, made once. */
    private final TrackTimelineView timeline;

    /** The track's context as a ContextSource, made once. */
    private final ContextSource contextSource;

    /** The track's name as a property, made once. */
    private final Property nameProperty;

    /** The track observers made for the listeners given to addObserver, by listener. */
    private final Map<EventListener, com.drarovan.ramona.core.ObjectObserver> observers = new IdentityHashMap<>();

    /** The track's own changes, fed by its change listeners. */
    private final TrackChanges changes = new TrackChanges();

    /** The changes of the track's mixer values (volume, pan, sends), fed by its channel's listeners. */
    private final TrackChanges valueChanges = new TrackChanges();

    public TrackNodeView(final Track2 track) {
        this.track = track;
        this.timeline = new TrackTimelineView(track);
        this.contextSource = new TrackContextSource();
        this.nameProperty = new NameProperty();
        // The view is made once and held by the track, so these stay for the track's lifetime.
        track.addListener(changes::fire);
        track.getChannel().addListener(valueChanges::fire);
    }

    // --- caption and colour

    @Override
    public void setCaption(final String name) {
        track.setName(name);
    }

    @Override
    public String getCaption() {
        return track.getName();
    }

    /** The changes of the track itself (name, colour, type...), as the track reports them to its listeners. */
    @Override
    public Observable getChanges() {
        return changes;
    }

    /** The changes of the track's mixer values: volume, pan and sends, as its channel reports them. */
    @Override
    public Observable getValueChanges() {
        return valueChanges;
    }

    @Override
    public Color3 getColor() {
        return track.getColor();
    }

    @Override
    public void setColor(final Color3 value) {
        track.setColor(value);
    }

    /** The colour a track shows while it has none of its own. */
    @Override
    public Color3 getDefaultColor() {
        return Color3.DEFAULT;
    }

    @Override
    public boolean hasColor() {
        return track.getColor() != null;
    }

    // --- lanes and content

    /** The clip lanes of the track's timeline, in order. */
    @Override
    public Sequence getSequence() {
        return new ListSequence() {
            @Override
            protected List source() {
                final List lanes = new java.util.ArrayList();
                lanes.add(track.getTimeline().getClipLane());
                lanes.addAll(track.getTimeline().getLocator());
                return lanes;
            }
        };
    }

    /** The automation lanes of the track, in the order they are shown. */
    @Override
    public Sequence getLanes() {
        return new ListSequence() {
            @Override
            protected List source() {
                return track.getLanes();
            }
        };
    }

    @Override
    public Timeline getTimeline() {
        return timeline;
    }

    /** Replaces the track's items, the devices of its chain, with the given ones. */
    @Override
    public void setItems(final List items) {
        track.getDeviceChain().setDevices(items);
    }

    /** The devices of the track's chain; removing one (or clearing) takes it out of the chain. */
    @Override
    public List getChildren() {
        return new AbstractList() {
            @Override
            public Object get(final int index) {
                return track.getDeviceChain().getDevices().get(index);
            }

            @Override
            public int size() {
                return track.getDeviceChain().size();
            }

            @Override
            public Object remove(final int index) {
                final Object device = get(index);
                track.getDeviceChain().removeAll(Collections.singletonList(device), false);
                return device;
            }

            @Override
            public void clear() {
                track.getDeviceChain().clear();
            }
        };
    }

    /** Inserts the devices saved in the named files at the index of the track's chain. */
    @Override
    public void insertAt(final String[] names, final int index, final ClipItem item, final Completion completion) {
        track.insertDevices(names, index, false, item, completion);
    }

    /** Inserts the named device files at the index of the track's chain, as insertAt does. */
    @Override
    public void insertNamed(final String[] names, final int index, final ClipItem item, final Completion completion) {
        insertAt(names, index, item, completion);
    }

    // --- state

    @Override
    public ContextSource getContextSource() {
        return contextSource;
    }

    @Override
    public boolean isEnabled() {
        return track.isEnabled();
    }

    /** The track's volume. */
    @Override
    public Value getLevel() {
        return track.getVolume();
    }

    /** The bounds of the track's volume. */
    @Override
    public Bounds getRange() {
        return track.getVolumeBounds();
    }

    /** The bounds of the track's panning. */
    @Override
    public Bounds getSpan() {
        return track.getPanBounds();
    }

    @Override
    public int getDepth() {
        return track.getNestingLevel();
    }

    @Override
    public GroupTrack getGroup() {
        return track.getGroup();
    }

    @Override
    public void collapse() {
        track.setExpanded(false);
    }

    @Override
    public void expand() {
        track.setExpanded(true);
    }

    // --- listeners

    @Override
    public void addListener(final EventListener listener) {
        track.addListener(listener);
    }

    @Override
    public void removeListener(final EventListener listener) {
        track.removeListener(listener);
    }

    /** The listener hears each event fired under the track, as the track's object observers do. */
    @Override
    public void addObserver(final EventListener listener) {
        if (listener == null || observers.containsKey(listener)) {
            return;
        }
        final com.drarovan.ramona.core.ObjectObserver observer = listener instanceof com.drarovan.ramona.core.ObjectObserver
                ? (com.drarovan.ramona.core.ObjectObserver) listener
                : listener::eventOccurred;
        observers.put(listener, observer);
        track.getObservers().addObserver(observer);
    }

    @Override
    public void removeObserver(final EventListener listener) {
        final com.drarovan.ramona.core.ObjectObserver observer = observers.remove(listener);
        if (observer != null) {
            track.getObservers().removeObserver(observer);
        }
    }

    // --- ParameterOwner and ModelNode

    @Override
    public ModelNode getParent() {
        return track.getParent();
    }

    @Override
    public String getName() {
        return track.getName();
    }

    @Override
    public String getDisplayName() {
        return track.getDisplayName();
    }

    @Override
    public String getLabel() {
        return track.getLabel();
    }

    /** The track's kind (main, effect, master...), naming its icon. */
    @Override
    public String getUid() {
        final TrackKind kind = track.getTrackKind();
        return kind != null ? kind.name() : null;
    }

    @Override
    public boolean isSelected() {
        return track.isSelected2();
    }

    /** The position of the child among the track's parameters, or -1. */
    @Override
    public int indexOf(final Object child) {
        return track.indexOfParameter(child);
    }

    @Override
    public boolean acceptsDocument(final ProjectDocument document) {
        return track.belongsTo(document);
    }

    /** The track itself, or the node of the class the track lies in. */
    @Override
    public Object getAdapter(final Class type) {
        if (type == null) {
            return null;
        }
        if (type.isInstance(this)) {
            return this;
        }
        if (type.isInstance(track)) {
            return track;
        }
        return track.lookup(type);
    }

    /** The type context of the track: its factory. */
    @Override
    public TextContext getTextContext() {
        return track.getFactory();
    }

    @Override
    public Property getNameProperty() {
        return nameProperty;
    }

    /** A track has no preset settings of its own (its devices have). */
    @Override
    public PresetSlot getPresetSlot() {
        return null;
    }

    /** A track is no modulation target (it holds the targets of its parameters). */
    @Override
    public ModulationTarget getModulationTarget() {
        return null;
    }

    // --- views

    /**
     * A stream of changes of the track, told to its observers as they happen. It carries no timed
     * events of its own: each change is told at once, at no offset.
     */
    private final class TrackChanges implements Observable {
        private final List<EventListener> listeners = new java.util.ArrayList<>();
        private final List<EventListener> stateListeners = new java.util.ArrayList<>();
        private int changeCount;

        @Override
        public void addObserver(final EventHandler listener) {
            listeners.add(listener);
        }

        @Override
        public void removeObserver(final EventHandler listener) {
            listeners.remove(listener);
        }

        @Override
        public void addStateListener(final EventHandler listener) {
            stateListeners.add(listener);
        }

        @Override
        public void removeStateListener(final EventHandler listener) {
            stateListeners.remove(listener);
        }

        @Override
        public double getOffset() {
            return 0;
        }

        /** The track's level: where its volume stands within the volume's range, 0..1. */
        @Override
        public double getValue() {
            final Value level = track.getVolume();
            if (!(level instanceof TrackChannel.Level)) {
                return 0;
            }
            final TrackChannel.Level volume = (TrackChannel.Level) level;
            final double span = volume.getMax() - volume.getMin();
            return span > 0 ? Math.max(0, Math.min(1, (volume.get() - volume.getMin()) / span)) : 0;
        }

        @Override
        public RenderContext getSink() {
            return null;
        }

        @Override
        public boolean supports(final PresetCollection collection) {
            return false;
        }

        /** True once the track has changed. */
        @Override
        public boolean hasEvents(final Locator locator, final PresetCollection collection) {
            return changeCount > 0;
        }

        @Override
        public EventList getEvents(final Locator locator, final PresetCollection collection) {
            return new EventList();
        }

        @Override
        public boolean accepts(final Object subject) {
            return subject == track || subject == TrackNodeView.this;
        }

        @Override
        public com.drarovan.ramona.core.Context2 getKey(final ClipContent clip, final ParameterHost parameters,
                final PlaceholderItem item, final int index, final boolean alternate) {
            return track;
        }

        void fire(final Object event) {
            changeCount++;
            for (final EventListener l : new java.util.ArrayList<>(listeners)) {
                l.eventOccurred(event);
            }
            for (final EventListener l : new java.util.ArrayList<>(stateListeners)) {
                l.eventOccurred(event);
            }
        }
    }

    /** A read-only list view that is a Sequence, over a list the track holds. */
    private abstract static class ListSequence extends AbstractList implements Sequence {

        protected abstract List source();

        @Override
        public Object get(final int index) {
            return source().get(index);
        }

        @Override
        public int size() {
            final List list = source();
            return list == null ? 0 : list.size();
        }
    }

    /** The track as a context source: its handle, its listeners, its type context and itself. */
    private final class TrackContextSource implements ContextSource {

        @Override
        public Object createHandle() {
            return track;
        }

        @Override
        public void addListener(final EventListener listener) {
            track.addListener(listener);
        }

        @Override
        public void removeListener(final EventListener listener) {
            track.removeListener(listener);
        }

        @Override
        public Object asTextContext() {
            return track.getFactory();
        }

        @Override
        public Object asModelContext() {
            return track;
        }
    }

    /** The track's name as a property. */
    private final class NameProperty implements Property<TrackNodeView, String> {

        @Override
        public int getId() {
            return 0;
        }

        @Override
        public String getValue() {
            return track.getName();
        }

        @Override
        public void setValue(final String value) {
            track.setName(value);
        }
    }
}
