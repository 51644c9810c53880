package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

import java.util.ArrayList;
import java.util.List;

/**
 * A signal of a control surface: its label and the action it names. A controller can ask for a
 * ping; each ping, asked for or handed in, is told to the ping listeners.
 */
public class ControlSurfaceSignal extends SignalState implements Context2 {

    String action = "";
    private final List<EventListener> pingListeners = new ArrayList<>();

    public ControlSurfaceSignal() {
    }

    public String getAction() {
        return action;
    }

    /** Answers a ping request with a ping that carries this signal. */
    public void sendPingRequest() {
        setPing(this);
    }

    /** Delivers a ping to the listeners. */
    public void setPing(Object ping) {
        for (final EventListener l : new ArrayList<>(pingListeners))
            l.eventOccurred(ping);
    }

    public void setPingListener(EventListener listener) {
        pingListeners.add(listener);
    }

    public void bindPingListener(EventListener listener) {
        pingListeners.add(listener);
    }
}
