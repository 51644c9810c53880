/*
 * Named event-stream channel over a RemoteNoteSession. Incoming MIDI events and raw bytes reach it
 * through an EventStreamForwarder and go to the callback on top of its stack. For events, a single
 * static filter listener shared by all channels gets first refusal. Callbacks are pushed and
 * popped as consumers attach and leave; the first push starts the channel, and emptying the stack
 * records an idle time. The public send and read methods pass the channel name and their arguments
 * straight to the matching transport call.
 */
package unnamed;

import com.drarovan.extension.controller.api.NoteInput;

import java.io.IOException;
import java.util.Stack;

public class EventStreamChannel extends StreamChannelBase implements MidiReceiver {
    /**
     * Static, so one filter serves every channel; it is set through setListener.
     */
    private static FilterCallback listener;
    /**
     * Callbacks in push order; only the top one receives events.
     */
    Stack stack;
    private final String name;
    private final RemoteNoteSession transport;

    public static void setListener(final FilterCallback listener) {
        assert Diagnostics.check(com.drarovan.flt.app.StudioApplication.getInstance().getSession ());
        EventStreamChannel.listener = listener;
    }

    EventStreamChannel(final RemoteNoteSession transport, final String name) {
        this.name = name;
        this.transport = transport;
        this.stack = new Stack();
    }

    public String getName() {
        return this.name;
    }

    void subscribe() {
        // Registers the forwarder under this channel's name before flushing pending work.
        this.transport.dispatchEvent(this.name, new EventStreamForwarder(this));
        this.flushPending();
    }

    @Override
    boolean isActive() {
        return !this.stack.isEmpty();
    }

    void onBytes(final byte[] event) {
        final EventStreamCallback callback = this.stack.empty() ? null : ((EventStreamCallback) this.stack.peek());
        if (callback != null) {
            callback.onBytes(event);
        }
    }

    void dispatch(final MidiEvent event) {
        // Reads the static listener once into a local, so accept and reset use the same object
        // even if setListener runs in between.
        final FilterCallback listener = EventStreamChannel.listener;
        boolean callbackResult = false;
        if (listener != null) {
            callbackResult = listener.accept(this, event);
        }
        // A true result from the filter consumes the event, and the top callback does not see it.
        if (!callbackResult) {
            final EventStreamCallback callback = this.stack.empty() ? null : ((EventStreamCallback) this.stack.peek());
            if (callback != null) {
                callback.dispatch(event.getData1(), event.getData2(), event.getData3());
            }
        }
        // The filter is reset after every event, whether it was consumed or not.
        if (listener != null) {
            listener.reset();
        }
    }

    /**
     * open calls openSource and close calls closeSource on the transport. IOExceptions are
     * reported and not rethrown.
     */
    @Override
    void open() {
        try {
            this.transport.openSource(this.name);
        } catch (IOException e) {
            Diagnostics.reporter.report(e);
        }
    }

    @Override
    void close() {
        try {
            this.transport.closeSource(this.name);
        } catch (IOException e) {
            Diagnostics.reporter.report(e);
        }
    }

    void push(final EventStreamCallback callback) {
        // Starts the channel lazily on the first push.
        if (!this.started) {
            this.start();
        }
        this.stack.push(callback);
        callback.onAttach(this);
        // Zero marks the channel busy again, clearing any idle time.
        this.idleSince = 0L;
    }

    void pop(final EventStreamCallback callback) {
        // Removes the callback wherever it sits in the stack, not only from the top. Removing one
        // that is absent leaves the stack unchanged, and if the stack is then empty the idle time
        // is still taken.
        this.stack.remove(callback);
        if (this.stack.isEmpty()) {
            this.idleSince = System.currentTimeMillis();
        }
    }

    public int readInt(final boolean flag) throws IOException {
        return this.transport.addNoteInput(this.name, flag);
    }

    public void writeIntArrays(final int noteInputId, final int[] keys, final int[] values) throws IOException {
        this.transport.sendNoteValues(this.name, noteInputId, keys, values);
    }

    public void writeBytes(final int noteInputId, final byte[] data) throws IOException {
        this.transport.sendNoteData(this.name, noteInputId, data);
    }

    public void sendBytes(final int noteInputId, final byte[] table) throws IOException {
        this.transport.sendNoteTable(this.name, noteInputId, table);
    }

    public void sendBoolean(final int noteInputId, final boolean state) throws IOException {
        this.transport.sendNoteToggle(this.name, noteInputId, state);
    }

    public void sendEvent(final int noteInputId) throws IOException {
        // Despite its name, this asks the transport to remove the note input with the given id.
        this.transport.removeNoteInput(this.name, noteInputId);
    }

    public void sendNoteExpression(final int noteInputId, final int note, final NoteInput.NoteExpression expression, final int ch) throws IOException {
        this.transport.sendNoteExpression(this.name, noteInputId, note, expression, ch);
    }

    public void sendBooleanWithIds(final int noteInputId, final boolean passthrough, final int dsp, final int ddl) throws IOException {
        this.transport.sendNoteFlags(this.name, noteInputId, passthrough, dsp, ddl);
    }

    public void sendIntQuad(final int noteInputId, final int note, final int vel, final int rel) throws IOException {
        this.transport.sendNoteParams(this.name, noteInputId, note, vel, rel);
    }

    public void sendIntBool(final int mask, final int remap, final boolean active) throws IOException {
        this.transport.sendInputConfig(this.name, mask, remap, active);
    }

    public void setIntBool(final int channel, final int value, final boolean enable) throws IOException {
        this.transport.sendChannelConfig(this.name, channel, value, enable);
    }
}
