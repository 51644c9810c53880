package unnamed;

/**
 * A component shown in a frame that may stretch it over the room it is given.
 */
public abstract class FramedView extends Component {

    private final Component content;

    protected FramedView(final Component content) {
        this.content = content;
        setContent(content);
    }

    public Component getFramed() {
        return content;
    }
}
