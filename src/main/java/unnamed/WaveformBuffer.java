/*
 * Integer-valued parameter that buffers sample frames exchanged with its host through a direct
 * byte buffer. The parameter value sets how many mono inputs createPorts() makes. That value,
 * together with the largest channel count any listener asks for, sizes the samples array.
 * readState() copies frames in only when the buffer's first byte is 2, then notifies listeners;
 * writeState() lays out a zeroed buffer of exactly getStateSize() bytes. The first listener
 * acquires the host and removing the last releases it.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Consumer;

public class WaveformBuffer extends AbstractIntParameter {

    private float[] samples = new float[0];
    private final List listeners = new ArrayList();
    private int frameCount = 0;
    private int channelCount = 0;
    private boolean freeRunning = false;

    /**
     * Runs init() and then completeSetup() on a new instance, and asserts consistency before
     * returning it.
     */
    public static WaveformBuffer create() {
        final WaveformBuffer obj = new WaveformBuffer();
        obj.init();
        obj.completeSetup();
        assert AssertSupport.check(obj.isConsistent());
        return obj;
    }

    protected WaveformBuffer() {
    }

    protected final void init() {
        super.initParameter();
        resetState();
    }

    @Override
    public float[] getSamples() {
        return samples;
    }

    @Override
    public int getFrameCount() {
        return frameCount;
    }

    /**
     * Divides the array length by twice the value. For example, value 4 with 2 channels gives 16
     * floats and a capacity of 2.
     */
    public int getFrameCapacity() {
        return samples.length / (2 * getValue());
    }

    @Override
    public int getStateSize() {
        // A 12-byte header (four single bytes and two ints) plus 4 bytes per sample float. For
        // example, 16 floats give 76 bytes, the amount writeState() emits.
        return 12 + (4 * samples.length);
    }

    @Override
    public void readState(final ByteBuffer bufferState) {
        assert Asserts.check(!bufferState.isReadOnly());
        assert Asserts.check(bufferState.isDirect());

        final int start = bufferState.position();

        // Layout read here: flag byte, free-running byte, two skipped bytes, channel count int,
        // frame count int, then the floats.
        final byte stateFlags = bufferState.get();
        freeRunning = bufferState.get() == 1;
        bufferState.get();
        bufferState.get();

        // Keep the channel count in the shared buffer up to date
        final int channelPos = bufferState.position();
        // The absolute putInt leaves the position just after the channel int, so the frame count
        // is read next.
        if (bufferState.getInt() != channelCount) {
            bufferState.putInt(channelPos, channelCount);
        }
        int count = bufferState.getInt();
        final int last = bufferState.position();

        assert Asserts.check(this.frameCount >= 0);
        // Only flag value 2 triggers a copy. The first byte is set to 3 while copying and to 0
        // afterwards, written at absolute index start so the read position does not move.
        if (stateFlags == 2) {
            bufferState.put(start, (byte) 3);
            bufferState.position(last);
            // A negative count becomes 0. A count above getFrameCapacity() is replaced by the
            // current frame count: with capacity 2, an incoming count of 5 and 1 frame held,
            // frameCount stays 1.
            if (count < 0) {
                count = 0;
            } else if (count > getFrameCapacity()) {
                count = getFrameCount();
            }
            this.frameCount = count;

            for (int i = 0; i < this.frameCount * 2 * getValue(); i++) {
                samples[i] = bufferState.getFloat();
            }
            bufferState.put(start, (byte) 0);
            notifyListeners();
        }
        assert Asserts.check((bufferState.position() - start) <= getStateSize());
    }

    @Override
    public void addListener(final WaveformListener listener) {
        assert Asserts.check(listener != null);
        assert Asserts.check(!listeners.contains(listener));

        // Only going from zero listeners to one acquires the host, matching the release when the
        // last listener is removed.
        if (listeners.isEmpty()) {
            getHost().acquire();
        }
        listeners.add(listener);

        updateChannelCount();
    }

    @Override
    public void removeListener(final WaveformListener listener) {
        assert Asserts.check(listener != null);
        assert Asserts.check(listeners.contains(listener));

        listeners.remove(listener);

        assert Asserts.check(!listeners.contains(listener));
        if (listeners.isEmpty()) {
            getHost().release();
        }
        updateChannelCount();
    }

    @Override
    public void refresh() {
        updateChannelCount();
    }

    private void updateChannelCount() {
        final int count = maxListenerChannels();
        if (count == channelCount) {
            return;
        }
        this.channelCount = count;
        reallocateSamples();
    }

    @Override
    protected void onValueChanged(final int previousValue) {
        super.onValueChanged(previousValue);
        // Ports are rebuilt for the new input count before the samples array is resized.
        rebuildPorts();
        reallocateSamples();
    }

    private void reallocateSamples() {
        // Every reallocation discards all frames and invalidates the host. For example, 2 channels
        // and value 3 give 12 floats, and 0 channels give an empty array.
        this.samples = new float[2 * channelCount * value];
        this.frameCount = 0;

        getHost().invalidate();
    }

    private int maxListenerChannels() {
        int maxChannels = 0;
        for (final Iterator iter = listeners.iterator(); iter.hasNext(); ) {
            final WaveformListener listener = (WaveformListener) iter.next();
            final int channels = listener.getChannelCount();
            if (channels > maxChannels) {
                maxChannels = channels;
            }
        }
        return maxChannels;
    }

    private void notifyListeners() {
        for (final Iterator iter = listeners.iterator(); iter.hasNext(); ) {
            ((WaveformListener) iter.next()).dataChanged();
        }
    }

    @Override
    public void writeState(final ByteBuffer bufferState) {
        // Writes flag 0, the free-running byte, two zero padding bytes, zero channel and frame
        // counts, then one zero float per sample.
        bufferState.put((byte) 0);
        bufferState.put((byte) (freeRunning ? 1 : 0));
        bufferState.put((byte) 0);
        bufferState.put((byte) 0);
        bufferState.putInt(0);
        bufferState.putInt(0);
        for (int i = 0; i < samples.length; i++) {
            bufferState.putFloat(0);
        }
    }

    @Override
    public void reset() {
    }

    @Override
    protected void createPorts() {
        for (int i = 0; i < getValue(); i++) {
            addPort(ParameterFactory.create("Input " + (i + 1), ParameterType.MONO));
        }
        addPort(BooleanInput.create("Is Free Running"));
        addPort(TriggerInput.create("Trigger"));
        addPort(IntegerInput.create("Sample Period", IntegerRange.of(1, 512, 10)));
    }

    @Override
    public void describe(final Consumer closure) {
        final ParameterSnapshot b = ParameterSnapshot.create();
        b.capture((ParameterSource) this);
        closure.accept(b);
    }

    @Override
    public boolean isFreeRunning() {
        return freeRunning;
    }

    @Override
    public boolean isShared() {
        return false;
    }

    /** The valid sample frames. */
    @Override
    public int getLength() {
        return getFrameCount();
    }

    /** Drops the frames held; the engine fills the buffer again. */
    @Override
    public void clear() {
        // Leaves the samples array allocated and only resets the count, so isReady() is false
        // until readState() stores a positive count.
        this.frameCount = 0;
    }

    /** Whether the engine has delivered frames since the last clear. */
    @Override
    public boolean isReady() {
        return frameCount > 0;
    }
}
