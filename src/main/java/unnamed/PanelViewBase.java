package unnamed;

/**
 * A panel view: set up, then its content is built into a column, then the build is finished. The
 * content node is there from buildContent on.
 */
public abstract class PanelViewBase extends ContainerWidget {

    protected PanelViewBase() {
    }

    protected void onSetup() {
        node = null;
        finished = false;
    }

    /** Builds the content column of the view. */
    protected void buildContent() {
        node = ComponentBox.column();
    }

    protected void finishBuild() {
        finished = true;
    }

    public boolean isFinished() {
        return finished;
    }

    /** The content of the view, or null before it is built. */
    public ComponentBox getNode() {
        return node;
    }

    private ComponentBox node;
    private boolean finished;
}
