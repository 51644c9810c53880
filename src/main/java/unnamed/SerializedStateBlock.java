/*
 * State block that reads and writes a fixed 14-byte record through a ByteBuffer. The record holds
 * a flag byte, an int index, a float position, a pending byte and a float progress, in that order.
 * Reading decodes the flag byte into the launcher-active, playing and recording states. writeState
 * emits the all-zero record, and reset applies the same zero state directly. Each listener add or
 * remove goes to the superclass first and is then counted on the listener tracker.
 */
package unnamed;

import com.drarovan.ramona.core.InvariantFailedException;

import java.nio.ByteBuffer;

public class SerializedStateBlock extends StateBlockBase
{
    public static SerializedStateBlock create()
    {
        SerializedStateBlock _this = new SerializedStateBlock();

        _this.initialize();
        _this.completeInit();

        assert (Assertions.check(_this.isInitialized()));

        return _this;
    }

    protected SerializedStateBlock()
    {
    }

    protected final void initialize()
    {
        super.initBlock();

        initFields();
    }

    @Override
    public int getByteSize()
    {
        // 1 + 4 + 4 + 1 + 4 = 14 bytes, matching what readState consumes and writeState emits.
        return 14;
    }

    @Override
    public void readState(final ByteBuffer buffer)
    {

        // Each read advances the buffer's position, so the order must match writeState. The int
        // and floats use the buffer's current byte order.
        readFlags(buffer.get());
        setIndex(buffer.getInt());
        setPosition((float)buffer.getFloat());
        // Any nonzero byte counts as pending.
        setPending(((buffer.get()) != 0));
        setProgress((float)buffer.getFloat());
    }

    // 0 = inactive, 1 = playing, 2 = recording
    private void readFlags(final byte flags)
    {
        // Any nonzero flag marks the launcher active: 1 also sets playing and 2 sets recording.
        setLauncherActive((flags) != 0);
        setPlaying(flags == 1);
        setRecording((flags) == 2);
    }

    @Override
    public void writeState(final ByteBuffer buffer)
    {
        // Ignores the current fields and writes the zero record, which readState decodes back to
        // the reset state.
        final byte flags = 0;
        buffer.put(flags);
        buffer.putInt(0);
        buffer.putFloat(0.0F);
        buffer.put((byte) 0);
        buffer.putFloat(0.0F);
    }

    @Override
    public void reset()
    {

        // Same result as reading the all-zero record.
        readFlags((byte) 0);
        setIndex(0);
        setPosition(0.0);
        setPending(false);
        setProgress( 0.0);
    }

    // ============================================================
    // Listeners
    // ============================================================

    @Override
    public void addValueListener(final EventListener listener)
    {
        super.addValueListener(listener);
        // Every add and remove override follows this pattern, so the tracker sees one increment
        // per add and one decrement per remove.
        getListenerTracker().onListenerAdded();
    }

    @Override
    public void removeValueListener(final EventListener listener)
    {
        super.removeValueListener(listener);
        getListenerTracker().onListenerRemoved();
    }

    @Override
    public void addModeListener(final EventListener listener)
    {
        super.addModeListener(listener);
        getListenerTracker().onListenerAdded();
    }

    @Override
    public void removeModeListener(final EventListener listener)
    {
        super.removeModeListener(listener);
        getListenerTracker().onListenerRemoved();
    }

    @Override
    public void addStateListener(final EventListener listener)
    {
        super.addStateListener(listener);
        getListenerTracker().onListenerAdded();
    }

    @Override
    public void removeStateListener(final EventListener listener)
    {
        super.removeStateListener(listener);
        getListenerTracker().onListenerRemoved();
    }

    @Override
    public void addEditListener(final EventListener listener)
    {
        super.addEditListener(listener);
        getListenerTracker().onListenerAdded();
    }

    @Override
    public void removeEditListener(final EventListener listener)
    {
        super.removeEditListener(listener);
        getListenerTracker().onListenerRemoved();
    }

    @Override
    public void addSelectionListener(final EventListener listener)
    {
        super.addSelectionListener(listener);
        getListenerTracker().onListenerAdded();
    }

    @Override
    public void removeSelectionListener(final EventListener listener)
    {
        super.removeSelectionListener(listener);
        getListenerTracker().onListenerRemoved();
    }

    @Override
    public void addRangeListener(final EventListener listener)
    {
        super.addRangeListener(listener);
        getListenerTracker().onListenerAdded();
    }

    @Override
    public void removeRangeListener(final EventListener listener)
    {
        super.removeRangeListener(listener);
        getListenerTracker().onListenerRemoved();
    }

    @Override
    public void checkInvariants() throws InvariantFailedException
    {
        super.checkInvariants();

        // An active launcher requires exactly one of playing and recording. Flag bytes 1 and 2
        // meet this, and 0 passes because the launcher is then inactive.
        assert (Asserts.check(playing ? !recording : true,
                "We can't be playing and recording at the same time."));
        assert (Asserts.check(launcherActive ? (playing ^ recording) : true,
                "If the clip launcher is active then we're either recording or playing."));
    }
}
