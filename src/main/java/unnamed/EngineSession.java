package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for the audio engine's session. The engine is a separate program; this keeps
 * what the application hands it: the configuration, the document it plays and the engine's
 * windows, and whether it runs.
 */
public class EngineSession {

    private final EngineConfiguration configuration;
    private final List windows = new ArrayList();
    private ProjectDocument document;
    private boolean running;

    private EngineSession(EngineConfiguration configuration) {
        this.configuration = configuration;
    }

    public static EngineSession create(EngineConfiguration configuration) {
        return new EngineSession(configuration);
    }

    /** The document the session plays; null plays none. */
    public void setDocument(SessionDocument document) {
        this.document = (ProjectDocument) document;
    }

    public ProjectDocument getProject() {
        return document;
    }

    public List getWindows() {
        return windows;
    }

    public void start() {
        running = true;
    }

    public void shutdown() {
        running = false;
        windows.clear();
    }
}
