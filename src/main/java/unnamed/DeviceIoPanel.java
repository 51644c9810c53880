package unnamed;

/**
 * The routing panel of a track's input and output section. Its layout mode picks how the input
 * and output choosers are arranged; 6 is the compact arrangement.
 */
public class DeviceIoPanel extends LayoutBox {
  private MidiNoteTarget track;
  private int layoutMode;

  public static DeviceIoPanel create(MidiNoteTarget track) {
    final DeviceIoPanel panel = new DeviceIoPanel();
    panel.track = track;
    return panel;
  }

  protected DeviceIoPanel() {
    super(false, 0L);
  }

  public MidiNoteTarget getTrack() {
    return track;
  }

  public int getLayoutMode() {
    return layoutMode;
  }

  public void setLayoutMode(int layoutMode) {
    if (this.layoutMode != layoutMode) {
      this.layoutMode = layoutMode;
      repaint();
    }
  }
}
