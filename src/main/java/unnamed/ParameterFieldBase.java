package unnamed;

/**
 * A field that shows one numeric parameter in a field grid, laid out by a layout spec.
 */
public abstract class ParameterFieldBase extends Component {

    private final FieldGrid grid = new FieldGrid();
    private LayoutSpec layout = LayoutSpec.defaults();
    private NumericParameter parameter;

    protected ParameterFieldBase() {
    }

    public void setLayout(final LayoutSpec layout) {
        this.layout = layout;
        repaint();
    }

    public LayoutSpec getLayoutSpec() {
        return layout;
    }

    public void setParameter(final NumericParameter parameter) {
        this.parameter = parameter;
        repaint();
    }

    public NumericParameter getParameter() {
        return parameter;
    }

    protected FieldGrid getFieldGrid() {
        return grid;
    }
}
