package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets a named expression of the notes of a channel and key of a clip; consecutive edits of the
 * same expression only change the value of the running edit.
 */
public class ExpressionEdit extends CommandHolder {
    private final ClipEditorBase owner;
    private final String expressionName;
    private double value;
    private final int channel;
    private final int key;
    private final double time;
    private final List<ClipElement> notes = new ArrayList<>();
    private final List<Double> oldValues = new ArrayList<>();
    private final List<ClipElement> inserted = new ArrayList<>();

    public ExpressionEdit(final ClipEditorBase owner, final String expressionName, final double value,
        final int channel, final int key, final double time) {
        super(owner.getProject());
        this.owner = owner;
        this.expressionName = expressionName;
        this.value = value;
        this.channel = channel;
        this.key = key;
        this.time = time;
    }

    /** Records an element the edit inserted, so reverting removes it again. */
    public void recordEvent(final ClipElement element) {
        this.inserted.add(element);
    }

    public ClipEditorBase owner() {
        return this.owner;
    }

    public String getExpressionName() {
        return this.expressionName;
    }

    /** Applies a new value in place of the running one. */
    public void setValue(final double value) {
        this.value = value;
        for (final ClipElement note : this.notes) {
            note.setExpression(this.expressionName, value);
        }
    }

    @Override
    public void perform() {
        this.notes.clear();
        this.oldValues.clear();
        for (final ClipElement note : (List<ClipElement>) this.owner.getClip().getEventsInRange(this.time, this.time)) {
            if (note.getChannel() == this.channel && note.getNoteKey() == this.key) {
                this.notes.add(note);
                this.oldValues.add(note.getExpression(this.expressionName));
                note.setExpression(this.expressionName, this.value);
            }
        }
    }

    @Override
    public void revert() {
        for (final ClipElement element : this.inserted) {
            final Lane lane = element.getLaneRef();
            if (lane != null) {
                lane.removeElement(element);
            }
        }
        for (int i = 0; i < this.notes.size(); i++) {
            this.notes.get(i).setExpression(this.expressionName, this.oldValues.get(i));
        }
    }
}
