/*
 * Node for one MIDI note number (0 to 127, asserted) on one channel of a note track. It keeps a
 * parent and a pitch-name source, and each may be set only while empty. It shows a label through
 * NameFallback over labelValue: with no pitch name the value is empty, so the label falls back to
 * the note's name.
 */
package unnamed;

import com.drarovan.base.sound.MidiPitchConverter;

public class ParameterNode extends NoteTrackChild implements ParentNode, unnamed.facet.ModelNode, unnamed.facet.TreeItem, unnamed.facet.TimedNode {
    private final int channel;
    private final int note;
    private ParentNode parent;
    private PitchNameEntry labelSource;
    private final SvgIcon labelValue;
    private final LabelBinding labelBinding;
    static final boolean assertionsDisabled;

    public ParameterNode(NoteTrackBase track, int channel, int note, ParentNode parent, PitchNameEntry labelSource) {
        super(track);
        this.labelValue = new SvgIcon("");
        assert assertionsDisabled || Assertions3.require(note >= 0 && note <= 127);
        this.channel = channel;
        this.note = note;
        this.parent = parent;
        this.labelBinding = new NameFallback(this, this.labelValue);
        // Skipping null keeps the label value empty, so the binding shows the note name.
        if (labelSource != null) {
            this.setLabelSource(labelSource);
        }
    }

    @Override
    public int getChannel() {
        return this.channel;
    }

    @Override
    public int getNote() {
        return this.note;
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    public String getDisplayName() {
        // Derives the name from the note number alone; the channel plays no part.
        return MidiPitchConverter.noteName(this.getNote());
    }

    public ParentNode getNoteParent() {
        return this.parent;
    }

    /** The timeline view the node lies in: its note track. */
    public ClipTimelineView getView() {
        return getTrack();
    }

    void setParent(ParentNode parent) {
        // A non-null parent may only replace a null one, while passing null clears the parent, so
        // moving to a new parent takes a null first.
        assert assertionsDisabled || Assertions3.require(parent != null ? this.parent == null : true);
        this.parent = parent;
    }

    void setLabelSource(PitchNameEntry labelSource) {
        assert assertionsDisabled || Assertions3.require(labelSource != null ? this.labelSource == null : true);
        // Same set-once rule as setParent; the pitch name's current name is copied into the label
        // value, and null empties it.
        this.labelSource = labelSource;
        if (labelSource != null) {
            this.labelValue.setValue(labelSource.getName());
        } else {
            this.labelValue.setValue("");
        }
    }

    @Override
    public LabelValue getLabelBinding() {
        return this.labelBinding;
    }

    public LabelValue getLabelProperty() {
        return this.labelValue;
    }

    static {
        assertionsDisabled = !ParameterNode.class.desiredAssertionStatus();
    }

    /** The note event of the lane (its parent); null takes it away. */
    void setNote(NoteEvent event) {
        this.setParent(event);
    }

    /** The pitch name the lane shows; null takes it away. */
    void setPitchName(PitchNameEntry entry) {
        this.setLabelSource(entry);
    }
}
