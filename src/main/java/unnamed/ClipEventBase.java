package unnamed;

import com.drarovan.base.serial.CannotConvertTypeException;
import com.drarovan.base.serial.InvalidClassIdentifierException;
import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.base.serial.InvalidPropertyIdentifierException;
import com.drarovan.base.serial.InvalidUUIDException;
import com.drarovan.base.serial.KeyToken;
import com.drarovan.base.serial.NameToken;
import com.drarovan.base.serial.binary.InvalidCharInStringException;
import com.drarovan.base.serial.binary.UnknownStringEncodingException;
import com.drarovan.base.serial.binary.UnknownTypeIdentifierException;
import com.drarovan.base.serial.file.DocumentConversionException;
import com.drarovan.base.serial.file.IncorrectMaginNumberException;
import com.drarovan.base.serial.file.InvalidDocumentVersionException;
import com.drarovan.base.serial.file.InvalidFileHeaderException;
import com.drarovan.base.serial.file.InvalidMetaDataClassNameException;
import com.drarovan.base.serial.file.InvalidMetaDataValueException;
import com.drarovan.base.serial.file.MissingMetaDataValueException;
import com.drarovan.base.serial.file.UnknownSerializationFormatException;
import com.drarovan.base.serial.file.UnnamedMetaValueException;
import com.drarovan.base.serial.file.UnsupportedFileFormatVersionException;
import com.drarovan.base.serial.json.InvalidItemFoundInObjectListException;
import com.drarovan.base.serial.json.ScannerException;
import com.drarovan.base.serial.json.UnexpectedIdentifierException;
import com.drarovan.base.serial.json.UnexpectedTokenException;
import com.drarovan.base.serial.json.ValueOutOfRangeException;
import com.drarovan.ramona.serial.CannotReadAbstractObjectException;
import com.drarovan.ramona.serial.CouldNotReadRelationshipItemException;
import com.drarovan.ramona.serial.DocumentReader;
import com.drarovan.ramona.serial.ExpectedStringToObjectMapForPerDisplayRelationshipException;
import com.drarovan.ramona.serial.InvalidNumberOfObjectsInOneToManyRelationshipException;
import com.drarovan.ramona.serial.MissingPropertyException;
import com.drarovan.ramona.serial.NullValueNotAllowedException;
import com.drarovan.ramona.serial.StringTooLongException;
import com.drarovan.ramona.serial.StringTooShortException;
import com.drarovan.ramona.serial.UnexpectedObjectTypeException;
import com.drarovan.ramona.serial.UnknownClassIDException;
import com.drarovan.ramona.serial.UnknownClassNameException;
import com.drarovan.ramona.serial.UnknownEnumValueException;
import com.drarovan.flt.document.core.iface.AutomationMarker;
import com.drarovan.ramona.core.Group;

import java.io.IOException;
import java.util.List;

/**
 * The base of the events of clips: where the event lies (start and length in beats), which part of
 * its source it plays (content offset; the source end in RAW mode), its fades, the container (lane)
 * it lies in and its audio data. Each protected hook changes one value; subclasses extend the hooks
 * to keep dependent state and to repaint.
 */
public abstract class ClipEventBase extends TimedEvent implements ClipElement, FadeItem, Hittable {
    protected double startPosition;
    protected double length;
    /** The content offset: in beats, or in source seconds in RAW mode. */
    protected double sourceOffset;
    /** The end of the played part of the source in seconds (RAW mode); -1 when not stored. */
    protected double sourceEnd = -1.0;
    /** Fade lengths in beats; the fade-in is negative when it reaches back before the start. */
    protected double fadeInLength;
    protected double fadeOutLength;
    protected double fadeInCurvature;
    protected double fadeOutCurvature;
    protected double fadeInLevel = 1.0;
    protected double fadeOutLevel = 1.0;
    protected FadeShape fadeInType;
    protected FadeShape fadeOutType;

    private double fadeInExponent = 1.0;
    private double fadeOutExponent = 1.0;
    private ClipData clipData;
    private ClipContainerBase container;
    private Group context;
    private boolean transientEvent;
    private boolean looping;

    protected ClipEventBase() {
    }

    /** Places the event and takes the audio (source, warp mode, time map) from the state. */
    protected void initializeBase(double start, double length, AudioEventState state) {
        this.startPosition = start;
        this.length = length;
        this.sourceOffset = 0.0;
        this.clipData = new ClipData(state);
        // The event is set up: its creator asserts that it is valid.
        finishCreation();
    }

    /** Runs the event: brings its derived state up to date. */
    @Override
    protected void apply() {
        refreshState();
    }

    /** Brings the derived state up to date and tells the listeners. */
    public void refreshState() {
        if (clipData != null) {
            clipData.flushChanges();
        }
    }

    /** Called once the stored values have been read. */
    public void readState(DocumentReader reader) throws InvalidDocumentException {
        refreshState();
    }

    /** Reads the stored values (those write writes), then the state that follows from them (readState). */
    public void deserialize(DocumentReader reader) throws CannotConvertTypeException, InvalidClassIdentifierException, InvalidDocumentException, InvalidPropertyIdentifierException, InvalidUUIDException, InvalidCharInStringException, UnknownStringEncodingException, UnknownTypeIdentifierException, DocumentConversionException, IncorrectMaginNumberException, InvalidDocumentVersionException, InvalidFileHeaderException, InvalidMetaDataClassNameException, InvalidMetaDataValueException, MissingMetaDataValueException, UnknownSerializationFormatException, UnnamedMetaValueException, UnsupportedFileFormatVersionException, InvalidItemFoundInObjectListException, ScannerException, UnexpectedIdentifierException, UnexpectedTokenException, com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException, CannotReadAbstractObjectException, CouldNotReadRelationshipItemException, ExpectedStringToObjectMapForPerDisplayRelationshipException, InvalidNumberOfObjectsInOneToManyRelationshipException, MissingPropertyException, NullValueNotAllowedException, StringTooLongException, StringTooShortException, UnexpectedObjectTypeException, UnknownClassIDException, UnknownClassNameException, UnknownEnumValueException, com.drarovan.ramona.serial.ValueOutOfRangeException, IOException {
        startPosition = reader.readDouble("time", startPosition);
        length = reader.readDouble("duration", length);
        fadeInLength = reader.readDouble("fade_in_time", fadeInLength);
        fadeOutLength = reader.readDouble("fade_out_time", fadeOutLength);
        fadeInCurvature = reader.readDouble("fade_in_center_gain", fadeInCurvature);
        fadeOutCurvature = reader.readDouble("fade_out_center_gain", fadeOutCurvature);
        try {
            fadeInType = reader.read("fade_in_shape") != null ? FadeShape.valueOf(reader.readString("fade_in_shape", null)) : fadeInType;
            fadeOutType = reader.read("fade_out_shape") != null ? FadeShape.valueOf(reader.readString("fade_out_shape", null)) : fadeOutType;
            clipData.setStretchMode(WarpMode.valueOf(reader.readString("warp_mode", clipData.getStretchMode().name())));
        } catch (IllegalArgumentException e) {
            throw new InvalidDocumentException("Unknown fade shape or warp mode of an audio event");
        }
        final List<DocumentRewriter> markers = reader.readList("warp_events");
        for (int i = markers.size() - 1; i >= 0; i--) {
            final DocumentReader marker = new DocumentReader(markers.get(i));
            final WarpPoint point = WarpPoint.create(marker.readDouble("time", 0.0), marker.readDouble("sample_time", 0.0));
            if (i == markers.size() - 1) {
                // The map laid straight over the markers' span, as the load of the sample lays it, holds the markers alone.
                clipData.getTimeMap().setRange(point.getPosition(), point.getSourcePosition());
                clipData.getTimeMap().getPoints().clear();
            }
            clipData.getTimeMap().addPoint(point);
        }
        readState(reader);
    }

    /** Writes the event's place, fades, warp mode and warp markers into the object being written (deserialize reads them). */
    @Override
    public void write(com.drarovan.ramona.serial.DocumentWriter writer) throws com.drarovan.base.io.WriteException {
        super.write(writer);
        writer.write("time", Double.valueOf(startPosition));
        writer.write("duration", Double.valueOf(length));
        writer.write("fade_in_time", Double.valueOf(fadeInLength));
        writer.write("fade_out_time", Double.valueOf(fadeOutLength));
        writer.write("fade_in_center_gain", Double.valueOf(fadeInCurvature));
        writer.write("fade_out_center_gain", Double.valueOf(fadeOutCurvature));
        writer.write("fade_in_shape", fadeInType != null ? fadeInType.name() : null);
        writer.write("fade_out_shape", fadeOutType != null ? fadeOutType.name() : null);
        writer.write("warp_mode", clipData.getStretchMode().name());
        final List<DocumentRewriter> markers = new java.util.ArrayList<>();
        for (final Object point : clipData.getTimeMap().getPoints()) {
            final DocumentRewriter marker = new DocumentRewriter(new NameToken("float_core.warp_event"));
            marker.set(new KeyToken("time"), ((WarpPoint) point).getPosition());
            marker.set(new KeyToken("sample_time"), ((WarpPoint) point).getSourcePosition());
            markers.add(marker);
        }
        writer.write("warp_events", markers);
    }

    /** The clip (or other group) that the event lies in changed. */
    public void onContextChanged(Group group) {
        context = group;
        if (group instanceof ClipContainerBase) {
            container = (ClipContainerBase) group;
        }
    }

    /** Told after each change of the event. */
    public abstract void onChange();

    public ClipData getClipData() {
        return clipData;
    }

    /** The event's audio data (its clip data), as a parameter host hands it out. */
    @Override
    public ClipData getAudioData() {
        return clipData;
    }

    /**
     * Paints the gain envelope between start and end: each point, at its position times scale
     * after offset, goes to the renderer (a pointer handler that draws the path it is led along).
     * Without points the envelope is flat at full gain.
     */
    @Override
    public void paintRange(Object renderer, double start, double end, double scale, double offset) {
        final PointerHandler handler = (PointerHandler) renderer;
        final double[] positions = clipData.getEnvelopePositions();
        final double[] values = clipData.getEnvelopeValues();
        final java.util.List<double[]> path = new java.util.ArrayList<>();
        if (positions == null || positions.length == 0) {
            path.add(new double[] { start, 1.0 });
            path.add(new double[] { end, 1.0 });
        } else {
            for (int i = 0; i < positions.length; i++) {
                final double time = offset + positions[i] * scale;
                if (time >= start && time <= end) {
                    path.add(new double[] { time, values[i] });
                }
            }
        }
        if (path.isEmpty()) {
            return;
        }
        handler.onEnter();
        handler.onMove(path.get(0)[0], path.get(0)[1]);
        handler.onDragEnd();
        for (final double[] point : path) {
            handler.onMove(point[0], point[1]);
        }
        handler.onExit();
    }

    /** A copy of the event, not in any container: same place, content, fades and audio. */
    @SuppressWarnings("unchecked")
    public <T extends ClipEventBase> T duplicate() {
        final ClipEventBase copy;
        try {
            java.lang.reflect.Constructor<? extends ClipEventBase> constructor = getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            copy = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot copy " + getClass().getName(), e);
        }
        copy.startPosition = startPosition;
        copy.length = length;
        copy.sourceOffset = sourceOffset;
        copy.sourceEnd = sourceEnd;
        copy.fadeInLength = fadeInLength;
        copy.fadeOutLength = fadeOutLength;
        copy.fadeInCurvature = fadeInCurvature;
        copy.fadeOutCurvature = fadeOutCurvature;
        copy.fadeInLevel = fadeInLevel;
        copy.fadeOutLevel = fadeOutLevel;
        copy.fadeInType = fadeInType;
        copy.fadeOutType = fadeOutType;
        copy.fadeInExponent = fadeInExponent;
        copy.fadeOutExponent = fadeOutExponent;
        copy.transientEvent = transientEvent;
        copy.looping = looping;
        copy.clipData = clipData != null ? copy.new ClipData(clipData) : null;
        return (T) copy;
    }

    // --- place -------------------------------------------------------------------------------

    @Override
    public double getStart() {
        return startPosition;
    }

    @Override
    public double getPosition() {
        return startPosition;
    }

    @Override
    public double getTime() {
        return startPosition;
    }

    @Override
    public void setTime(double time) {
        updatePosition(time);
    }

    @Override
    public double getEnd() {
        return startPosition + length;
    }

    @Override
    public double getDuration() {
        return length;
    }

    @Override
    public void setDuration(double duration) {
        clampLength(duration);
    }

    /** The fade-out length, the length the fade handles read; the event's own length is its duration. */
    public double getLength() {
        return fadeOutLength;
    }

    public void setLength(double length) {
        clampLength(length);
    }

    /** Moves the event to the position, keeping its length. */
    protected void updatePosition(double position) {
        if (position != startPosition) {
            startPosition = position;
            onChange();
        }
    }

    /** Sets the length; subclasses cap it first. */
    protected void clampLength(double newLength) {
        if (newLength != length) {
            length = newLength;
            onDurationChanged(newLength);
        }
    }

    protected void onDurationChanged(double value) {
    }

    /** Puts the start at newStart and keeps the end; adjustContent lets subclasses keep the content in place. */
    public void resizeStart(double newStart, boolean adjustContent, TempoMap tempoMap, double beat, int flags, WarpHolder holder) {
        double end = getEnd();
        updatePosition(newStart);
        clampLength(end - newStart);
    }

    public void resizeStart(double newStart, boolean adjustContent, TempoMap tempoMap, double beat, int flags) {
        moveStartTo(newStart, adjustContent, tempoMap, beat, flags);
    }

    /** resizeStart with the container as the holder of the tempo map. */
    public void moveStartTo(double newStart, boolean adjustContent, TempoMap tempoMap, double beat, int flags) {
        resizeStart(newStart, adjustContent, tempoMap, beat, flags, container instanceof WarpHolder ? (WarpHolder) container : null);
    }

    /** resizeStart inside the given container. */
    public void resizeStartWithin(double newStart, boolean adjustContent, TempoMap tempoMap, double beat, int flags, ClipContainerBase within) {
        resizeStart(newStart, adjustContent, tempoMap, beat, flags, within instanceof WarpHolder ? (WarpHolder) within : null);
    }

    /** Turns a negative length into a positive one that covers the same span. */
    public void normalizeBounds() {
        if (length < 0.0) {
            startPosition += length;
            length = -length;
            onChange();
        }
    }

    /** The event crossed the anchor while it was moved from oldPosition to newPosition. */
    public void onAnchorCrossed(double anchor, double oldPosition, double newPosition, TempoMap tempoMap) {
        onChange();
    }

    /**
     * The time of the event start in the context: a clip's content starts at the clip start less
     * its offset, and each loop pass (iteration) of the clip lies one clip duration later.
     */
    public double toAbsoluteTime(int iteration, Object context) {
        if (context instanceof ArrangerClip) {
            ArrangerClip clip = (ArrangerClip) context;
            return clip.getStart() - clip.getOffset() + iteration * clip.getDuration() + startPosition;
        }
        if (context instanceof TimedEvent) {
            TimedEvent event = (TimedEvent) context;
            return event.getStart() + iteration * event.getDuration() + startPosition;
        }
        return startPosition;
    }

    // --- content ---------------------------------------------------------------------------

    public double getContentOffset() {
        return sourceOffset;
    }

    public void setContentOffset(double offset) {
        if (offset != sourceOffset) {
            sourceOffset = offset;
            onOffsetChanged(offset);
        }
    }

    /** Sets the content start in beats; RAW events store it as source seconds. */
    public void setContentStart(double start) {
        setContentOffset(supportsWarp() || clipData == null ? start : clipData.getTimeMap().toSourceTime(start));
    }

    protected void onOffsetChanged(double value) {
    }

    /** Sets the source start in seconds (RAW mode). */
    public void setSourceStart(double seconds) {
        setContentOffset(seconds);
    }

    public void setSourceEnd(double seconds) {
        if (seconds != sourceEnd) {
            sourceEnd = seconds;
            onChange();
        }
    }

    protected void onReversedChanged(double value) {
        onChange();
    }

    protected boolean supportsWarp() {
        return false;
    }

    /** Moves the start to the warp point. */
    protected void moveStart(WarpPoint point) {
        moveStartTo(point.getPosition(), true, getTempoMap(), point.getPosition(), 0);
    }

    protected abstract void setEnvelopePoints(double[] positions, double[] values);

    protected abstract void setStretchRatio(double ratio);

    // --- fades ---------------------------------------------------------------------------------

    /** Sets the fade-in length (the left trim) as given. */
    protected void setRawOffset(double value) {
        if (value != fadeInLength) {
            fadeInLength = value;
            onChange();
        }
    }

    /** Sets the fade-out length (the right trim) as given. */
    protected void setRightBoundary(double value) {
        if (value != fadeOutLength) {
            fadeOutLength = value;
            onChange();
        }
    }

    public void setLeftTrim(double value) {
        setRawOffset(value);
    }

    public void setRightTrim(double value) {
        setRightBoundary(value);
    }

    /** Sets the left trim as one edit. */
    public void applyLeftTrim(double value) {
        beginEdit("Change Fade In");
        setLeftTrim(value);
        endEdit();
    }

    /** Sets the right trim as one edit. */
    public void applyRightTrim(double value) {
        beginEdit("Change Fade Out");
        setRightTrim(value);
        endEdit();
    }

    /** Sets the fade-in curvature (the hook names follow the generated setters). */
    protected void setPitch(double value) {
        fadeInCurvature = value;
    }

    /** Sets the fade-out curvature. */
    protected void setGainValue(double value) {
        fadeOutCurvature = value;
    }

    protected void setFadeInCurve(FadeShape shape) {
        fadeInType = shape;
    }

    protected void setFadeOutCurve(FadeShape shape) {
        fadeOutType = shape;
    }

    /** Sets the fade-in level. */
    protected void setVolume(double value) {
        fadeInLevel = value;
    }

    /** Sets the fade-out level. */
    protected void setPan(double value) {
        fadeOutLevel = value;
    }

    public void setFadeInLevel(double level) {
        if (level != fadeInLevel) {
            setVolume(level);
        }
    }

    public void setFadeOutLevel(double level) {
        if (level != fadeOutLevel) {
            setPan(level);
        }
    }

    public void setFadeInType(FadeShape shape) {
        if (shape != fadeInType) {
            setFadeInCurve(shape);
        }
    }

    public void setFadeOutType(FadeShape shape) {
        if (shape != fadeOutType) {
            setFadeOutCurve(shape);
        }
    }

    public double getFadeInExponent() {
        return fadeInExponent;
    }

    public void setFadeInExponent(double exponent) {
        fadeInExponent = exponent;
    }

    public double getFadeOutExponent() {
        return fadeOutExponent;
    }

    public void setFadeOutExponent(double exponent) {
        fadeOutExponent = exponent;
    }

    /** Draws the event's fades into the target (a pointer handler) over the given area. */
    public abstract void drawWaveform(Object target, double x, double y, double width, double height);

    // --- container -----------------------------------------------------------------------------

    /** Puts the event in the container (its lane). */
    public void attachTo(ClipContainerBase container) {
        this.container = container;
    }

    public WarpContainer getWarpContainer() {
        return container;
    }

    /** The tempo map of its lane (its lane's warp holder's), else that of the project it plays in. */
    public TempoMap getTempoMap() {
        final TempoMap map = container != null ? container.getTempoMap() : null;
        return map != null || getProject() == null ? map : new ValueConverter(getProject());
    }

    public Track2 getOwnerTrack() {
        return container != null ? container.getTrack() : null;
    }

    /** The event before this one in its lane, or null. */
    public ClipEventBase getPreviousInLane() {
        return neighbour(-1);
    }

    /** The event after this one in its lane, or null. */
    public ClipEventBase getNextInLane() {
        return neighbour(1);
    }

    private ClipEventBase neighbour(int step) {
        if (container == null) {
            return null;
        }
        List events = container.getClips();
        int index = events.indexOf(this);
        if (index < 0 || index + step < 0 || index + step >= events.size()) {
            return null;
        }
        Object event = events.get(index + step);
        return event instanceof ClipEventBase ? (ClipEventBase) event : null;
    }

    /** Sets up the left fade once the event is placed in the container (timeline). */
    public void initializeFrom(TimelineContext timeline) {
        if (timeline instanceof ClipContainerBase) {
            attachTo((ClipContainerBase) timeline);
        }
    }

    /** Sets up the right fade once the event is placed in the container (timeline). */
    public void initializeFromEvent(TimelineContext timeline) {
        if (timeline instanceof ClipContainerBase) {
            attachTo((ClipContainerBase) timeline);
        }
    }

    /** Opens an undo step of the container for an edit of this event. */
    protected void beginEdit(String name) {
        if (container != null) {
            container.beginUndoStep(name);
        }
    }

    /** Closes the undo step and tells the container. */
    protected void endEdit() {
        if (container != null) {
            container.notifyChanged();
        }
    }

    /** A transient event (a preview) only repaints and never marks its track modified. */
    public boolean isTransient() {
        return transientEvent;
    }

    public void setTransient(boolean value) {
        transientEvent = value;
    }

    /** A looping event repeats its content, so its length is not capped by the source. */
    public boolean isLooping() {
        return looping;
    }

    public void setLooping(boolean value) {
        if (value != looping) {
            looping = value;
            onChange();
        }
    }

    /**
     * The audio of an event: its source, warp mode and markers, time map, direction, pitch and
     * formant data. Changes reach the event when they are flushed.
     */
    public class ClipData implements WarpSettings {
        private final AudioSource source;
        private final WarpMap timeMap;
        private WarpMode stretchMode;
        private boolean reversed;
        private boolean warpEnabled = true;
        private WarpMarkers warpData = new WarpMarkers();
        private PitchCurve pitchCurve;
        private WarpGrainSize formantData;
        private boolean preserveFormants;
        private AutomationMarker stretchSettings;
        private double[] envelopePositions = new double[0];
        private double[] envelopeValues = new double[0];
        private double stretchRatio = 1.0;

        ClipData(AudioEventState state) {
            this.source = state.getSource();
            this.stretchMode = state.getMode();
            this.timeMap = state.getTimeMap();
            timeMap.setMode(stretchMode);
        }

        /** A copy of other's audio data with a time map of its own. */
        ClipData(ClipData other) {
            this.source = other.source;
            this.stretchMode = other.stretchMode;
            this.timeMap = new WarpMap();
            timeMap.setMode(stretchMode);
            for (Object point : other.timeMap.getPoints()) {
                timeMap.addPoint((WarpPoint) point);
            }
            this.reversed = other.reversed;
            this.warpEnabled = other.warpEnabled;
            this.warpData = new WarpMarkers();
            warpData.getPoints().addAll(other.warpData.getPoints());
            this.pitchCurve = other.pitchCurve;
            this.formantData = other.formantData;
            this.preserveFormants = other.preserveFormants;
            this.stretchSettings = other.stretchSettings;
            this.envelopePositions = other.envelopePositions.clone();
            this.envelopeValues = other.envelopeValues.clone();
            this.stretchRatio = other.stretchRatio;
            this.onsetPositions = other.onsetPositions != null ? new java.util.ArrayList<>(other.onsetPositions) : null;
        }

        /**
         * The onsets of the audio in source seconds: those its analysis found, then the ones added
         * or taken out by hand. Made from the analysis when first asked for.
         */
        private List<Double> onsetPositions;

        private List<Double> onsetPositions() {
            if (onsetPositions == null) {
                onsetPositions = new java.util.ArrayList<>();
                final com.drarovan.flt.sample_analysis.AudioAnalysis analysis = source != null ? source.getAnalysis() : null;
                final com.drarovan.flt.sample_analysis.OnsetList found = analysis != null ? analysis.getOnsets() : null;
                if (found != null) {
                    for (int i = 0; i < found.size(); i++) {
                        onsetPositions.add(found.getOnset(i));
                    }
                }
            }
            return onsetPositions;
        }

        private final OnsetMarkers onsets = new OnsetMarkers() {
            /** Adds an onset at the source position, keeping the onsets in time order. */
            @Override
            public void insertOnset(final double sourcePosition) {
                final List<Double> positions = onsetPositions();
                int at = 0;
                while (at < positions.size() && positions.get(at) < sourcePosition) {
                    at++;
                }
                if (at == positions.size() || positions.get(at) != sourcePosition) {
                    positions.add(at, sourcePosition);
                    flushChanges();
                }
            }

            /** Takes out the onset (its source position). */
            @Override
            public void removeOnset(final Object onset) {
                if (onset instanceof Number && onsetPositions().remove(Double.valueOf(((Number) onset).doubleValue()))) {
                    flushChanges();
                }
            }
        };

        /** The onsets of the audio, which can be added and taken out by hand. */
        public OnsetMarkers getOnsets() {
            return onsets;
        }

        /** The onsets of the audio in source seconds, in time order (those the onset lane draws). */
        public List<Double> getOnsetPositions() {
            return java.util.Collections.unmodifiableList(onsetPositions());
        }

        public AudioSource getSource() {
            return source;
        }

        public WarpMap getTimeMap() {
            return timeMap;
        }

        public WarpMode getStretchMode() {
            return stretchMode;
        }

        public void setStretchMode(WarpMode mode) {
            stretchMode = mode;
            timeMap.setMode(mode);
        }

        public boolean isReversed() {
            return reversed;
        }

        public void setReversed(boolean reversed) {
            if (reversed != this.reversed) {
                this.reversed = reversed;
                onReversedChanged(reversed ? 1.0 : 0.0);
            }
        }

        public boolean isWarpEnabled() {
            return warpEnabled;
        }

        public void setWarpEnabled(boolean enabled) {
            warpEnabled = enabled;
        }

        public WarpMarkers getWarpData() {
            return warpData;
        }

        public void setWarpData(WarpMarkers warpData) {
            this.warpData = warpData;
        }

        /** Drops the warp markers. */
        public void resetWarpMarkers() {
            warpData.getPoints().clear();
        }

        public PitchCurve getPitchCurve() {
            return pitchCurve;
        }

        public void setPitchCurve(PitchCurve pitchCurve) {
            this.pitchCurve = pitchCurve;
        }

        public WarpGrainSize getFormantData() {
            return formantData;
        }

        public void setFormantData(WarpGrainSize formantData) {
            this.formantData = formantData;
        }

        public AutomationMarker getStretchSettings() {
            return stretchSettings;
        }

        public void setStretchSettings(AutomationMarker stretchSettings) {
            this.stretchSettings = stretchSettings;
        }

        /** The gain envelope: values at positions (beats from the event start). */
        public void setEnvelopePoints(double[] positions, double[] values) {
            envelopePositions = positions.clone();
            envelopeValues = values.clone();
            flushChanges();
        }

        public double[] getEnvelopePositions() {
            return envelopePositions;
        }

        public double[] getEnvelopeValues() {
            return envelopeValues;
        }

        /** Lays the source out over ratio beats per source second; the content offset stays. */
        public void setStretchRatio(double ratio, double offset) {
            stretchRatio = ratio;
            timeMap.setTempo(ratio);
            setContentOffset(offset);
            flushChanges();
        }

        public double getStretchRatio() {
            return stretchRatio;
        }

        /** Tells the event about the changes made. */
        public void flushChanges() {
            onChange();
        }

        /** The arranger time the event, and so its audio, starts at. */
        public double getEventStart() {
            return ClipEventBase.this.getStart();
        }

        /** The grain size of granular warping (kept as the formant data). */
        @Override
        public void setGrainSize(WarpGrainSize size) {
            setFormantData(size);
        }

        @Override
        public void setPreserveFormants(boolean preserve) {
            preserveFormants = preserve;
        }
    }

    // The event as the ParameterHost its lane's renderers and markers read

    /** The stretch mode the event's audio plays with. */
    @Override
    public WarpMode getParameters() {
        return getClipData().getStretchMode();
    }

    @Override
    public WarpMode getWarpMode() {
        return getClipData().getStretchMode();
    }

    @Override
    public double getStartPosition() {
        return startPosition;
    }

    /** The next (or previous) event on the lane, or null. */
    @Override
    public ClipEventBase findNeighbor(boolean next) {
        return next ? getNextInLane() : getPreviousInLane();
    }

    /** The fade-in length, the fade item's start fade. */
    @Override
    public double getX() {
        return fadeInLength;
    }

    /** The fade-out length, the fade item's end fade. */
    @Override
    public double getY() {
        return fadeOutLength;
    }

    /** Fades are measured from the event's start. */
    @Override
    public double getBaseOffset() {
        return getStart();
    }

    /** The neighbour the event cross-fades with: the linked one (touching or overlapping it). */
    @Override
    public ClipEventBase findPartner(boolean after) {
        return (ClipEventBase) getLinkedItem(after);
    }

    /** As a value bar the event reaches from its start to its end (the top). */
    @Override
    public double getTop() {
        return getEnd();
    }

    /** The placeholder the event was last drawn in. */
    @Override
    public PaintTarget getPaintTarget() {
        return cachedItem;
    }

    /** Reversed playback: the source is read backwards (CrossingFinder reads it so). */
    @Override
    public boolean isBypassed() {
        return getClipData().isReversed();
    }

    /** The stretch settings of the event's audio. */
    @Override
    public com.drarovan.flt.document.core.iface.AutomationMarker getDocument() {
        return getClipData().getStretchSettings();
    }

    /** A beat offset in the event to its source position in seconds (AudioClipEvent's computation). */
    public abstract double computeBeat(double offset, TempoMap tempoMap, double absoluteStart);

    @Override
    public double mapForward(double value, TempoMap tempoMap, double reference) {
        return computeBeat(value, tempoMap, reference);
    }

    /** The inverse of mapForward: a source position in seconds to the beat offset in the event. */
    @Override
    public double mapBackward(double value, TempoMap tempoMap, double reference) {
        final ClipData data = getClipData();
        if (data.getStretchMode() == WarpMode.RAW) {
            final double seconds = data.isReversed() ? sourceOffset - value : value - sourceOffset;
            return tempoMap.beatsForSeconds(reference, seconds);
        }
        return data.getTimeMap().toBeatTime(value) - getContentStart();
    }

    /** A real event stands for itself: it has no origin. */
    @Override
    public Object getOrigin() {
        return null;
    }

    /** The state the event shares with the other events of its track (its solo): the owner track's. */
    public Track2 getTrackState() {
        return getOwnerTrack();
    }

    private double amount;

    /** The amount set on the event; zero while it is off. */
    @Override
    public double getAmount() {
        return amount;
    }

    public void setAmount(final double amount) {
        this.amount = amount;
    }

    // The event as the ParameterHost / ItemFilter the lane renderers, hit testers and editors read

    /** The event's facet of the type: itself when it is one (the context default). */
    @Override
    public Object getFacet(Class type) {
        return FadeItem.super.getFacet(type);
    }

    @Override
    public boolean hasFacet(Class type) {
        return FadeItem.super.hasFacet(type);
    }

    /** The event's own length. */
    @Override
    public double getLengthValue() {
        return getDuration();
    }

    /** The fade-in length, the offset of the fade handle from the event's start. */
    @Override
    public double getOffset() {
        return fadeInLength;
    }

    /** The event's extent from its start, to the end its handles are drawn up to. */
    @Override
    public double getInset() {
        return getDuration();
    }

    /** The fade-in length: negative when the fade reaches back over the previous event. */
    @Override
    public double getValue() {
        return fadeInLength;
    }

    @Override
    public boolean isVisible() {
        return getDuration() > 0.0;
    }

    @Override
    public boolean isEnabled() {
        return !isReadOnly();
    }

    @Override
    public boolean isDisabled() {
        return !isEnabled();
    }

    /** Whether fades shape the event's level. */
    @Override
    public boolean isAutomated() {
        return fadeInLength != 0.0 || fadeOutLength != 0.0;
    }

    /** Whether an amount is set on the event. */
    @Override
    public boolean isModulated() {
        return getAmount() != 0.0;
    }

    /** Whether the target starts inside the event. */
    @Override
    public boolean accepts(PaintTarget target) {
        return target.getStart() >= getStart() && target.getStart() < getEnd();
    }

    /** Whether the item lies wholly inside the event. */
    @Override
    public boolean contains(PlaceholderItem item) {
        return item.getStart() >= getStart() && item.getStart() + item.getLength() <= getEnd();
    }

    /** Whether the item stands for this event. */
    @Override
    public boolean isHighlightedFor(PlaceholderItem item) {
        return item.getSourceItem() == this;
    }

    @Override
    public boolean matches(SelectionKey key) {
        return key.getValue() == this;
    }

    /** The seconds one beat takes at the event start, from its container's tempo map. */
    @Override
    public TimingModel getTiming() {
        return () -> getTempoMap().secondsBetween(getStart(), getStart() + 1.0);
    }

    /** The content of the owner track, when the track holds content. */
    @Override
    public ClipContent getParameter() {
        final Object track = getOwnerTrack();
        return track instanceof ClipContent ? (ClipContent) track : null;
    }

    /** The neighbour on the lane that touches or overlaps this event (a crossfade link), or null. */
    @Override
    public ParameterHost getLinkedItem(boolean next) {
        final ParameterHost neighbor = findNeighbor(next);
        if (neighbor == null) {
            return null;
        }
        final boolean touches = next ? neighbor.getStart() <= getEnd() : neighbor.getEnd() >= getStart();
        return touches ? neighbor : null;
    }

    /** The host the event stands for: its origin. */
    @Override
    public Object getHostParameter() {
        return getOrigin();
    }

    private PlaceholderItem cachedItem;

    /** The placeholder last drawn for the event (carried state of the item cache). */
    @Override
    public Object getCachedItem() {
        return cachedItem;
    }

    /** Content offsets of the event: it plays from its content start. */
    @Override
    public Object getMapper() {
        return (TimelineItemMapper) (owner, time, context) -> owner.getContentStart();
    }

    /** Maps times of the event to source seconds through its container's tempo map. */
    @Override
    public Object getTimeMapper() {
        return new TimeMapper() {
            @Override
            public double map(ItemFilter item, double time, Object context) {
                return computeBeat(time - getStart(), getTempoMap(), getStart());
            }

            @Override
            public TimeMapping getMapping() {
                return new TimeMapping() {
                    @Override
                    public double warp(double time, double value) {
                        return getTempoMap().beatsForSeconds(time, value);
                    }

                    @Override
                    public double span(double from, double to) {
                        return getTempoMap().secondsBetween(from, to);
                    }
                };
            }
        };
    }

    /**
     * A beat offset inside the event to its source position, with the seconds per beat given: RAW
     * mode counts seconds from the source offset (backwards when reversed), warped modes go
     * through the time map from the content start.
     */
    @Override
    public double toSourcePosition(double offset, double scale, double start) {
        final ClipData data = getClipData();
        if (data.getStretchMode() == WarpMode.RAW) {
            final double seconds = offset * scale;
            return data.isReversed() ? sourceOffset - seconds : sourceOffset + seconds;
        }
        return data.getTimeMap().toSourceTime(getContentStart() + offset);
    }

    @Override
    public String createDescriptor(final Group parent) {
        final String name = "clip@" + getStart();
        return parent == null ? name : parent + "/" + name;
    }

    @Override
    public boolean isCompatibleWith(final Describable other) {
        return other != null && other.getClass() == getClass();
    }

    @Override
    public double getStartTime() {
        return getStart();
    }

    @Override
    public double getSpan() {
        return getDuration();
    }

    /** The content time the event start stands at. */
    @Override
    public double getStep() {
        return getContentStart();
    }

    /** The content time the event start stands at. */
    @Override
    public double getLaneOffset() {
        return getContentStart();
    }

    @Override
    public double getVisibleLength() {
        return getDuration();
    }

    /** An audio event plays on no MIDI channel. */
    @Override
    public int getChannel() {
        return -1;
    }

    /** An audio event has no note pitch. */
    @Override
    public int getPitch() {
        return -1;
    }

    /** An audio event is no note. */
    @Override
    public int getNoteIndex() {
        return -1;
    }

    @Override
    public int getLaneIndex() {
        return getIndex();
    }

    @Override
    public boolean isEmpty() {
        return getDuration() <= 0.0;
    }

    /** A transient event (a preview) is left out of edits. */
    @Override
    public boolean isFiltered() {
        return isTransient();
    }

    @Override
    public boolean isHidden() {
        return !isVisible();
    }

    /** The event has a left crossfade handle when its fade-in reaches back before the start. */
    @Override
    public boolean isLeftHandle() {
        return fadeInLength < 0.0;
    }

    @Override
    public boolean isPlaceholder() {
        return isTransient();
    }

    @Override
    public boolean supportsTension() {
        return this instanceof TensionItem;
    }

    private ItemAction action;

    /** The split action of the event, or null (carried state). */
    @Override
    public ItemAction getAction() {
        return action;
    }

    public void setAction(final ItemAction action) {
        this.action = action;
    }

    @Override
    public ClipContent getContent() {
        return getParameter();
    }

    /** The lane (container) the event lies in. */
    @Override
    public Object getLane() {
        return getWarpContainer();
    }

    @Override
    public Object unwrap() {
        return this;
    }

    /**
     * The event's hit key: its note handle (a marker of the event) for the index; its alternate hit
     * is the event as an audio event of its clip (the onset lane's), which the event owns.
     */
    @Override
    public com.drarovan.ramona.core.Context2 keyFor(int index, boolean alternate) {
        return alternate ? new AudioHandle(this, index) : NoteHandle.of(this, index, alternate);
    }

    /** The event as an audio event: it starts where the event starts in its clip, and the event owns it. */
    private static final class AudioHandle extends NoteHandle implements AudioEvent {
        AudioHandle(final ClipEventBase event, final int index) {
            super(event, index, true);
        }

        @Override
        public double getStart() {
            return ((ClipEventBase) getElement()).toAbsoluteTime(0, getElement().getClipOwner());
        }

        @Override
        public Hittable getOwner() {
            return (ClipEventBase) getElement();
        }
    }

    /** The event as the owner of its audio event: its positions snap to the values of its clip. */
    @Override
    public Object getValueSource() {
        return getClipOwner();
    }

    @Override
    public Object toHit(int index, boolean expanded) {
        return this;
    }

    /** The event is its own selectable item. */
    @Override
    public Object createItem(int index, boolean select) {
        return this;
    }

    @Override
    public Object createMarker(int index, boolean select) {
        return this;
    }

    /** The event when it overlaps the range, else null. */
    @Override
    public Object matches(double position, double length) {
        return position < getEnd() && position + length > getStart() ? this : null;
    }

    /**
     * Sets the event's gain envelope (its one curve) from the times and values: relative times
     * count from the event start, others are absolute; the offset shifts them.
     */
    @Override
    public void setCurve(String name, double[] times, double[] values, double[] scales, boolean relative, double offset) {
        final double[] positions = new double[times.length];
        for (int i = 0; i < times.length; i++) {
            positions[i] = (relative ? times[i] : times[i] - getStart()) + offset;
        }
        setEnvelopePoints(positions, values);
    }

    @Override
    public void setCurve(String name, double[] times, double[] values, double[] scales, boolean relative, double offset, List notes) {
        setCurve(name, times, values, scales, relative, offset);
    }

    @Override
    public void setPropertyValuesUndoable(String name, double[] times, double[] values, double[] scales, boolean relative, double offset) {
        beginEdit(name);
        try {
            setCurve(name, times, values, scales, relative, offset);
        } finally {
            endEdit();
        }
    }

    @Override
    public void setPropertyValuesWith(String name, double[] times, double[] values, double[] scales, boolean relative, double offset, EditHandler handler) {
        setCurve(name, times, values, scales, relative, offset);
        handler.updateItems(java.util.Collections.singletonList(this));
    }

    // --- the event as a ClipElement: what the clip event serializer, lanes and note handles read ---

    private final ElementExpressionCurves expressionCurves = new ElementExpressionCurves();
    private final java.util.Map<String, Double> expressionValues = new java.util.HashMap<>();
    private boolean active = true;
    private double velocity = 1.0;

    /** The content the event plays (ParameterHost's answer; the clip editor is getClipOwner). */
    @Override
    public ClipContent getClip() {
        return FadeItem.super.getClip();
    }

    /** The clip editor the event lies in, or null outside one. */
    @Override
    public ClipEditorBase getClipOwner() {
        return findAncestor(ClipEditorBase.class);
    }

    /** The device the event lies on, or null outside one. */
    @Override
    public DeviceBase asDeviceBase() {
        return findAncestor(DeviceBase.class);
    }

    /** The event's id as a target: its index in its lane. */
    @Override
    public int getId() {
        return getIndex();
    }

    /** The lane the event goes to when none is given: its own lane's index. */
    @Override
    public int getDefaultTrack() {
        return getLaneIndex();
    }

    @Override
    public double getSortKey() {
        return getPosition();
    }

    /** An event that is not active is muted: it plays and writes nothing. */
    @Override
    public boolean isMuted() {
        return !active;
    }

    /** An audio event is no note. */
    @Override
    public boolean isNote() {
        return false;
    }

    @Override
    public void setActive(final boolean active) {
        if (active != this.active) {
            this.active = active;
            onChange();
        }
    }

    /** Moves the start, keeping the length. */
    @Override
    public void setStart(final double start) {
        updatePosition(start);
    }

    /** Moves the end, keeping the start. */
    @Override
    public void setEnd(final double end) {
        clampLength(end - getStart());
    }

    @Override
    public double getEndTime() {
        return getEnd();
    }

    @Override
    public void setEndTime(final double endTime) {
        setEnd(endTime);
    }

    /** The lane (container) the event lies in. */
    @Override
    public Object getOwnerLane() {
        return getWarpContainer();
    }

    @Override
    public Lane getLaneRef() {
        return container;
    }

    /** Puts the event in the lane, when that lane holds clip events; any other lane leaves it in none. */
    @Override
    public void attachTo(final Lane lane) {
        attachTo(lane instanceof ClipContainerBase ? (ClipContainerBase) lane : null);
    }

    @Override
    public void relinkTo(final Lane lane) {
        attachTo(lane);
    }

    /** The event's slot is its lane's index, its voice its channel, its note key its pitch. */
    @Override
    public int getSlot() {
        return getLaneIndex();
    }

    @Override
    public int getVoice() {
        return getChannel();
    }

    @Override
    public int getNoteKey() {
        return getPitch();
    }

    @Override
    public double getVelocity() {
        return velocity;
    }

    @Override
    public void setVelocity(final double velocity) {
        this.velocity = velocity;
    }

    /** The value of the named expression set on the event (0 while none is set). */
    @Override
    public double getExpression(final String name) {
        final Double value = expressionValues.get(name);
        return value != null ? value : 0.0;
    }

    @Override
    public void setExpression(final String name, final double value) {
        expressionValues.put(name, value);
    }

    /** The event's expression curves, by name. */
    @Override
    public ExpressionCurves getCurves() {
        return expressionCurves;
    }

    @Override
    public ExpressionCurves getExpressions() {
        return expressionCurves;
    }

    @Override
    public ClipElement copy() {
        return duplicate();
    }

    /** The note handle of the event for the variant (a new handle on each call). */
    @Override
    public NoteHandle getNoteRef(final int variant, final boolean create) {
        return NoteHandle.of(this, variant, false);
    }

    /** The item that stands for the event in the selection: the event when the selection holds it, else its handle. */
    @Override
    public Object resolveWith(final int variant, final java.util.Collection selection) {
        return selection != null && selection.contains(this) ? this : getNoteRef(variant, false);
    }

    /** Moves the start to start, keeping the end, within the lane. */
    @Override
    public void stretchToRange(final double start, final boolean keepEnd, final TempoMap tempoMap, final double oldStart,
            final int mode, final Lane lane) {
        resizeStartWithin(start, keepEnd, tempoMap, oldStart, mode, lane instanceof ClipContainerBase ? (ClipContainerBase) lane : null);
    }
}
