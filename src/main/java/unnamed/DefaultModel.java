package unnamed;

/**
 * Makes the widget of a value that has no model of its own: a label with the value's text.
 */
public class DefaultModel implements ComponentModel {

    @Override
    public Component createWidget(Object value) {
        if (value instanceof LabelValue) {
            return TextLabel.ofLabel((LabelValue) value);
        }
        return TextLabel.of(value == null ? "" : value.toString());
    }
}
