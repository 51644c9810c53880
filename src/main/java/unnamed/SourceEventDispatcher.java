package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The receivers of one source of a note session. dispatch registers a receiver, as the session's
 * dispatchEvent and its callers (the MIDI port manager's openInput, an event stream channel's
 * subscribe) use it; what the engine sends for the source is then handed to each receiver.
 */
public class SourceEventDispatcher {

    private final List<SessionEvent> receivers = new ArrayList<>();

    /** Registers the receiver of the source's MIDI. */
    public synchronized void dispatch(SessionEvent receiver) {
        receivers.add(receiver);
    }

    /** Hands a short message of the source to each receiver. */
    public void deliver(MidiEvent event) {
        for (SessionEvent receiver : receivers()) {
            receiver.dispatchEvent(event);
        }
    }

    /** Hands a system exclusive message of the source to each receiver. */
    public void deliverBytes(byte[] bytes) {
        for (SessionEvent receiver : receivers()) {
            receiver.dispatchBytes(bytes);
        }
    }

    private synchronized List<SessionEvent> receivers() {
        return new ArrayList<>(receivers);
    }
}
