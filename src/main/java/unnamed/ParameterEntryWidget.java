package unnamed;

/**
 * The widget of one entry of a parameter list: it shows the entry's label (its id while it has
 * none).
 */
public class ParameterEntryWidget extends TextLabel {

    private ParameterEntry parameter;

    public ParameterEntryWidget() {
        super("");
    }

    public void setParameter(final ParameterEntry parameter) {
        this.parameter = parameter;
        final String label = parameter == null ? "" : parameter.getLabel();
        setText(label != null ? label : parameter.getId());
    }
}
