/*
 * Lays out the input/output header section of an arranger track in one of two shapes, picked by
 * the flag given to create. init stores that flag before initIoSection, and buildLayout reads it.
 */
package unnamed;

public class ArrangerTrackIoSection extends ArrangerTrackIoSectionBase {
  private boolean useCompactLayout;

  public static ArrangerTrackIoSection create(MidiNoteTarget model, boolean useCompactLayout) {
    ArrangerTrackIoSection trackIo = new ArrangerTrackIoSection();
    trackIo.init(model, useCompactLayout);
    trackIo.postInit();
    assert Assertions3.isSealed(trackIo.getLifecycleState());
    return trackIo;
  }

  protected ArrangerTrackIoSection() {
  }

  protected final void init(MidiNoteTarget model, boolean useCompactLayout) {
    this.useCompactLayout = useCompactLayout;
    super.initIoSection(model);
    initCore();
  }

  @Override
  protected Component buildLayout(IoExpandButton expandIo, DeviceIoPanel deviceIo, PaddedBox trackHeaderMenuButton) {
    // All three parts may shrink to zero height in either branch.
    expandIo.setMinimumHeight(Heights.ZERO);
    deviceIo.setMinimumHeight(Heights.ZERO);
    trackHeaderMenuButton.setMinimumHeight(Heights.ZERO);
    trackHeaderMenuButton.setPreferredHeight(new Height(19L));
    // Compact mode keeps the superclass layout and only switches the device panel to layout mode
    // 6.
    if (useCompactLayout) {
      deviceIo.setLayoutMode(6);
      return super.buildLayout(expandIo, deviceIo, trackHeaderMenuButton);
    }
    // Otherwise the menu and expand buttons share a flow box placed ahead of the device panel.
    final FlowBox builder = FlowBox.create();
    builder.add(trackHeaderMenuButton);
    builder.add(expandIo);
    builder.setAlignment(-1);
    builder.setMinimumHeight(ContentSize.create());
    builder.setMinimumHeight(Heights.ZERO);
    final LayoutBox pane = LayoutBox.create(3);
    pane.add(builder);
    pane.add(deviceIo);
    return pane;
  }
}
