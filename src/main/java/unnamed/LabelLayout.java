package unnamed;


/**
 * The content of a labelled button: a row that places its children at its alignment.
 */
public class LabelLayout extends Component {

    private Alignment alignment = Alignment.LEFT;

    public LabelLayout() {
    }

    public static LabelLayout create() {
        return new LabelLayout();
    }

    public void setAlignment(final Alignment alignment) {
        this.alignment = alignment;
        repaint();
    }
}
