package unnamed;

/**
 * The display of an axes item: it shows the axes value it was made for and repaints when that
 * value is replaced.
 */
public class AxesView extends Component {
    private AxesValue value;

    protected AxesView() {
    }

    public static AxesView create(final AxesValue value) {
        final AxesView view = new AxesView();
        view.setValue(value);
        return view;
    }

    public AxesValue getValue() {
        return value;
    }

    public void setValue(final AxesValue value) {
        if (this.value != value) {
            this.value = value;
            repaint();
        }
    }
}
