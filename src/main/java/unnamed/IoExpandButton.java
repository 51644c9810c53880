package unnamed;

/**
 * The button of a track's input and output section that shows or hides the track's routing.
 */
public class IoExpandButton extends ToggleButton {
  private MidiNoteTarget track;

  public static IoExpandButton create(MidiNoteTarget track) {
    final IoExpandButton button = new IoExpandButton();
    button.track = track;
    button.setIcon("expand_io.svg");
    return button;
  }

  protected IoExpandButton() {
  }

  public MidiNoteTarget getTrack() {
    return track;
  }
}
