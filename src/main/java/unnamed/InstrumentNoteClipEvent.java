package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A clip of instrument notes as an event of a track: its own settings (muted, selected, key,
 * channel, velocity, gain, pan, chance, transpose, repeats, colour), its loop, the values it takes
 * over time, and the note edits that NoteEventCommands dispatches to it.
 */
public class InstrumentNoteClipEvent extends ClipEditorBase {
    private boolean muted;
    private boolean selected;
    private int index = -1;
    private int key = 60;
    private int channel;
    private double releaseVelocity = 0.5;
    private Color3 color;
    private double chance = 1.0;
    private int transpose;
    private int repeatCount;
    private double gain = 1.0;
    private double pan;
    private final TreeMap<Double, Object> values = new TreeMap<>();

    public InstrumentNoteClipEvent() {
    }

    private double velocity = 1.0;

    public double getVelocityRaw() {
        return velocity;
    }

    public void setVelocityValue(double velocity) {
        this.velocity = velocity;
    }

    @Override
    public LaneModel getTrackType() {
        return LaneModel.INSTRUMENT;
    }

    @Override
    public EntryKey getTrackInfo() {
        return EntryKey.INSTRUMENT;
    }

    @Override
    public int getNoteCount() {
        return getNotes().size();
    }

    /** The notes of the clip, in time order. */
    public List getNotes() {
        final AbstractLaneContainer clip = getClip();
        return clip != null ? clip.getAllItems() : Collections.emptyList();
    }

    /** The notes of the clip while the clip is selected. */
    public List getSelectedNotes() {
        return this.selected ? getNotes() : Collections.emptyList();
    }

    /** The clip as the editor sees it. */
    public InstrumentNoteClipEvent getForEditor(final int variant, final ClipEditorBase editor) {
        return this;
    }

    /** The timeline of the clip's notes. */
    public AbstractLaneContainer getNoteTimeline() {
        return getClip();
    }

    public void refresh() {
        onClipChanged();
    }

    public void updateAt(final double time, final boolean start, final boolean end) {
        onClipChanged();
    }

    // The clip's own settings

    public boolean isMuted() {
        return this.muted;
    }

    public void setMuted(final Boolean muted) {
        this.muted = Boolean.TRUE.equals(muted);
    }

    public void setSelected(final boolean selected) {
        this.selected = selected;
    }

    public void deselect() {
        setSelected(false);
    }

    public int getIndex() {
        return this.index;
    }

    public void setIndex(final int index) {
        this.index = index;
    }

    public double getStart() {
        return getStartTime();
    }

    public double getEnd() {
        return getEndTime();
    }

    public double getDuration() {
        return getEndTime() - getStartTime();
    }

    public double getLoopStart() {
        return this.loopOffset;
    }

    public double getLoopLength() {
        return getDuration();
    }

    public int getKey() {
        return this.key;
    }

    public int getChannel() {
        return this.channel;
    }

    public double getVelocity() {
        return getVelocityRaw();
    }

    public void setVelocity(final double velocity) {
        setVelocityValue(velocity);
    }

    public double getReleaseVelocity() {
        return this.releaseVelocity;
    }

    public Color3 getColor() {
        return this.color;
    }

    public double getChance() {
        return this.chance;
    }

    public int getTranspose() {
        return this.transpose;
    }

    public int getRepeatCount() {
        return this.repeatCount;
    }

    public double getGain() {
        return this.gain;
    }

    public double getPan() {
        return this.pan;
    }

    /** Sets the clip's settings back to their defaults. */
    public void resetState() {
        this.muted = false;
        this.selected = false;
        this.releaseVelocity = 0.5;
        this.chance = 1.0;
        this.transpose = 0;
        this.repeatCount = 0;
        this.gain = 1.0;
        this.pan = 0.0;
        setVelocityValue(1.0);
        this.values.clear();
    }

    /** Sets the value the clip takes from the time on. */
    public void setValueAt(final double time, final Object value) {
        this.values.put(time, value);
    }

    /** The value the clip takes at the time, or null before the first one set. */
    public Object getValueAt(final double time) {
        final Map.Entry<Double, Object> entry = this.values.floorEntry(time);
        return entry != null ? entry.getValue() : null;
    }

    // Where automation can go

    public boolean canDropAt(final Locator locator) {
        return isEditable() && locator != null;
    }

    public boolean canDropIn(final Locator locator, final PresetCollection mode) {
        return canDropAt(locator);
    }

    public boolean canPasteAt(final Locator locator) {
        return canDropAt(locator);
    }

    public boolean canPasteIn(final Locator locator, final PresetCollection mode) {
        return canDropAt(locator);
    }

    public boolean canMoveAt(final Locator locator) {
        return canDropAt(locator);
    }

    public boolean canMoveIn(final Locator locator, final PresetCollection mode) {
        return canDropAt(locator);
    }

    public boolean canCopyIn(final Locator locator, final PresetCollection mode) {
        return canDropAt(locator);
    }

    /** The lane of the clip that automates the target, or null. */
    public Lane findTarget(final ModulationTarget target, final PresetCollection mode) {
        final AbstractLaneContainer clip = getClip();
        if (clip == null || target == null) {
            return null;
        }
        for (final Lane lane : clip.getLanes()) {
            if (lane.getTargetObject() == target && (mode == null || mode == lane.getMode())) {
                return lane;
            }
        }
        return null;
    }

    public Lane findIn(final Locator locator, final PresetCollection mode) {
        return locator != null ? findTarget(locator.getModulationTarget(), mode) : null;
    }

    public Lane findAt(final Locator locator) {
        return findIn(locator, null);
    }

    /** The lane of the locator's target; a new lane when there is none and create is set. */
    public Lane findOrCreateIn(final Locator locator, final PresetCollection mode, final boolean create) {
        final Lane lane = findIn(locator, mode);
        if (lane != null || !create || getClip() == null) {
            return lane;
        }
        return getClip().findOrCreateLane(0, getClip().getPrimaryLaneCount(), true);
    }

    /** Copies (or moves) the automation of the locator's parameter within this clip. */
    public void copyOrMoveIn(final boolean copy, final Locator locator, final PresetCollection mode) {
        copyAutomationFrom(locator, this, locator, copy);
    }

    /** Copies (or moves) the automation of a parameter of the source clip to a parameter of this one. */
    public void moveBetween(final Locator from, final ClipEditorBase source, final Locator to, final boolean copy) {
        copyAutomationFrom(to, source, from, copy);
    }

    // Note edits

    public void addDefaultNote(final double start, final double length, final int key, final int channel) {
        insertNote(start, start + length, key, channel, (float) getVelocityRaw(), null);
    }

    public void addNote(final double start, final double end, final int key, final int channel, final float velocity) {
        insertNote(start, end, key, channel, velocity, null);
    }

    public void addNoteToSink(final double start, final double end, final int key, final int channel, final float velocity,
        final RenderSink sink) {
        insertNote(start, end, key, channel, velocity, sink);
    }

    /** Inserts a note of the key and channel from start to end; returns the clip. */
    public InstrumentNoteClipEvent insertNote(final int key, final int channel, final double start, final double end,
        final double velocity) {
        insertNote(start, end, key, channel, (float) velocity, null);
        return this;
    }

    public void renderNote(final InstrumentNote note, final RenderSink sink, final int primary, final int secondary) {
        addNote(note, sink, primary, secondary);
    }

    /** Adds the notes to the clip at their lanes. */
    public void pasteNotes(final List notes, final NoteContainer source, final double beat, final double offset,
        final int primary, final int secondary, final boolean absolute, final boolean local, final RenderSink sink,
        final double scale, final double topLevel, final Object map) {
        for (final Object note : notes) {
            if (note instanceof InstrumentNote) {
                addNote((InstrumentNote) note, sink, primary, secondary);
            }
        }
    }

    public void pasteNotesExtended(final List notes, final NoteContainer source, final double beat, final double offset,
        final int primary, final int secondary, final boolean absolute, final boolean local, final boolean translate,
        final RenderSink sink, final double scale, final double topLevel, final Object map) {
        pasteNotes(notes, source, beat, offset, primary, secondary, absolute, local, sink, scale, topLevel, map);
    }

    /** Moves the note to the time plus offset, keeping its length. */
    public void moveNote(final double time, final boolean snap, final Object note, final double offset, final int lane) {
        if (note instanceof ClipElement) {
            final ClipElement element = (ClipElement) note;
            final double length = element.getEnd() - element.getStart();
            element.setStart(time + offset);
            element.setEnd(time + offset + length);
        }
    }

    /** Moves the notes by dt into the lane. */
    public void dragNotes(final List notes, final Lane lane, final double dt, final double dy, final double origin,
        final AbstractNoteEditor editor, final double scale, final boolean snap) {
        for (final Object note : notes) {
            if (note instanceof ClipElement) {
                final ClipElement element = (ClipElement) note;
                moveNote(element.getStart(), snap, element, dt, lane != null ? lane.getIndex() : -1);
                if (lane != null && element.getLaneRef() != lane) {
                    final Lane old = element.getLaneRef();
                    if (old != null) {
                        old.removeElement(element);
                    }
                    lane.insertElement(element);
                }
            }
        }
    }

    /** Moves copies of the notes by dt into the lane, leaving the notes. */
    public void dragNotesCopy(final List notes, final Lane lane, final double dt, final double dy, final double origin,
        final AbstractNoteEditor editor, final double scale, final boolean snap) {
        final List copies = new ArrayList();
        for (final Object note : notes) {
            if (note instanceof ClipElement) {
                final ClipElement copy = ((ClipElement) note).copy();
                if (lane != null) {
                    lane.insertElement(copy);
                }
                copies.add(copy);
            }
        }
        dragNotes(copies, null, dt, dy, origin, editor, scale, snap);
    }

    /** Applies an edit context; the clip is refreshed after it. */
    public void applyContext(final Object context, final boolean refresh) {
        if (refresh) {
            onClipChanged();
        }
    }

    public void applyExpressionCurve(final String name, final double[] times, final double[] values, final double[] curves,
        final boolean translate, final double value, final RenderSink sink) {
        insertNoteExpressions(name, times, values, curves, translate, value, sink);
    }

    public void setExpressionCurve(final String name, final double[] times, final double[] values, final double[] curves,
        final boolean relative, final double indexOffset) {
        setNoteExpressions(name, times, values, curves, relative, indexOffset);
    }
}
