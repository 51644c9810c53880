/*
 * Drives an 8x8 pad grid as two areas. Rows 0-5 show the sequencer's steps with the playhead, and
 * rows 6-7 form a one-octave keyboard colored by root and scale. A step pad loads that step's
 * sequence from Sequencer and plays it, and a key pad sets the root note and replays the current
 * sequence. Playback plays the first note at once, then chains host-scheduled tasks that each play
 * the next position half a beat later.
 */
package unnamed;

import com.drarovan.extension.controller.api.ControllerHost;

public class ChromaticPadLayer extends PadLayer {

  /**
   * Semitone offsets indexed by col + row * 8. The first row holds 0, 2, 4, 5, 7, 9, 11 and 12,
   * and the second holds 1, 3, 6, 8 and 10 in between, laid out like black keys over white ones,
   * with -1 where no key sits.
   */
  private final static int[] NOTE_MAP = {
      0, 2, 4, 5, 7, 9, 11, 12,
      -1, 1, 3, -1, 6, 8, 10, -1

  };
  private static final PadColor ROOT_COLOR = PadColor.of(11, 100, 63);
  private static final PadColor IN_SCALE_COLOR = PadColor.of(255, 240, 240);
  private static final PadColor OUT_OF_SCALE_COLOR = PadColor.of(40, 40, 40);
  private static final PadColor PLAYHEAD_COLOR = PadColor.of(50, 167, 202);
  private static final PadColor STEP_COLOR = PadColor.of(PLAYHEAD_COLOR, 0.2f);

  ChromaticPadLayer(LayerContext context) {
    super(context);
  }

  @Override
  protected void clearState() {

  }

  @Override
  public void playNextNote() {
    // Repaints the keyboard and the step grid before stopping all eight columns.
    paintNoteColors();
    paintGridBackground();
    for (int col = 0; col < 8; col++) {
      context.getColumn(col).stop();
    }
  }

  private void paintNoteColors() {
    final NoteSequence sequence = context.getSequence();
    for (int col = 0; col < 8; col++) {
      for (int row = 0; row < 2; row++) {
        final int noteIndex = col + row * 8;
        final int noteValue = NOTE_MAP[noteIndex];
        if (noteValue == -1) {
          // No key
          context.getPad(col, 6 + row).turnOff();
        } else {
          // Compares pitch classes, so offset 12 also lights as root when the root is 0.
          if (noteValue % 12 == context.getRootNote()) {
            context.getPad(col, 6 + row).setColor(ROOT_COLOR);
          } else if (sequence.isInScale(context.getRootNote(), noteValue)) {
            context.getPad(col, 6 + row).setColor(IN_SCALE_COLOR);
          } else {
            context.getPad(col, 6 + row).setColor(OUT_OF_SCALE_COLOR);
          }
        }
      }
    }
  }

  private void paintGridBackground() {
    final int gridSize = Sequencer.get().getLength();
    final int position = context.getSequence().getPosition();
    for (int col = 0; col < 8; col++) {
      for (int row = 0; row < 6; row++) {
        // Step rows are painted from pad row 5 upward, so step 0 sits at pad (0, 5) and step 40 at
        // pad (0, 0); steps at or past the sequencer length stay dark.
        final PadButton pad = context.getPad(col, 5 - row);
        final int stepIndex = col + row * 8;
        if (stepIndex >= gridSize) {
          pad.turnOff();
        } else if (position == stepIndex) {
          pad.setColor(PLAYHEAD_COLOR);
        } else {
          pad.setColor(STEP_COLOR);
        }
      }
    }
  }

  @Override
  public void onPad(int x, int y, int velocity) {
    if (y < 6) {
      // Inverts the painting order: pad (2, 5) plays step 2 and pad (2, 0) plays step 42.
      playStep(x + (5 - y) * 8);
    } else {
      // Pad (3, 7) reads index 11, which is -1, so selectNote ignores it.
      selectNote(NOTE_MAP[x + 8 * (y - 6)]);
    }
  }

  private void playStep(int step) {
    final NoteSequence sequence = Sequencer.get().getSequence(step);
    // An empty step leaves the current sequence and playback untouched.
    if (sequence == null) {
      return;
    }
    context.setSequence(sequence);
    playScheduledNote(0);
  }

  private void playScheduledNote(int currentSequencePosition) {
    final NoteSequence sequence = context.getSequence();
    // Ends the chain once the position passes getSize; positions 0 through getSize are played.
    if (currentSequencePosition > sequence.getSize()) {
      return;
    }
    final int noteValue = sequence.noteAt(context.getRootNote(), 6, currentSequencePosition);
    // play right away
    context.getMidiOut().playNote(noteValue, 100);
    // if the next sequence position is still in bounds, schedule another note playback
    if (currentSequencePosition + 1 <= sequence.getSize()) {
      final double tempo = context.getTransport().tempo().value().getRaw();
      // Half a beat in milliseconds: at tempo 120, (60 / 120) / 2 * 1000 = 250 ms between notes.
      final double scheduleNextAfterMillis = ((60 / tempo) / 2) * 1000;
      ControllerHost host = (ControllerHost) context.getHost();
      // Each task schedules the following one, so a played sequence runs on without the caller
      // holding any state.
      host.scheduleTask(() -> playScheduledNote(currentSequencePosition + 1),
          (long) scheduleNextAfterMillis);
    }

  }

  private void selectNote(int noteValue) {
    if (noteValue < 0) {
      return;
    }
    // Offset 12 folds to root 0, the same as offset 0.
    final int rootNote = noteValue % 12;
    context.setRootNote(rootNote);
    playScheduledNote(0);
  }
}
