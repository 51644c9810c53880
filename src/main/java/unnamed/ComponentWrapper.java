package unnamed;

/**
 * A component that shows a padded box as its content, so the box can stand where a component is
 * asked for (a split pane side, a table row).
 */
public class ComponentWrapper extends Component {
    private PaddedBox paddedBox;

    public ComponentWrapper(PaddedBox paddedBox) {
        this.paddedBox = paddedBox;
        setContent(paddedBox);
    }

    public PaddedBox getBox() {
        return paddedBox;
    }

    public static ComponentWrapper of(PaddedBox paddedBox) {
        return new ComponentWrapper(paddedBox);
    }

    /** The test runner of the controller, wrapped without margins. */
    public static ComponentWrapper wrap(TestController controller) {
        return new ComponentWrapper(PaddedBox.forNodeUniform(TestRunnerPanel.create(controller), 0));
    }
}
