package unnamed;

/**
 * Builds a choice control: the label it shows for the chosen value. The builder is itself the
 * control.
 */
public class ChoiceBuilder extends Component {
    private String label = "";
    private Alignment alignment = Alignment.CENTER;

    protected ChoiceBuilder() {
    }

    public static ChoiceBuilder create() {
        return new ChoiceBuilder();
    }

    public void setLabel(final String label) {
        this.label = label;
        repaint();
    }

    public String getLabel() {
        return label;
    }

    public void setAlignment(final Alignment alignment) {
        this.alignment = alignment;
        repaint();
    }

    public Alignment getTextAlignment() {
        return alignment;
    }
}
