package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets a named expression of the notes that start at given times of a clip, one value per time;
 * repeated calls update the running edit.
 */
public class ExpressionArray extends CommandHolder {
    private final ClipEditorBase owner;
    private final String expressionName;
    private double[] times;
    private double[] values;
    private final List<ClipElement> notes = new ArrayList<>();
    private final List<Double> oldValues = new ArrayList<>();

    public ExpressionArray(final ClipEditorBase owner, final String expressionName, final double[] times,
        final double[] values) {
        super(owner.getProject());
        this.owner = owner;
        this.expressionName = expressionName;
        this.times = times;
        this.values = values;
    }

    /** Takes new times and values and applies them in place of the running ones. */
    public void update(final double[] times, final double[] values) {
        revert();
        this.times = times;
        this.values = values;
        perform();
    }

    @Override
    public void perform() {
        this.notes.clear();
        this.oldValues.clear();
        for (int i = 0; i < this.times.length && i < this.values.length; i++) {
            for (final ClipElement note : (List<ClipElement>) this.owner.getClip().getEventsInRange(this.times[i], this.times[i])) {
                this.notes.add(note);
                this.oldValues.add(note.getExpression(this.expressionName));
                note.setExpression(this.expressionName, this.values[i]);
            }
        }
    }

    @Override
    public void revert() {
        for (int i = this.notes.size() - 1; i >= 0; i--) {
            this.notes.get(i).setExpression(this.expressionName, this.oldValues.get(i));
        }
    }
}
