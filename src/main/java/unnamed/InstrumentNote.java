package unnamed;

/**
 * A note of an instrument clip: when it starts and ends in beats, its key and channel, and how hard
 * it is struck and released. A note drawn on screen also has a position, size and opacity. As the
 * note editors see it (a Note, the item of a note marker) it lies on the row of its key, in the
 * clip that holds it, and is played by the clip's track; its marker is what hits, selections and
 * the note clipboards hold.
 */
public class InstrumentNote extends NoteOrClipEvent implements Note, NoteMarkerItem, EventItem {

    private double startTime;
    private double endTime;
    private int key;
    private int channel;
    private double velocity = 1.0;
    private double releaseVelocity = 0.5;
    private double posX;
    private double posY;
    private double size;
    private double opacity = 1.0;

    protected InstrumentNote() {
    }

    /**
     * A note from start to end in beats, struck with the velocity (0 to 1); its creation is
     * finished, so it is valid until it is disposed.
     */
    public static InstrumentNote create(double startTime, double endTime, float velocity) {
        final InstrumentNote note = new InstrumentNote();
        note.startTime = startTime;
        note.endTime = Math.max(startTime, endTime);
        note.velocity = velocity;
        note.finishCreation();
        return note;
    }

    /**
     * A note drawn at the position.
     */
    public static InstrumentNote create(double posX, double posY) {
        final InstrumentNote note = new InstrumentNote();
        note.posX = posX;
        note.posY = posY;
        return note;
    }

    /**
     * A note starting at the time and lasting the duration, both in beats.
     */
    public static InstrumentNote of(double startTime, double duration) {
        return create(startTime, startTime + duration, 1.0f);
    }

    /**
     * Reads when the note starts and ends, its key and channel, and how hard it is struck and
     * released; a key outside the 128 keys is refused.
     */
    @Override
    public void readFrom(final com.drarovan.ramona.serial.DocumentReader reader) throws com.drarovan.base.serial.InvalidDocumentException {
        startTime = reader.readDouble("start", startTime);
        endTime = Math.max(startTime, reader.readDouble("end", endTime));
        key = reader.readInt("key", key);
        if (key < 0 || key > 127) {
            throw new com.drarovan.base.serial.InvalidDocumentException("Key " + key + " of a note is not one of the 128");
        }
        channel = reader.readInt("channel", channel);
        velocity = reader.readDouble("velocity", velocity);
        releaseVelocity = reader.readDouble("release_velocity", releaseVelocity);
    }

    @Override
    public void write(final com.drarovan.ramona.serial.DocumentWriter writer) throws com.drarovan.base.io.WriteException {
        super.write(writer);
        writer.write("start", Double.valueOf(startTime));
        writer.write("end", Double.valueOf(endTime));
        writer.write("key", Integer.valueOf(key));
        writer.write("channel", Integer.valueOf(channel));
        writer.write("velocity", Double.valueOf(velocity));
        writer.write("release_velocity", Double.valueOf(releaseVelocity));
    }

    public double getStartTime() {
        return startTime;
    }

    public double getEndTime() {
        return endTime;
    }

    public double getDuration() {
        return endTime - startTime;
    }

    /** Moves the note to start and end at the times in beats (its end never before its start). */
    public void setTimes(double startTime, double endTime) {
        this.startTime = startTime;
        this.endTime = Math.max(startTime, endTime);
    }

    public int getKey() {
        return key;
    }

    /** Same as {@link #getKey}. */
    public int getPitch() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public double getVelocity() {
        return velocity;
    }

    public double getReleaseVelocity() {
        return releaseVelocity;
    }

    /**
     * The note as a sink hears it: the note itself for variant 0, otherwise a copy on the channel
     * of that number. Legacy clips store notes without release velocity.
     */
    public InstrumentNote getVariant(int index, boolean legacy) {
        if (index == 0 && !legacy) {
            return this;
        }
        final InstrumentNote copy = create(startTime, endTime, (float) velocity);
        copy.key = key;
        copy.channel = index == 0 ? channel : index;
        copy.releaseVelocity = legacy ? 0.0 : releaseVelocity;
        return copy;
    }

    public double getPosX() {
        return posX;
    }

    public void setPosX(double posX) {
        this.posX = posX;
    }

    public double getPosY() {
        return posY;
    }

    public void setPosY(double posY) {
        this.posY = posY;
    }

    public double getSize() {
        return size;
    }

    public void setSize(double size) {
        this.size = size;
    }

    public double getOpacity() {
        return opacity;
    }

    public void setOpacity(double opacity) {
        this.opacity = opacity;
    }

    // The note as the note editors see it

    private InstrumentNoteMarker marker;

    /** The marker of the note: what a hit on it, a selection and the note clipboards hold. */
    public InstrumentNoteMarker getMarker() {
        if (marker == null) {
            marker = new InstrumentNoteMarker(this);
        }
        return marker;
    }

    /** The clip the note lies in, or null while it is in none. */
    public NoteClip getClip() {
        return findAncestor(NoteClip.class);
    }

    /** The note target that plays the note: the track of its clip, or null. */
    @Override
    public MidiNoteTarget getTarget() {
        return findAncestor(MidiNoteTarget.class);
    }

    @Override
    public MidiNoteTarget getNoteTarget() {
        return getTarget();
    }

    @Override
    public MidiNoteTarget getDestination() {
        return getTarget();
    }

    @Override
    public MidiNoteTarget getSequence() {
        return getTarget();
    }

    /** Whether the marker marks this note. */
    @Override
    public boolean matches(final SelectionMarker marker) {
        return isMarkedBy(marker);
    }

    @Override
    public boolean isMarkedBy(final SelectionMarker marker) {
        return marker == this.marker && marker != null;
    }

    /** The note's name: its key as a pitch name (C3 is key 60). */
    @Override
    public String getText() {
        return NoteNames.getInstance().format(key, false);
    }

    /** How loud the note is: its velocity. */
    @Override
    public double getLevel() {
        return velocity;
    }

    @Override
    public void setVelocity(final double velocity) {
        this.velocity = velocity;
    }

    /** The note's gain: the value of its gain expression, full gain while it has none. */
    @Override
    public double getGain() {
        final double[][] gain = expressions.get(ExpressionType.GAIN.getName());
        return gain != null && gain.length > 0 ? gain[0][1] : 1.0;
    }

    /**
     * The points of the note's curve of the kind, at their times in the clip, as the note
     * expression lanes draw them: while the note has no such curve, one point at its start with
     * the note's value of the kind (its gain for the gain, else none).
     */
    public java.util.List<NoteExpressionPoint> getExpressionPoints(final ExpressionType kind, final Track2 track) {
        final double[][] curve = expressions.get(kind.getName());
        final java.util.List<NoteExpressionPoint> points = new java.util.ArrayList<>();
        if (curve == null || curve.length == 0) {
            points.add(new NoteExpressionPoint(this, track, kind, 0, startTime, kind == ExpressionType.GAIN ? getGain() : 0.0));
        } else {
            for (int i = 0; i < curve.length; i++) {
                points.add(new NoteExpressionPoint(this, track, kind, i, startTime + curve[i][0], curve[i][1]));
            }
        }
        return points;
    }

    /** The voice the note plays on: its channel. */
    @Override
    public int getVoice() {
        return channel;
    }

    @Override
    public int getKeyIndex() {
        return key;
    }

    /** The row the note lies on: its key. */
    @Override
    public int getLaneIndex() {
        return key;
    }

    @Override
    public int getNoteIndex() {
        return key;
    }

    @Override
    public double getStart() {
        return startTime;
    }

    @Override
    public double getEnd() {
        return endTime;
    }

    @Override
    public double getTime() {
        return startTime;
    }

    @Override
    public boolean isMuted() {
        return !isEnabled();
    }

    @Override
    public boolean isHidden() {
        return false;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public double getLength() {
        return getDuration();
    }

    @Override
    public double getSpan() {
        return getDuration();
    }

    @Override
    public double getVisibleLength() {
        return getDuration();
    }

    @Override
    public boolean isEmpty() {
        return endTime <= startTime;
    }

    /** The note when it sounds at some time of the position and length, else null. */
    @Override
    public Object matches(final double position, final double length) {
        return startTime <= position + length && endTime >= position ? this : null;
    }

    @Override
    public Object unwrap() {
        return this;
    }

    /** The content of the clip the note lies in. */
    @Override
    public Object getContent() {
        final NoteClip clip = getClip();
        return clip != null ? clip.getContent() : null;
    }

    /** The note's place among the notes of its lane. */
    @Override
    public int getIndex() {
        final Lane lane = findAncestor(Lane.class);
        return lane != null ? lane.getElements().indexOf(this) : -1;
    }

    /** A note starts where it lies: no offset into it. */
    @Override
    public double getOffset() {
        return 0.0;
    }

    @Override
    public double getLaneOffset() {
        return 0.0;
    }

    /** The lane of the clip that holds the note (the lane of its key and channel). */
    @Override
    public Object getLane() {
        return findAncestor(Lane.class);
    }

    /** A note is painted in the clip that holds it. */
    @Override
    public boolean accepts(final PaintTarget target) {
        return target != null && target == getClip();
    }

    /** The value the note ends on: its velocity, which it keeps. */
    @Override
    public double getEndValue() {
        return velocity;
    }

    /** The step of the note's value: one key. */
    @Override
    public double getStep() {
        return 1.0;
    }

    @Override
    public boolean isFiltered() {
        return false;
    }

    @Override
    public boolean isLeftHandle() {
        return false;
    }

    @Override
    public boolean isPlaceholder() {
        return false;
    }

    @Override
    public boolean supportsTension() {
        return false;
    }

    @Override
    public ItemAction getAction() {
        return null;
    }

    /** The note's times are the clip's beats: no mapping of its own. */
    @Override
    public Object getTimeMapper() {
        return null;
    }

    /** The note's facets: the note, or an object it lies in (its lane, clip, track, project). */
    @Override
    public Object getFacet(final Class type) {
        return type.isInstance(this) ? this : findAncestor(type);
    }

    /** The key of a hit on the note: its marker. */
    @Override
    public com.drarovan.ramona.core.Context2 keyFor(final int index, final boolean alternate) {
        return getMarker();
    }

    @Override
    public Object toHit(final int index, final boolean expanded) {
        return getMarker();
    }

    /** A hit on the note, in its clip or among the clip's items, is its marker. */
    @Override
    public Object toHit(final PaintTarget clip, final int index, final int depth) {
        return getMarker();
    }

    @Override
    public Object toHit(final ClipItem items, final ItemFilter category, final PaintTarget target, final int index,
            final int depth) {
        return getMarker();
    }

    /** The event container the note lies in, or null (a clip's lanes hold their notes as rows of keys). */
    @Override
    public EventContainer getContainer() {
        return findAncestor(EventContainer.class);
    }

    @Override
    public Object createItem(final int index, final boolean select) {
        return getMarker();
    }

    @Override
    public Object createMarker(final int index, final boolean select) {
        return getMarker();
    }

    @Override
    public Object getEvent() {
        return this;
    }

    /** The note's expressions (gain, pan and the others) by name: each a curve of points {time in the note, value}. */
    private java.util.Map<String, double[][]> expressions = new java.util.HashMap<>();

    /**
     * Sets the curve of the named expression: its points at the times (in the note when relative,
     * else in the clip), moved by the offset, with the values.
     */
    @Override
    public void setCurve(final String name, final double[] times, final double[] values, final double[] scales,
            final boolean relative, final double offset) {
        final double[][] points = new double[times.length][];
        for (int i = 0; i < times.length; i++) {
            points[i] = new double[] {(relative ? times[i] : times[i] - startTime) + offset, values[i]};
        }
        expressions.put(name, points);
    }

    /** The curve is the note's (the notes given are the edit's selection). */
    @Override
    public void setCurve(final String name, final double[] times, final double[] values, final double[] scales,
            final boolean relative, final double offset, final java.util.List notes) {
        setCurve(name, times, values, scales, relative, offset);
    }

    /** Sets the curve as one undo step of the note's clip. */
    @Override
    public void setPropertyValuesUndoable(final String name, final double[] times, final double[] values,
            final double[] scales, final boolean relative, final double offset) {
        final NoteClip clip = getClip();
        if (clip != null) {
            clip.beginUndoStep("Change Note Expression");
        }
        setCurve(name, times, values, scales, relative, offset);
        if (clip != null) {
            clip.commitChanges();
        }
    }

    /** Sets the curve, and the edit handler takes the changed note. */
    @Override
    public void setPropertyValuesWith(final String name, final double[] times, final double[] values,
            final double[] scales, final boolean relative, final double offset, final EditHandler handler) {
        setCurve(name, times, values, scales, relative, offset);
        handler.updateItems(java.util.Collections.singletonList(this));
    }

    /** The note's expression curves, as an undo step keeps them. */
    java.util.Map<String, double[][]> getExpressionCurves() {
        return new java.util.HashMap<>(expressions);
    }

    void setExpressionCurves(final java.util.Map<String, double[][]> curves) {
        expressions = new java.util.HashMap<>(curves);
    }
}
