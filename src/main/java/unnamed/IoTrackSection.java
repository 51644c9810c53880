package unnamed;

/**
 * The input and output section of a track header: a button that expands the routing, the device
 * routing panel, and the track header menu button.
 */
public abstract class IoTrackSection extends TrackSection {

  protected IoTrackSection() {
  }

  protected final void initIoSection(MidiNoteTarget track) {
    setTrack(track);
    final IoExpandButton expandIo = IoExpandButton.create(track);
    final DeviceIoPanel deviceIo = DeviceIoPanel.create(track);
    final ToggleButton menu = ToggleButton.create();
    menu.setIcon("track_menu.svg");
    final PaddedBox menuButton = PaddedBox.forNodeDefault(menu);
    setContent(buildLayout(expandIo, deviceIo, menuButton));
    markInitialized();
  }

  /** The three parts in one row: menu button, expand button, then the routing panel. */
  protected Component buildLayout(IoExpandButton expandIo, DeviceIoPanel deviceIo, PaddedBox trackHeaderMenuButton) {
    return LayoutBox.of(3, trackHeaderMenuButton, expandIo, deviceIo);
  }

  public abstract IoTrackSectionDescriptor getIoSectionDescriptor();

  public abstract IoTrackSection asIoSection();
}
