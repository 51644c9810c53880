package unnamed;

import com.drarovan.flt.prefs.ParamSpec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Takes the lists of MIDI ports a note session announces and hands them out on the control surface
 * session's thread: processRequests takes in what was announced since the last call. A source the
 * session opens by an id is an input port, one it activates by an index an output port.
 */
public class RequestDispatcher implements SessionObserver, MidiPortManager {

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
        final List announced = new ArrayList();
        for (Object source : sources) {
            if (transport.sourceIds.get(source) != null && (Integer) transport.sourceIds.get(source) >= 0) {
                announced.add(new ParamSpec((String) source, false));
            }
            if (transport.sourceIndexes.get(source) != null && (Integer) transport.sourceIndexes.get(source) >= 0) {
                announced.add(new ParamSpec((String) source, true));
            }
        }
        pending = announced;
    }

    /** Takes in the port list announced since the last call, and hands it on to the controllers' settings. */
    public void processRequests() {
        synchronized (this) {
            if (pending == null) {
                return;
            }
            ports = pending;
            pending = null;
        }
        com.drarovan.flt.app.StudioApplication.getInstance().getControlSurfaceServer().flushHandler();
    }

    /** The input ports whose names pass the filter (all for null). */
    public List getInputs(String[] filter) {
        return filtered(filter, false);
    }

    /** The output ports whose names pass the filter (all for null). */
    public List getOutputs(String[] filter) {
        return filtered(filter, true);
    }

    private List filtered(String[] filter, boolean outputs) {
        final List result = new ArrayList();
        for (Object port : ports) {
            if (((ParamSpec) port).isOutput() == outputs
                && (filter == null || java.util.Arrays.asList(filter).contains(((ParamSpec) port).getName()))) {
                result.add(port);
            }
        }
        return result;
    }

    /** True when the session announced a port of that name. */
    @Override
    public boolean hasInput(String name) {
        return !getInputs(new String[] { name }).isEmpty();
    }

    @Override
    public boolean hasOutput(String name) {
        return !getOutputs(new String[] { name }).isEmpty();
    }

    /** Opens the source on the session and registers the listener for it, as EventStreamChannel.subscribe does. */
    @Override
    public void openInput(String name, MidiInputListener listener) {
        try {
            transport.openSource(name);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        transport.dispatchEvent(name, listener);
        listener.opened(name);
    }

    /** Activates the source and writes to it: each message is sent as the source's data. */
    @Override
    public MidiWriter openOutput(final String name) {
        try {
            transport.activateSource(name);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return new MidiWriter(new MidiPort() {
            @Override
            public void send(int status, int data1, int data2) throws java.io.IOException {
                transport.setSourceData(name, new byte[] { (byte) status, (byte) data1, (byte) data2 });
            }

            @Override
            public void send(byte[] bytes) throws java.io.IOException {
                transport.setSourceData(name, bytes);
            }

            /** Each message is written and flushed as it is sent. */
            @Override
            public boolean needsFlush() {
                return false;
            }

            @Override
            public void flush(MidiWriter writer) {
            }
        });
    }
}
