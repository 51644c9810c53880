package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Takes the lists of MIDI ports a note session announces and hands them out on the control surface
 * session's thread: processRequests takes in what was announced since the last call.
 */
public class RequestDispatcher implements SessionObserver {

    private final RemoteNoteSession transport;
    private List pending;
    private List ports = Collections.emptyList();

    public RequestDispatcher(RemoteNoteSession transport) {
        this.transport = transport;
        transport.setListener(this);
    }

    public RemoteNoteSession getTransport() {
        return transport;
    }

    @Override
    public synchronized void deliver(List sources) {
        pending = new ArrayList(sources);
    }

    /** Takes in the port list announced since the last call. */
    public void processRequests() {
        synchronized (this) {
            if (pending == null) {
                return;
            }
            ports = pending;
            pending = null;
        }
    }

    /** The input ports whose names pass the filter (all for null). */
    public List getInputs(String[] filter) {
        return filtered(filter);
    }

    /** The output ports whose names pass the filter (all for null). */
    public List getOutputs(String[] filter) {
        return filtered(filter);
    }

    private List filtered(String[] filter) {
        final List result = new ArrayList();
        for (Object port : ports) {
            if (filter == null || java.util.Arrays.asList(filter).contains(String.valueOf(port))) {
                result.add(port);
            }
        }
        return result;
    }
}
