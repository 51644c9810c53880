package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A pane of a window: it is set up in its host, builds its content for the host's document when
 * the setup finishes, and keeps the models it connected to an event sink.
 */
public abstract class AbstractPane extends Component {
    private final List connections = new ArrayList();
    private PaneHost host;
    private Component content;
    private boolean initialized;

    protected AbstractPane() {
    }

    protected void initializeBase(final PaneHost host) {
        this.host = host;
    }

    /** Prepares the pane before its content is built; the base starts with none. */
    protected void initPane() {
        content = null;
        connections.clear();
    }

    /** Builds the content for the host's document. */
    protected void finishSetup() {
        content = createContent(host.getDocument());
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    protected abstract Component createContent(ProjectDocument document);

    public Component getContent() {
        return content;
    }

    /** The host, which gives the window's style and minimum pane size. */
    public PaneHost getWindow() {
        return host;
    }

    /** Connects the model to the sink that its events are reported to. */
    protected void connect(final Object model, final EventSink sink) {
        connections.add(new Object[] { model, sink });
    }

    public List getConnections() {
        return Collections.unmodifiableList(connections);
    }
}
