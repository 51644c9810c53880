package unnamed;

import com.drarovan.flt.document.core.iface.ChannelStrip;
import com.drarovan.flt.document.core.iface.GroupTrack;
import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.document.core.iface.TrackContainer;
import com.drarovan.ramona.core.Bounds;
import com.drarovan.ramona.core.Value;

import java.util.ArrayList;
import java.util.List;

/**
 * The mixer channel of a track: its volume, pan, send level, meters, mute and its sends to effect
 * tracks. It is the node of the track's signal graph between the device chain and the track's
 * outputs, and one of the objects the track owns. The channel-strip members about the track itself
 * (name, document, slots, clips, playback, solo) go to the track.
 */
public class TrackChannel implements ChannelCurve, ChannelTarget, ListenerRegistry {

    /**
     * A mixer value with its range and default; reset returns to the default. A controller's
     * parameter can be bound to it: it is set in its range from the normalized 0 to 1 the
     * controller uses, and the channel's listeners hear its changes.
     */
    public final class Level implements Value, Bounds, TargetAtom {
        private final String name;
        /** Whether a controller marked the value as mapped to hardware. */
        private boolean indicated;
        private final double min;
        private final double max;
        private final double defaultValue;
        private double value;

        Level(final String name, final double min, final double max, final double defaultValue) {
            this.name = name;
            this.min = min;
            this.max = max;
            this.defaultValue = defaultValue;
            this.value = defaultValue;
        }

        public double get() {
            return value;
        }

        /** Sets the value, kept within the range; the channel's listeners hear a change. */
        public void set(final double newValue) {
            final double clamped = Math.max(min, Math.min(max, newValue));
            if (clamped != value) {
                value = clamped;
                fireChanged(this);
            }
        }

        public void reset() {
            set(defaultValue);
        }

        public double getMin() {
            return min;
        }

        public double getMax() {
            return max;
        }

        public double getDefault() {
            return defaultValue;
        }

        @Override
        public LabelValue getTargetParameter() {
            return new LabelText(name);
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public boolean isSettable() {
            return true;
        }

        @Override
        public boolean isContinuous() {
            return true;
        }

        @Override
        public boolean shouldShowPopupNotifications() {
            return true;
        }

        @Override
        public double getCurrentValue() {
            return value;
        }

        @Override
        public double getCurrentNormalizedValue() {
            return valueToNormalizedValue(value);
        }

        @Override
        public void setCurrentValue(final double newValue) {
            set(newValue);
        }

        @Override
        public void incrementNormalized(final double increment) {
            set(normalizedValueToValue(getCurrentNormalizedValue() + increment));
        }

        @Override
        public double valueToNormalizedValue(final double v) {
            return (v - min) / (max - min);
        }

        @Override
        public double normalizedValueToValue(final double normalizedValue) {
            return min + normalizedValue * (max - min);
        }

        @Override
        public TruncatableString createTruncatableStringForValue(final double v) {
            return new TruncatableString(String.format(java.util.Locale.ROOT, "%.2f", v));
        }

        @Override
        public ListenerRegistry getValueChangedEventSource() {
            return TrackChannel.this;
        }

        @Override
        public void connected() {
        }

        @Override
        public void disconnected() {
        }

        /** A controller marks the value as mapped to hardware, or not. */
        @Override
        public void setIndication(final boolean shouldIndicate) {
            indicated = shouldIndicate;
        }
    }

    private final com.drarovan.flt.document.core.iface.TrackBase track;
    /** Linear gain; 1 is unity (0 dB). */
    private final Level volume = new Level("Volume", 0.0, 2.0, 1.0);
    /** The volume a mixer strip's level toggle switched off, which a toggle switches back to (full at first). */
    private double volumeOff = 1.0;
    /** -1 is hard left, 1 hard right. */
    private final Level pan = new Level("Pan", -1.0, 1.0, 0.0);
    /** The level of the channel's sends; a send starts silent. */
    private final Level send = new Level("Send", 0.0, 1.0, 0.0);
    /** Meter readings, set from the engine's measurements. */
    private final Level meter = new Level("Meter", 0.0, 1.0, 0.0);
    private final Level sendLevel = new Level("Send Level", 0.0, 1.0, 0.0);
    private final Level outputLevel = new Level("Output Level", 0.0, 1.0, 0.0);
    private final BooleanParameter mute = BooleanParameter.create();
    private final List<Send> sends = new ArrayList<>();
    private final List<EventListener> listeners = new ArrayList<>();
    private TrackContainer container;

    public TrackChannel(final com.drarovan.flt.document.core.iface.TrackBase track) {
        this.track = track;
        mute.setName("Mute");
        mute.setDefault(false);
    }

    public com.drarovan.flt.document.core.iface.TrackBase getTrack() {
        return track;
    }

    private void fireChanged(final Object source) {
        for (final EventListener listener : new ArrayList<>(listeners)) {
            listener.eventOccurred(source);
        }
    }

    // Mixer values.

    @Override
    public Level getVolume() {
        return volume;
    }

    public double getVolumeOff() {
        return volumeOff;
    }

    public void setVolumeOff(final double volume) {
        volumeOff = volume;
    }

    @Override
    public Level getPan() {
        return pan;
    }

    @Override
    public Level getSend() {
        return send;
    }

    @Override
    public Level getMeter() {
        return meter;
    }

    @Override
    public Level getSendLevel() {
        return sendLevel;
    }

    @Override
    public Level getOutputLevel() {
        return outputLevel;
    }

    @Override
    public Bounds getVolumeBounds() {
        return volume;
    }

    @Override
    public Bounds getPanBounds() {
        return pan;
    }

    @Override
    public Bounds getSendBounds() {
        return send;
    }

    @Override
    public void resetVolume() {
        volume.reset();
    }

    @Override
    public void resetPan() {
        pan.reset();
    }

    /** Volume, pan and send level back to their defaults. */
    @Override
    public void resetChannel() {
        volume.reset();
        pan.reset();
        send.reset();
    }

    /** Removes the sends and resets the channel's values. */
    @Override
    public void clearChannel() {
        clearSends();
        resetChannel();
        setMuted(false);
    }

    @Override
    public BooleanParameter getMute() {
        return mute;
    }

    @Override
    public boolean isMuted() {
        return mute.get();
    }

    public void setMuted(final boolean muted) {
        mute.set(muted);
    }

    /** The listener hears each change of the mute, whoever sets it: it is the mute parameter's value listener. */
    @Override
    public void addMuteListener(final EventListener listener) {
        mute.addValueListener(listener);
    }

    @Override
    public void removeMuteListener(final EventListener listener) {
        mute.removeValueListener(listener);
    }

    @Override
    public void addListener(final EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(final EventListener listener) {
        listeners.remove(listener);
    }

    // Sends and the channel as a model object of its track.

    /** The channel's sends, in order. */
    public List<Send> getSends() {
        return sends;
    }

    public void addSend(final Send s) {
        if (!sends.contains(s)) {
            sends.add(s);
            fireChanged(s);
        }
    }

    /** The channel's outputs: its sends, as the one send group at index 0. */
    @Override
    public List getOutput() {
        final List groups = new ArrayList();
        groups.add(new SendGroupModel() {
            @Override
            public List getItems() {
                return sends;
            }

            @Override
            public int getIndex() {
                return 0;
            }
        });
        return groups;
    }

    @Override
    public void clearSends() {
        if (!sends.isEmpty()) {
            sends.clear();
            fireChanged(sends);
        }
    }

    /** The channel's own automation and focus target. */
    public ChannelTarget getDefaultTarget() {
        return this;
    }

    /**
     * Moves the channel with its track into the container. A send whose target track is not an
     * effect track of the new group is dropped.
     */
    public void moveTo(final TrackContainer newContainer, final ChangeContext context) {
        this.container = newContainer;
        if (newContainer instanceof TypedTreeGroup) {
            final List effects = ((TypedTreeGroup) newContainer).getEffectTracks();
            sends.removeIf(s -> s.getTarget() != null && !effects.contains(s.getTarget()));
        }
    }

    public TrackContainer getContainer() {
        return container;
    }

    /** Adds the objects the channel owns (itself and its sends) to the list. */
    public void addOwned(final List objects) {
        if (!objects.contains(this)) {
            objects.add(this);
        }
        for (final Send s : sends) {
            if (!objects.contains(s)) {
                objects.add(s);
            }
        }
    }

    public void removeOwned(final List objects) {
        objects.remove(this);
        objects.removeAll(sends);
    }

    /** Takes over the other channel's values, mute and sends. */
    public void copyFrom(final ChannelStrip other) {
        if (!(other instanceof TrackChannel)) {
            return;
        }
        final TrackChannel source = (TrackChannel) other;
        volume.set(source.volume.get());
        pan.set(source.pan.get());
        send.set(source.send.get());
        setMuted(source.isMuted());
        sends.clear();
        sends.addAll(source.sends);
        fireChanged(this);
    }

    // The track's members.

    @Override
    public ProjectDocument getDocument() {
        return track.getDocument();
    }

    @Override
    public <T> T getAs(final Class<T> type) {
        return type.isInstance(this) ? type.cast(this) : track.getAs(type);
    }

    @Override
    public MidiNoteTarget getEntry() {
        return track.getEntry();
    }

    @Override
    public String getName() {
        return track.getName();
    }

    @Override
    public void setName(final String name) {
        track.setName(name);
    }

    @Override
    public GroupTrack getParentGroup() {
        return track.getParentGroup();
    }

    @Override
    public CurveProvider getCurve() {
        return track.getCurve();
    }

    @Override
    public void stop() {
        track.stop();
    }

    @Override
    public void returnToArrangement() {
        track.returnToArrangement();
    }

    @Override
    public ContextProvider getContextProvider() {
        return track.getContextProvider();
    }

    @Override
    public boolean isGrouped() {
        return track.isGrouped();
    }

    @Override
    public ContainerNode2 getSlot(final int i) {
        return track.getSlot(i);
    }

    @Override
    public void moveItems(final int[] indices, final int target) {
        track.moveItems(indices, target);
    }

    @Override
    public void pasteNamedWarped(final String[] names, final double position, final boolean copy, final WarpMode2 mode, final Completion completion) {
        track.pasteNamedWarped(names, position, copy, mode, completion);
    }

    @Override
    public void pasteNamedSlices(final String[] names, final int index, final boolean copy, final ContentCopier copier, final Completion completion) {
        track.pasteNamedSlices(names, index, copy, copier, completion);
    }

    @Override
    public void pasteClips(final List clips, final ClipSource2 source, final int index, final boolean copy, final ContentCopier copier, final Completion completion) {
        track.pasteClips(clips, source, index, copy, copier, completion);
    }

    @Override
    public void refresh(final Completion completion) {
        track.refresh(completion);
    }

    @Override
    public int getSlotCount() {
        return track.getSlotCount();
    }

    @Override
    public void launchNextSlot() {
        track.launchNextSlot();
    }

    @Override
    public void launchPreviousSlot() {
        track.launchPreviousSlot();
    }

    @Override
    public void switchPlaybackToArranger() {
        track.switchPlaybackToArranger();
    }

    @Override
    public void stopPlayback() {
        track.stopPlayback();
    }

    @Override
    public void setSolo(final boolean solo) {
        track.setSolo(solo);
    }

    @Override
    public void toggleSolo(final boolean exclusive) {
        track.toggleSolo(exclusive);
    }

    private ChannelMode channelMode = ChannelMode.STEREO;
    private int graphColumn;
    private int graphRow;

    /** Carries the channel in one (mono) or two (stereo) audio channels. */
    public void setChannelMode(final ChannelMode mode) {
        if (channelMode != mode) {
            channelMode = mode;
            fireChanged(this);
        }
    }

    /** Places the channel at the column and row of the laid-out signal graph. */
    public void layout(final SignalGraphBuilder graph, final int column, final int row) {
        graph.addNode(this);
        graphColumn = column;
        graphRow = row;
    }
}
