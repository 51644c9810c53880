/*
 * Keeps a socket connection to an engine for MIDI sources and note inputs. Each outgoing command
 * is a one-byte opcode followed by little-endian fields, written and flushed under the session's
 * lock. Incoming traffic arrives through receiveSources, receiveMidi and receiveSysex. The
 * received source list fills the name-to-id and name-to-index maps that the send methods use, so a
 * source must arrive before it can be opened by id or activated by index. Open sources get a
 * SourceEventDispatcher that routes incoming MIDI for their id, and note inputs occupy slots 0 to
 * 511.
 */
package unnamed;

import com.drarovan.base.io.BinaryReader;
import com.drarovan.base.io.ByteOrderDataOutput;
import com.drarovan.base.sound.MidiPitchConverter;
import com.drarovan.extension.controller.api.NoteInput;
import com.drarovan.flt.app.StudioApplication;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RemoteNoteSession {
    /**
     * Set to little-endian in the static block and shared by reader and writer, so every
     * multi-byte field in both directions is little-endian.
     */
    private static final ByteOrder byteOrder;
    final BinaryReader reader;
    private final ByteOrderDataOutput writer;
    private final ControlSurfaceSession owner;
    /**
     * Non-null from the constructor until close or onClosed clears it; isConnected reports exactly
     * this.
     */
    private SessionThread writerThread;

    public RemoteNoteSession(final ControlSurfaceSession manager, final Socket socket) throws IOException {
        this.owner = manager;
        this.socket = socket;
        // Disables Nagle's algorithm so each small flushed command leaves at once; the preference
        // arguments rank latency above connection time and bandwidth.
        socket.setTcpNoDelay(true);
        socket.setPerformancePreferences(0, 1, 0);
        this.reader = BinaryReader.wrap(new BufferedInputStream(socket.getInputStream()), RemoteNoteSession.byteOrder);
        // Both streams are buffered, so a command reaches the socket only when flushed, which
        // every send method does last. The thread is started only after reader and writer are
        // assigned, because it is handed this session.
        this.writer = ByteOrderDataOutput.wrap(new BufferedOutputStream(socket.getOutputStream()), RemoteNoteSession.byteOrder);
        (this.writerThread = new SessionThread(this)).start();
    }

    /**
     * Closes the socket before joining the thread, so a thread blocked on the socket's streams
     * gets an exception instead of waiting on. A second call finds both fields null and does
     * nothing.
     */
    public void close() throws IOException, InterruptedException {
        if (this.socket != null) {
            this.socket.close();
        }
        this.socket = null;
        if (this.writerThread != null) {
            this.writerThread.shutdown();
            this.writerThread.join();
        }
        this.writerThread = null;
    }

    /**
     * Marks the session disconnected and tells the owner, but leaves the socket set, so isOpen
     * stays true until close is called.
     */
    final void onClosed() {
        this.writerThread = null;
        this.owner.onClose();
    }

    public boolean isConnected() {
        return this.writerThread != null;
    }

    /** Whether the session is not closed yet: its connection may have ended on the other side. */
    public boolean isOpen() {
        return this.socket != null;
    }

    /**
     * Sends opcode 2 with the engine's id for the source, then its name. The id comes from
     * sourceIds, which receiveSources fills; for a name never received the unboxing cast throws
     * NullPointerException after the source was already recorded as open. The assertion runs only
     * with assertions enabled; otherwise reopening replaces the source's dispatcher.
     */
    public synchronized void openSource(final String source) throws IOException {
        assert BinaryAssertions.isTrue(!this.openSources.contains(source));
        this.openSources.add(source);
        this.listeners.put(source, new SourceEventDispatcher());
        final int sourceId = (int) this.sourceIds.get(source);
        final ByteOrderDataOutput writer = this.writer;
        writer.write((byte) 2);
        writer.write(sourceId);
        writer.write(source);
        writer.flush();
    }

    /**
     * Activation is addressed by the source's index rather than its id: opcode 3, then the index
     * and the name.
     */
    public synchronized void activateSource(final String source) throws IOException {
        assert BinaryAssertions.isTrue(!this.activeSources.contains(source));
        this.activeSources.add(source);
        final int sourceIndex = (int) this.sourceIndexes.get(source);
        final ByteOrderDataOutput writer = this.writer;
        writer.write((byte) 3);
        writer.write(sourceIndex);
        writer.write(source);
        writer.flush();
    }

    /**
     * Removing the dispatcher means later MIDI for this source's id finds none in dispatcherOf and
     * is dropped. The frame is opcode 4 and the id, with no name.
     */
    public synchronized void closeSource(final String source) throws IOException {
        assert BinaryAssertions.isTrue(this.openSources.contains(source));
        if (this.openSources.contains(source)) {
            this.openSources.remove(source);
        }
        this.listeners.remove(source);
        final ByteOrderDataOutput writer = this.writer;
        writer.write((byte) 4);
        writer.write(this.sourceId(source));
        writer.flush();
    }

    /**
     * Opcode 5 with the source's index; the counterpart of activateSource.
     */
    public synchronized void deactivateSource(final String source) throws IOException {
        assert BinaryAssertions.isTrue(this.activeSources.contains(source));
        if (this.activeSources.contains(source)) {
            this.activeSources.remove(source);
        }
        final ByteOrderDataOutput writer = this.writer;
        writer.write((byte) 5);
        writer.write(this.sourceIndex(source));
        writer.flush();
    }

    private int sourceId(final String key) {
        return (int) this.sourceIds.get(key);
    }

    private int sourceIndex(final String key) {
        return (int) this.sourceIndexes.get(key);
    }

    /**
     * Opcode 6: source index, then the note input index.
     */
    public synchronized void setNoteInputIndex(final String source, final int index) throws IOException {
        assert BinaryAssertions.isTrue(this.activeSources.contains(source));
        final int sourceIndex = this.sourceIndex(source);
        final ByteOrderDataOutput writer = this.writer;
        writer.write((byte) 6);
        writer.write(sourceIndex);
        writer.write(index);
        writer.flush();
    }

    public synchronized void setSourceData(final String source, final byte[] data) throws IOException {
        assert BinaryAssertions.isTrue(this.activeSources.contains(source));
        final ByteOrderDataOutput writer = this.writer;
        writer.write((byte) 7);
        writer.write(this.sourceIndex(source));
        writer.write(data);
        writer.flush();
    }

    /**
     * Synchronized so that finding a free slot and marking it taken in sendAddNoteInput happen
     * within one lock hold; two callers cannot receive the same slot.
     */
    public synchronized int addNoteInput(final String source, final boolean flag) throws IOException {
        final int allocateNoteSlot = this.allocateNoteSlot();
        this.sendAddNoteInput(source, allocateNoteSlot, flag);
        return allocateNoteSlot;
    }

    /**
     * Returns the lowest free slot. With slots 0, 1 and 3 taken it returns 2; with all 512 taken
     * it throws.
     */
    private int allocateNoteSlot() {
        for (int i = 0; i < 512; ++i) {
            if (!this.activeNoteIds.contains(i)) {
                return i;
            }
        }
        throw new ClipRangeException("number of max note sources (512) exceeded.");
    }

    /**
     * The open check throws before the slot is marked, so a failed add leaves no slot taken.
     * Opcode 9 carries the source id, slot and mode.
     */
    private synchronized void sendAddNoteInput(final String source, final int slot, final boolean mode) throws IOException {
        if (!this.openSources.contains(source)) {
            throw new UsbTransferException(source + " is no longer open to add a note input to");
        }
        assert BinaryAssertions.isTrue(this.openSources.contains(source));
        assert BinaryAssertions.isTrue(!this.activeNoteIds.contains(slot));
        this.activeNoteIds.add(slot);
        final ByteOrderDataOutput writer = this.writer;
        writer.write((byte) 9);
        writer.write(this.sourceId(source));
        writer.write(slot);
        writer.write(mode);
        writer.flush();
    }

    /**
     * Opcode 10: source id, slot, pair count, then each key followed by its value. For example,
     * keys {60, 64} and values {1, 2} go out as 2, 60, 1, 64, 2 after the id and slot.
     */
    public synchronized void sendNoteValues(final String source, final int noteid, final int[] keys, final int[] values) throws IOException {
        assert BinaryAssertions.isTrue(this.activeNoteIds.contains(noteid));
        assert BinaryAssertions.isTrue(keys.length == values.length);
        final int length = keys.length;
        final ByteOrderDataOutput writer = this.writer;
        writer.write((byte) 10);
        writer.write(this.sourceId(source));
        writer.write(noteid);
        writer.write(length);
        for (int i = 0; i < length; ++i) {
            writer.write(keys[i]);
            writer.write(values[i]);
        }
        writer.flush();
    }

    /**
     * Opcode 11 followed by the bytes one at a time. No length is written, so the frame size
     * depends on the 128-byte rule the assertion states.
     */
    public synchronized void sendNoteData(final String source, final int noteid, final byte[] data) throws IOException {
        assert BinaryAssertions.isTrue(this.activeNoteIds.contains(noteid));
        assert BinaryAssertions.holds(data.length == 128);
        final ByteOrderDataOutput writer = this.writer;
        writer.write((byte) 11);
        writer.write(this.sourceId(source));
        writer.write(noteid);
        for (int i = 0; i < data.length; ++i) {
            writer.write(data[i]);
        }
        writer.flush();
    }

    /**
     * Same layout as sendNoteData under opcode 12, also with a fixed 128-byte body and no length.
     */
    public synchronized void sendNoteTable(final String source, final int noteid, final byte[] table) throws IOException {
        assert BinaryAssertions.isTrue(this.activeNoteIds.contains(noteid));
        assert BinaryAssertions.holds(table.length == 128);
        final ByteOrderDataOutput writer = this.writer;
        writer.write((byte) 12);
        writer.write(this.sourceId(source));
        writer.write(noteid);
        for (int i = 0; i < table.length; ++i) {
            writer.write(table[i]);
        }
        writer.flush();
    }

    /**
     * Note, expression and channel are each cut to one byte. The expression is sent as its enum
     * ordinal, so reordering NoteExpression's constants changes the value on the wire.
     */
    public synchronized void sendNoteExpression(final String source, final int noteid, final int note, final NoteInput.NoteExpression expression, final int ch) throws IOException {
        assert BinaryAssertions.isTrue(this.activeNoteIds.contains(noteid));
        final ByteOrderDataOutput writer = this.writer;
        writer.write((byte) 15);
        writer.write(this.sourceId(source));
        writer.write(noteid);
        writer.write((byte) note);
        writer.write((byte) expression.ordinal());
        writer.write((byte) ch);
        writer.flush();
    }

    /**
     * Opcode 21: the passthrough flag, then the two values, each cut to one byte.
     */
    public synchronized void sendNoteFlags(final String source, final int noteid, final boolean passthrough, final int dsp, final int ddl) throws IOException {
        assert BinaryAssertions.isTrue(this.activeNoteIds.contains(noteid));
        final ByteOrderDataOutput writer = this.writer;
        writer.write((byte) 21);
        writer.write(this.sourceId(source));
        writer.write(noteid);
        writer.write(passthrough);
        writer.write((byte) dsp);
        writer.write((byte) ddl);
        writer.flush();
    }

    /**
     * Opcode 16 with note, velocity and release as single bytes; a cast keeps only the low 8 bits,
     * so 300 goes out as 44.
     */
    public synchronized void sendNoteParams(final String source, final int noteid, final int note, final int vel, final int rel) throws IOException {
        assert BinaryAssertions.isTrue(this.activeNoteIds.contains(noteid));
        final ByteOrderDataOutput writer = this.writer;
        writer.write((byte) 16);
        writer.write(this.sourceId(source));
        writer.write(noteid);
        writer.write((byte) note);
        writer.write((byte) vel);
        writer.write((byte) rel);
        writer.flush();
    }

    /**
     * Opcode 13 with the on or off state for the slot.
     */
    public synchronized void sendNoteToggle(final String source, final int noteid, final boolean state) throws IOException {
        assert BinaryAssertions.isTrue(this.activeNoteIds.contains(noteid));
        final ByteOrderDataOutput writer = this.writer;
        writer.write((byte) 13);
        writer.write(this.sourceId(source));
        writer.write(noteid);
        writer.write(state);
        writer.flush();
    }

    /**
     * Frees the slot before sending, so allocateNoteSlot can hand it out again right after.
     */
    public synchronized void removeNoteInput(final String source, final int noteid) throws IOException {
        assert BinaryAssertions.isTrue(this.activeNoteIds.contains(noteid));
        this.activeNoteIds.remove(noteid);
        final ByteOrderDataOutput writer = this.writer;
        writer.write((byte) 14);
        writer.write(this.sourceId(source));
        writer.write(noteid);
        writer.flush();
    }

    /**
     * Opcode 17. The assertions expect a non-empty source, a mask that MidiPitchConverter accepts
     * as a note, and a remap from 0 to 15.
     */
    public synchronized void sendInputConfig(final String source, final int mask, final int remap, final boolean active) throws IOException {
        assert BinaryAssertions.holds(source != null);
        assert BinaryAssertions.holds(!source.isEmpty());
        assert BinaryAssertions.holds(MidiPitchConverter.isValidNote(mask));
        assert BinaryAssertions.holds(remap >= 0 && remap <= 15);
        final ByteOrderDataOutput writer = this.writer;
        writer.write((byte) 17);
        writer.write(this.sourceId(source));
        writer.write(mask);
        writer.write(remap);
        writer.write(active);
        writer.flush();
    }

    /**
     * Opcode 18; the assertions expect both channel and value to be valid MIDI channels per
     * MidiPitchConverter.
     */
    public synchronized void sendChannelConfig(final String source, final int channel, final int value, final boolean enable) throws IOException {
        assert BinaryAssertions.holds(source != null);
        assert BinaryAssertions.holds(!source.isEmpty());
        assert BinaryAssertions.holds(MidiPitchConverter.isValidChannel(channel));
        assert BinaryAssertions.holds(MidiPitchConverter.isValidChannel(value));
        final ByteOrderDataOutput writer = this.writer;
        writer.write((byte) 18);
        writer.write(this.sourceId(source));
        writer.write(channel);
        writer.write(value);
        writer.write(enable);
        writer.flush();
    }

    /**
     * Compares and stores the flag outside the lock, relying on the assertion that only the main
     * thread calls this; only the send is locked. Repeating the current value sends nothing.
     */
    public void setPlaying(final boolean playing) throws IOException {
        assert BinaryAssertions.holds(StudioApplication.getInstance().isMainThread());
        if (playing != this.playing) {
            this.playing = playing;
            synchronized (this) {
                final ByteOrderDataOutput writer = this.writer;
                writer.write((byte) 19);
                writer.write(playing);
                writer.flush();
            }
        }
    }

    /**
     * Opcode 22 with the parameter id and a float; the sends for opcodes 23 to 28 below use the
     * same layout and differ only in opcode.
     */
    public void sendParamValue(final int paramId, final float value) throws IOException {
        synchronized (this) {
            final ByteOrderDataOutput writer = this.writer;
            writer.write((byte) 22);
            writer.write(paramId);
            writer.write(value);
            writer.flush();
        }
    }

    public void sendParamRamp(final int paramId, final float rampTime) throws IOException {
        synchronized (this) {
            final ByteOrderDataOutput writer = this.writer;
            writer.write((byte) 23);
            writer.write(paramId);
            writer.write(rampTime);
            writer.flush();
        }
    }

    public void sendParamStep(final int paramId, final float stepSize) throws IOException {
        synchronized (this) {
            final ByteOrderDataOutput writer = this.writer;
            writer.write((byte) 24);
            writer.write(paramId);
            writer.write(stepSize);
            writer.flush();
        }
    }

    public void sendParamCurve(final int paramId, final float curve) throws IOException {
        synchronized (this) {
            final ByteOrderDataOutput writer = this.writer;
            writer.write((byte) 25);
            writer.write(paramId);
            writer.write(curve);
            writer.flush();
        }
    }

    public void sendParamOffset(final int paramId, final float offset) throws IOException {
        synchronized (this) {
            final ByteOrderDataOutput writer = this.writer;
            writer.write((byte) 26);
            writer.write(paramId);
            writer.write(offset);
            writer.flush();
        }
    }

    public void sendParamScale(final int paramId, final float scale) throws IOException {
        synchronized (this) {
            final ByteOrderDataOutput writer = this.writer;
            writer.write((byte) 27);
            writer.write(paramId);
            writer.write(scale);
            writer.flush();
        }
    }

    public void sendParamGain(final int paramId, final float gain) throws IOException {
        synchronized (this) {
            final ByteOrderDataOutput writer = this.writer;
            writer.write((byte) 28);
            writer.write(paramId);
            writer.write(gain);
            writer.flush();
        }
    }

    /**
     * Looks the dispatcher up under the lock but dispatches after releasing it, so a slow receiver
     * does not hold up the send methods.
     */
    public void dispatchEvent(final String source, final SessionEvent event) {
        SourceEventDispatcher dispatcher = null;
        synchronized (this) {
            dispatcher = (SourceEventDispatcher) this.listeners.get(source);
        }
        if (dispatcher != null) {
            dispatcher.dispatch(event);
        }
    }

    /**
     * Replays the last source list if one arrived before any listener was set. Passing null while
     * a list is pending throws NullPointerException.
     */
    public void setListener(final SessionObserver listener) {
        this.listener = listener;
        if (this.pendingList != null) {
            this.listener.deliver(this.pendingList);
        }
    }

    /**
     * Maps each open source's name to its dispatcher; entries exist only between openSource and
     * closeSource.
     */
    Map listeners;
    private Set openSources;
    /**
     * Note input slots in use, from 0 to 511; allocateNoteSlot picks from the gaps.
     */
    private Set activeNoteIds;
    private Set activeSources;
    /**
     * Maps each source name to the id the engine uses in open, close and note commands and in
     * incoming MIDI.
     */
    Map sourceIds;
    Map pendingIds;
    /**
     * Maps each source name to the index the engine uses in activate, deactivate and
     * note-input-index commands.
     */
    Map sourceIndexes;
    SessionObserver listener;
    List pendingList;
    private Socket socket;
    int sentCount;
    /**
     * Counts received source lists plus every dispatcher lookup for incoming MIDI or sysex.
     */
    int receivedCount;
    private boolean playing;

    static {
        byteOrder = ByteOrder.LITTLE_ENDIAN;
    }

    {
        this.listeners = new HashMap();
        this.openSources = new HashSet();
        this.activeNoteIds = new HashSet();
        this.activeSources = new HashSet();
        this.sourceIds = new HashMap();
        this.pendingIds = new HashMap();
        this.sourceIndexes = new HashMap();
        this.sentCount = 0;
        this.receivedCount = 0;
        this.playing = false;
    }

    /*
     * What the engine sends on the connection, read by the session's thread (SessionThread): the
     * list of its MIDI sources, and the MIDI that arrives on a source.
     */

    /**
     * Takes in the engine's sources, each with the id it is opened by and the index it is
     * activated by, and hands their names to the listener; without one they wait for it
     * (setListener).
     */
    void receiveSources(final List names, final int[] ids, final int[] indexes) {
        // The maps are updated under the lock, but the listener is called only after the lock is
        // released.
        synchronized (this) {
            // The three arguments run in parallel: ids[i] and indexes[i] belong to names.get(i). A
            // later list overwrites entries with the same name but keeps names it no longer lists.
            for (int i = 0; i < names.size(); ++i) {
                this.sourceIds.put(names.get(i), ids[i]);
                this.sourceIndexes.put(names.get(i), indexes[i]);
            }
            this.pendingList = names;
            this.receivedCount++;
        }
        final SessionObserver listener = this.listener;
        if (listener != null) {
            listener.deliver(names);
        }
    }

    /** Hands a short message of the source with that id to the receivers of the source. */
    void receiveMidi(final int sourceId, final MidiEvent event) {
        final SourceEventDispatcher dispatcher = dispatcherOf(sourceId);
        if (dispatcher != null) {
            dispatcher.deliver(event);
        }
    }

    /** Hands a system exclusive message of the source with that id to the receivers of the source. */
    void receiveSysex(final int sourceId, final byte[] bytes) {
        final SourceEventDispatcher dispatcher = dispatcherOf(sourceId);
        if (dispatcher != null) {
            dispatcher.deliverBytes(bytes);
        }
    }

    /** The receivers of the open source with that id; null when no source of the id is open. */
    private SourceEventDispatcher dispatcherOf(final int sourceId) {
        // Searches sourceIds by value for the name with this id, then returns that name's
        // dispatcher. A known but unopened source has none and yields null; if two names shared an
        // id, whichever HashMap iteration reaches first wins.
        synchronized (this) {
            this.receivedCount++;
            for (final Object entry : this.sourceIds.entrySet()) {
                final Map.Entry e = (Map.Entry) entry;
                if (((Integer) e.getValue()) == sourceId) {
                    synchronized (this.listeners) {
                        return (SourceEventDispatcher) this.listeners.get(e.getKey());
                    }
                }
            }
        }
        return null;
    }

    /*
     * The parameter sends of AudioEngineBridge. The session has one command that sets the value
     * of a parameter (sendParamValue, opcode 22); each of these sets the value of the parameter
     * the id or note number names through it, so no new command is put on the wire.
     */

    public void sendNoteValue(final int note, final float value) throws IOException {
        // Uses the note number directly as the parameter id.
        this.sendParamValue(note, value);
    }

    public void sendNoteIndexValue(final int note, final float value) throws IOException {
        this.sendParamValue(note, value);
    }

    public void sendRawValue(final int paramId, final float value) throws IOException {
        this.sendParamValue(paramId, value);
    }

    public void sendSmoothValue(final int paramId, final float value) throws IOException {
        this.sendParamValue(paramId, value);
    }

    public void sendModulatedValue(final int paramId, final float value) throws IOException {
        this.sendParamValue(paramId, value);
    }
}
