package unnamed;

/**
 * Widget registry factory (type id 9404, from the range 9401-9449 taken for the registry's
 * written factories): builds a knob. The knob of a parameter item shows the parameter's value in
 * its range; a drag over the drag range moves it over the whole range, and let go, the knob has
 * touched its parameter (its track shows the parameter's automation) and the parameter takes the
 * value, one step of the project's undo history.
 */
public class KnobFactory extends WidgetFactory {

    /** The pixels of dragging that move a knob over its parameter's range. */
    private static final double DRAG_RANGE = 100.0;

    @Override
    public int getTypeId() {
        return 9404;
    }

    @Override
    public String getName() {
        return "Knob";
    }

    @Override
    public Component createWidget(final Value value, final WidgetListener listener) {
        final Knob knob = Knob.create();
        if (value.getKey() instanceof DecimalParameter) {
            final DecimalParameter parameter = (DecimalParameter) value.getKey();
            knob.setNaturalSize(new com.drarovan.base.geom.LongSize(24L, 24L));
            knob.setMinimum(parameter.getRange().getMin());
            knob.setMaximum(parameter.getRange().getMax());
            knob.setDragRange(DRAG_RANGE);
            knob.valueProperty().setValue(Double.valueOf(parameter.getValue()));
            knob.onAdjustEnd(event -> {
                // Not at the press: the lane a touch makes is a step of the history, which shows the
                // device panel anew.
                parameter.getOwnerTrack().onParameterTouched(parameter);
                if (knob.getValue() != parameter.getValue()) {
                    parameter.setValue(knob.getValue());
                }
            });
        }
        return knob;
    }
}
