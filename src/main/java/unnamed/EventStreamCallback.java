package unnamed;

/**
 * Takes the events of an event stream channel while it is the newest callback pushed on the
 * channel: raw bytes, and short MIDI messages as their three bytes.
 */
public interface EventStreamCallback {

    /** Called when the callback is pushed on the channel. */
    void onAttach(EventStreamChannel channel);

    void onBytes(byte[] data);

    void dispatch(int status, int data1, int data2);
}
