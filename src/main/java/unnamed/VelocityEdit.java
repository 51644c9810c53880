package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets the velocity of the notes of a channel and key at a time of a clip; while a velocity drag
 * goes on, the running edit takes each new value instead of adding another undo step.
 */
public class VelocityEdit extends CommandHolder {
    private final AbstractLaneContainer clip;
    private double time;
    private double velocity;
    private int channel;
    private int key;
    private float value;
    private final List<ClipElement> notes = new ArrayList<>();
    private final List<Double> oldValues = new ArrayList<>();

    public VelocityEdit(final double time, final double velocity, final int channel, final int key, final float value,
        final AbstractLaneContainer clip) {
        super(clip.getProject());
        this.clip = clip;
        this.time = time;
        this.velocity = velocity;
        this.channel = channel;
        this.key = key;
        this.value = value;
    }

    /** Takes the next value of the drag and applies it. */
    public void update(final double time, final double velocity, final int channel, final int key, final float value) {
        revert();
        this.time = time;
        this.velocity = velocity;
        this.channel = channel;
        this.key = key;
        this.value = value;
        perform();
    }

    public double getVelocity() {
        return this.velocity;
    }

    @Override
    public void perform() {
        this.notes.clear();
        this.oldValues.clear();
        for (final ClipElement note : (List<ClipElement>) this.clip.getEventsInRange(this.time, this.time)) {
            if (note.getChannel() == this.channel && note.getNoteKey() == this.key) {
                this.notes.add(note);
                this.oldValues.add(note.getVelocity());
                note.setVelocity(this.value);
            }
        }
    }

    @Override
    public void revert() {
        for (int i = 0; i < this.notes.size(); i++) {
            this.notes.get(i).setVelocity(this.oldValues.get(i));
        }
    }
}
