package unnamed;

/**
 * The widget that shows one remote controls page: a row for each parameter its bank maps, with
 * the parameter's name, a knob and its displayed value. A drag of the knob moves the knob's arc as
 * it goes; let go, the knob has touched its parameter, and the parameter takes the value, one step
 * of the project's undo history.
 */
public class RemoteControlsPageWidget extends Component {
  /** The pixels of dragging that move a knob over its parameter's range. */
  private static final double KNOB_DRAG_RANGE = 100.0;

  private final RemoteControlsPage page;

  protected RemoteControlsPageWidget(RemoteControlsPage page) {
    this.page = page;
    final LayoutBox rows = LayoutBox.column();
    rows.setSpacing(4L);
    for (final Object controller : page.getBank().getControllers()) {
      final DecimalParameter parameter = (DecimalParameter) controller;
      final TextLabel value = TextLabel.create(parameter.getDisplayedValue());
      final Knob knob = Knob.create();
      knob.setNaturalSize(new com.drarovan.base.geom.LongSize(24L, 24L));
      knob.setMinimum(parameter.getRange().getMin());
      knob.setMaximum(parameter.getRange().getMax());
      knob.setDragRange(KNOB_DRAG_RANGE);
      knob.valueProperty().setValue(Double.valueOf(parameter.getValue()));
      knob.onAdjustEnd(event -> {
        // Let go, the knob has touched its parameter (its track shows the parameter's automation);
        // not at the press: the lane made then is a step of the history, which shows the panel anew.
        parameter.getOwnerTrack().onParameterTouched(parameter);
        if (knob.getValue() != parameter.getValue()) {
          parameter.setValue(knob.getValue());
        }
      });
      final LayoutBox row = LayoutBox.row();
      row.setSpacing(4L);
      row.add(TextLabel.create(parameter.getName()));
      row.add(knob);
      row.add(value);
      rows.add(row);
    }
    setContent(rows);
  }

  public static RemoteControlsPageWidget create(RemoteControlsPage page) {
    return new RemoteControlsPageWidget(page);
  }

  public RemoteControlsPage getPage() {
    return page;
  }
}
