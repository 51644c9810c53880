package unnamed;

/**
 * A button that offers a set of options and shows the chosen one; choosing an option sets the
 * setting the options are kept in. A flat button draws no frame.
 */
public class OptionButton extends ChoiceWidget {
    private final GridSnapOptions options;
    private boolean flat;

    protected OptionButton(final GridSnapOptions options) {
        super(options.getChoice());
        this.options = options;
    }

    public static OptionButton create(final GridSnapOptions options) {
        return new OptionButton(options);
    }

    public GridSnapOptions getOptions() {
        return options;
    }

    @Override
    public String getLabel(final Object value) {
        return options.getLabel(value);
    }

    public boolean isFlat() {
        return flat;
    }

    public void setFlat(final boolean flat) {
        this.flat = flat;
        repaint();
    }
}
