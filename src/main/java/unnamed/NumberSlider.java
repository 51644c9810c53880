package unnamed;

/**
 * A slider that edits a numeric setting, shown in its value format with or without a label.
 */
public class NumberSlider extends Component {
    private NumberSetting numberSetting;
    private ValueFormat format;
    private Sizing layoutHint;
    private boolean editable;
    private boolean showsLabel = true;

    public NumberSlider() {
    }

    public NumberSlider(NumberSetting numberSetting) {
        setSetting(numberSetting);
    }

    public static NumberSlider create() {
        return new NumberSlider();
    }

    public static NumberSlider forSetting(NumberSetting numberSetting) {
        return new NumberSlider(numberSetting);
    }

    public void setSetting(NumberSetting setting) {
        this.numberSetting = setting;
        repaint();
    }


    public void setFormat(ValueFormat format) {
        this.format = format;
        repaint();
    }

    /** The setting's value as the slider shows it. */
    public String getText() {
        if (numberSetting == null) {
            return "";
        }
        final double value = numberSetting.getDoubleValue();
        return format != null ? format.format(value) : Double.toString(value);
    }

    /** Moves the value by the given share of the range, when the slider is editable. */

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setLayoutHint(Sizing sizing) {
        this.layoutHint = sizing;
    }

    public void setShowsLabel(boolean showsLabel) {
        this.showsLabel = showsLabel;
        repaint();
    }
}
