package unnamed;

/**
 * Base of the sources of timed values, set up in two steps.
 */
public abstract class TimedSourceBase {
  private boolean based;
  private boolean finished;
  private MidiNoteTarget effect;
  private ClipItem clipItem;
  private StatefulValue statefulValue;

  /** The first set-up step: the device the values are for, the clip they come from, and their value. */
  protected void initializeTimedSourceBase(final MidiNoteTarget effect, final ClipItem clipItem,
      final StatefulValue statefulValue) {
    this.effect = effect;
    this.clipItem = clipItem;
    this.statefulValue = statefulValue;
  }

  public MidiNoteTarget getEffect() {
    return effect;
  }

  public ClipItem getClipItem() {
    return clipItem;
  }

  protected void initTimedSourceBase() {
    based = true;
  }

  protected void finishInit() {
    finished = true;
  }

  /** True once both set-up steps ran. */
  public boolean isValid() {
    return based && finished;
  }
}
