package unnamed;

import com.drarovan.extension.callback.ShortMidiDataReceivedCallback;
import com.drarovan.extension.callback.SysexMidiDataReceivedCallback;

import java.util.List;

/**
 * A MIDI input port a controller opened: what arrives is handed, on the control surface session's
 * thread, to the callbacks it set.
 */
class MidiInputImpl implements MidiInput, MidiInputListener, MidiInputCloser {

    private final ControlSurfaceContext context;
    private final int port;
    private volatile ShortMidiDataReceivedCallback shortCallback;
    private volatile SysexMidiDataReceivedCallback sysexCallback;
    private volatile boolean closed;
    private String name;
    private MidiReceiver receiver;

    MidiInputImpl(ControlSurfaceContext context, int port) {
        this.context = context;
        this.port = port;
    }

    public int getPort() {
        return port;
    }

    /** Keeps the name the input was opened under. */
    @Override
    public void opened(String name) {
        this.name = name;
    }

    /** The name of the port the input was opened on, or null before it is open. */
    public String getName() {
        return name;
    }

    /**
     * The engine's receiver of the input: the event stream channel of its port name on the
     * transport, made once. Null before the input is open.
     */
    MidiReceiver getReceiver(RemoteNoteSession transport) {
        if (receiver == null && name != null) {
            receiver = new EventStreamChannel(transport, name);
        }
        return receiver;
    }

    @Override
    public void setCallback(ShortMidiDataReceivedCallback callback) {
        this.shortCallback = callback;
    }

    @Override
    public void setCallback(SysexMidiDataReceivedCallback callback) {
        this.sysexCallback = callback;
    }

    /** A port adds no bindings of its own. */
    @Override
    public void collect(ResolveCollector collector) {
    }

    /** A short message is handed to the driver's callback on the session's thread. */
    @Override
    public void dispatchEvent(MidiEvent event) {
        final ShortMidiDataReceivedCallback callback = shortCallback;
        if (!closed && callback != null) {
            deliver(() -> context.notifyShortMidi(callback, event.getData1(), event.getData2(), event.getData3()));
        }
    }

    /** A system exclusive message is handed to the driver's callback on the session's thread. */
    @Override
    public void dispatchBytes(byte[] bytes) {
        final SysexMidiDataReceivedCallback callback = sysexCallback;
        if (!closed && callback != null) {
            deliver(() -> context.notifySysexMidi(callback, bytes));
        }
    }

    /**
     * Runs the delivery on the session's thread; MIDI that arrives before the surface has started
     * waits with the work queued for its start (runPending). A failure of the driver's callback is
     * the driver's: the context reports it and stops the driver.
     */
    private void deliver(Runnable callback) {
        final Runnable delivery = () -> {
            try {
                callback.run();
            } catch (Throwable e) {
                context.reportError(e);
            }
        };
        context.runOnSession(() -> {
            final List pending = context.pendingRunnables;
            if (pending != null) {
                pending.add(delivery);
            } else {
                delivery.run();
            }
        });
    }

    @Override
    public void close() {
        closed = true;
        shortCallback = null;
        sysexCallback = null;
    }
}
