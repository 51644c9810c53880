package unnamed;

import com.drarovan.flt.document.core.iface.FileSource;
import com.drarovan.ramona.core.FieldRef;
import com.drarovan.ramona.core.Parameter;

import java.util.ArrayList;
import java.util.List;

/**
 * The sample loop model of a multisample zone, as the sample loop lane shows and edits it: the
 * play region (the zone sample's start to its stop) and the loop region (loop start to end), in
 * frames of the sample file (the zone keeps them in seconds), its loop mode, and the handles the
 * lane drags, each a parameter setting one of them through the zone, which tells the views that
 * watch it. It runs its own loop (its loop controller): the loop spans the sample and keeps where
 * the lane is scrolled to; nothing plays it here, so its markers move only with the zone's values.
 */
public class ZoneSampleLoop implements SampleLoopModel, RampController {

    private final Zone zone;
    private final SampleSnapGrid grid = new SampleSnapGrid();
    private final List<EventListener> listeners = new ArrayList<>();
    private final List<ValueListener> startMarkerListeners = new ArrayList<>();
    private final List<ValueListener> endMarkerListeners = new ArrayList<>();
    /** Tells the model's listeners of each change of the zone. */
    private final EventHandler zoneListener = event -> changed();
    private final Handle top = new Handle("sample_start");
    private final Handle bottom = new Handle("sample_end");
    private final Handle loopStart = new Handle("loop_start");
    private final Handle loopEnd = new Handle("loop_end");
    private final Handle center = new Handle("loop_fade");
    private double direction = 1.0;
    private double scrollOffset;

    public ZoneSampleLoop(final Zone zone) {
        this.zone = zone;
    }

    private ZoneSample sample() {
        return zone.getSample();
    }

    private FileSource file() {
        return getContent().getFileSource();
    }

    /** The frames of the sample file in a second. */
    private double rate() {
        final double rate = file().getSampleRate();
        return rate > 0 ? rate : 44100.0;
    }

    @Override
    public SampleContent getContent() {
        return sample().getMeta();
    }

    @Override
    public RampController getLoopController() {
        return this;
    }

    /** The zone (its provider) and the multisample it lies in. */
    @Override
    public <T> T getAttachment(final Class<T> type) {
        if (type.isInstance(zone)) {
            return type.cast(zone);
        }
        final Object container = zone.getContainer();
        return type.isInstance(container) ? type.cast(container) : null;
    }

    @Override
    public double getTop() {
        return sample().getSampleStart() * rate();
    }

    /** The end of the play region; a zone with no stop plays its sample to the end. */
    @Override
    public double getBottom() {
        final double stop = sample().getSampleStop();
        return stop > 0 ? stop * rate() : file().getLength();
    }

    @Override
    public double getStart() {
        return sample().getLoopStart() * rate();
    }

    @Override
    public double getEnd() {
        return sample().getLoopStop() * rate();
    }

    /** The sample start (the top of the play region). */
    @Override
    public void setStart(final double start) {
        top.setDoubleValue(start);
    }

    /** The sample end (the bottom of the play region). */
    @Override
    public void setEnd(final double end) {
        bottom.setDoubleValue(end);
    }

    @Override
    public void setLoopStart(final double start) {
        loopStart.setDoubleValue(start);
    }

    @Override
    public void setLoopEnd(final double end) {
        loopEnd.setDoubleValue(end);
    }

    /** The share of the loop that fades into the loop end, from 0 to 1. */
    @Override
    public double getInsetSize() {
        return sample().getLoopFade();
    }

    /** The keys the zone answers, from its lowest. */
    @Override
    public double getRangeStart() {
        return zone.getKeyLow();
    }

    @Override
    public double getRangeEnd() {
        return zone.getKeyHigh();
    }

    /** The lane shows the whole sample. */
    @Override
    public double getZoomRatio() {
        return 1.0;
    }

    @Override
    public boolean isReversed() {
        return sample().isReverse();
    }

    @Override
    public SampleLoopMode getMode() {
        return sample().getLoopMode() == ZoneLoopMode.OFF ? SampleLoopMode.OFF : SampleLoopMode.LOOP;
    }

    @Override
    public void setMode(final SampleLoopMode mode) {
        zone.getBinder().getLoop().setValue(mode == SampleLoopMode.OFF ? ZoneLoopMode.OFF : ZoneLoopMode.LOOP);
    }

    @Override
    public void setRootNote(final int rootNote) {
        zone.getRootKey().setValue(rootNote);
    }

    @Override
    public void setFineTune(final double fineTune) {
        zone.getBinder().getFineTune().setValue(fineTune);
    }

    /** The zone plays its sample at the pitch of its key, so its pitch ratio is kept with its settings. */
    @Override
    public void setPitchRatio(final double ratio) {
        zone.setSetting("pitch_ratio", ratio);
    }

    @Override
    public Parameter getTopLeftHandle() {
        return bottom;
    }

    @Override
    public Parameter getTopRightHandle() {
        return top;
    }

    @Override
    public Parameter getBottomLeftHandle() {
        return loopEnd;
    }

    @Override
    public Parameter getBottomRightHandle() {
        return loopStart;
    }

    @Override
    public Parameter getCenterHandle() {
        return center;
    }

    @Override
    public SampleSnapGrid getGrid() {
        return grid;
    }

    // The listeners hear each change of the zone.

    private void listen(final EventListener listener) {
        if (listeners.isEmpty()) {
            zone.addIndexObserver(zoneListener);
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    private void forget(final EventListener listener) {
        if (listeners.remove(listener) && listeners.isEmpty()) {
            zone.removeIndexObserver(zoneListener);
        }
    }

    private void changed() {
        for (final EventListener listener : new ArrayList<>(listeners)) {
            listener.eventOccurred(this);
        }
    }

    @Override public void addStartListener(final EventListener listener) { listen(listener); }
    @Override public void addEndListener(final EventListener listener) { listen(listener); }
    @Override public void addModeListener(final EventListener listener) { listen(listener); }
    @Override public void addLoopStartListener(final EventListener listener) { listen(listener); }
    @Override public void addLoopEndListener(final EventListener listener) { listen(listener); }
    @Override public void addTopRightListener(final EventListener listener) { listen(listener); }
    @Override public void addBottomLeftListener(final EventListener listener) { listen(listener); }
    @Override public void addCenterListener(final EventListener listener) { listen(listener); }
    @Override public void addContentListener(final EventListener listener) { listen(listener); }
    @Override public void addValueListener(final EventListener listener) { listen(listener); }
    @Override public void addSelectedListener(final EventListener listener) { listen(listener); }
    @Override public void removeStartListener(final EventListener listener) { forget(listener); }
    @Override public void removeEndListener(final EventListener listener) { forget(listener); }
    @Override public void removeInsetListener(final EventListener listener) { forget(listener); }
    @Override public void removeTopListener(final EventListener listener) { forget(listener); }
    @Override public void removeSpeedListener(final EventListener listener) { forget(listener); }
    @Override public void removeFlagListener(final EventListener listener) { forget(listener); }
    @Override public void removeModeListener(final EventListener listener) { forget(listener); }
    @Override public void removeHandleListener(final EventListener listener) { forget(listener); }
    @Override public void removeDirtyListener(final EventListener listener) { forget(listener); }
    @Override public void removeStateListener(final EventListener listener) { forget(listener); }
    @Override public void removeNameListener(final EventListener listener) { forget(listener); }

    // The loop controller: the loop spans the sample's frames.

    @Override
    public double getDuration() {
        return file().getLength();
    }

    /** The frames of the loop. */
    @Override
    public double getLength() {
        return Math.max(0.0, getEnd() - getStart());
    }

    /** The direction a scrub plays in (-1 backwards), which the end marker's listeners are told. */
    @Override
    public void setDirection(final double direction) {
        final double old = this.direction;
        this.direction = direction;
        tell(endMarkerListeners, direction, old);
    }

    /** Where the lane is scrolled to, the frame at its left edge, which the start marker's listeners are told. */
    @Override
    public void scrollTo(final double frameOffset) {
        final double old = scrollOffset;
        this.scrollOffset = frameOffset;
        tell(startMarkerListeners, frameOffset, old);
    }

    private void tell(final List<ValueListener> markerListeners, final double value, final double old) {
        final MarkerChange change = new MarkerChange(value, old);
        for (final ValueListener listener : new ArrayList<>(markerListeners)) {
            listener.valueChanged(change);
        }
    }

    /** A marker's new value (its value and time) and its old one, as the lane's marker listeners read it. */
    private final class MarkerChange extends ValuePair3<Double, Double> implements ValueEvent {
        MarkerChange(final double value, final double old) {
            super(ZoneSampleLoop.this, value, old);
        }

        @Override
        public Object getValue() {
            return getNewValue();
        }

        @Override
        public double getTime() {
            return getNewValue();
        }

        /** The value as a share of the sample's frames, from 0 to 1. */
        @Override
        public double getNormalizedValue() {
            return getNewValue() / getDuration();
        }
    }

    /** The loop follows none of its handles: it plays the zone's loop as it is. */
    @Override
    public Object getSyncingFromLoop() {
        return null;
    }

    @Override public void addRepaintListener(final EventListener listener) { listen(listener); }
    @Override public void removeRepaintListener(final EventListener listener) { forget(listener); }
    @Override public void addStartMarkerListener(final ValueListener listener) { startMarkerListeners.add(listener); }
    @Override public void removeStartMarkerListener(final ValueListener listener) { startMarkerListeners.remove(listener); }
    @Override public void addEndMarkerListener(final ValueListener listener) { endMarkerListeners.add(listener); }
    @Override public void removeEndMarkerListener(final ValueListener listener) { endMarkerListeners.remove(listener); }

    /**
     * A handle of the lane: a position (in frames) of the zone's sample, or for the centre handle
     * the share of the loop that fades, set through the zone's value of that name.
     */
    private final class Handle implements Parameter {
        private final String name;
        private final FieldRef identifier;

        Handle(final String name) {
            this.name = name;
            this.identifier = new FieldRef(ZoneSampleLoop.this, name);
        }

        /** The zone's value the handle sets, in seconds (a share for the fade). */
        private Listenable value() {
            final ParamBinder binder = zone.getBinder();
            switch (name) {
                case "sample_start":
                    return binder.getSampleStart();
                case "sample_end":
                    return binder.getSampleEnd();
                case "loop_start":
                    return binder.getLoopStart();
                case "loop_end":
                    return binder.getLoopEnd();
                default:
                    return zone.getLoopFadeValue();
            }
        }

        @Override
        public double getDoubleValue() {
            final double value = ((Number) value().getValue()).doubleValue();
            return this == center ? value : this == bottom ? getBottom() : value * rate();
        }

        @Override
        public void setDoubleValue(final double value) {
            value().setValue(this == center ? value : value / rate());
        }

        @Override
        public FieldRef getIdentifier() {
            return identifier;
        }

        @Override
        public Object getDisplayedValue() {
            return String.valueOf(getDoubleValue());
        }

        @Override
        public Object getOwner() {
            return zone;
        }

        @Override
        public Object getOwnerTrack() {
            return zone.findInstance(TrackBase.class);
        }

        @Override
        public boolean isAttached() {
            return zone.isAttached();
        }

        @Override
        public boolean isHidden() {
            return false;
        }

        @Override
        public boolean isVisible() {
            return true;
        }

        // A handle has no automation lane and keeps no snapshot of its own.

        @Override
        public void beginLaneRemoval() {
        }

        @Override
        public boolean createStateSnapshot() {
            return false;
        }

        @Override
        public void endLaneRemoval() {
        }

        @Override
        public void refreshAutomationState() {
        }
    }
}
