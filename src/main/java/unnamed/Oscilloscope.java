/*
 * Drives a two-channel scope that trades state with a direct byte buffer in a fixed layout. The
 * layout is a 20-byte header (status byte, running flag, mode byte, one unused byte, rate, two
 * scales, position) and then two sample regions of getBufferSize() * 8 bytes each. readState
 * always reads the header. It copies samples only when the status byte is 2 and legacy is false,
 * setting the status to 3 while copying and to 0 afterwards. writeState fills the same layout with
 * zeros. create runs base setup and parameter registration before initialize.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.function.Consumer;

public class Oscilloscope extends ScopeBase {

    public static Oscilloscope create() {
        final Oscilloscope scope = new Oscilloscope();
        scope.setUp();
        scope.initialize();
        assert Asserts.check(scope.getRoot());
        return scope;
    }

    protected Oscilloscope() {
    }

    protected final void setUp() {
        super.initBase();
        registerParameters();
    }

    @Override
    public int getDataSize() {
        // Header is 4 bytes plus three floats plus one int, which makes 20; each channel takes 675
        // * 8 bytes, so the total is 20 + 10800 = 10820.
        return 20 + getBufferSize() * 16;
    }

    @Override
    public void readState(ByteBuffer buf) {
        assert Asserts.check(!buf.isReadOnly());
        assert Asserts.check(buf.isDirect());
        // Saved so the status byte can be rewritten in place with absolute puts later.
        final int start = buf.position();
        final byte version = buf.get();
        state.setRunning(buf.get() != 0);
        state.setMode(buf.get());
        // This byte is skipped.
        buf.get();
        final float rate = buf.getFloat();
        state.setScaleA(buf.getFloat());
        state.setScaleB(buf.getFloat());
        int curPos = buf.getInt();
        // Start of channel A samples, byte 20 past start; channel B begins getBufferSize() * 8
        // bytes later.
        final int samplesStart = buf.position();
        assert Asserts.check(state.getCount() >= 0);
        assert Asserts.check(state.getCount() <= getBufferSize());

        // Status 2 marks new data: flag it as being read (3), copy the samples, then clear the status
        if (version == 0x02 && (!legacy)) {
            // The absolute put leaves the position unchanged.
            buf.put(start, (byte) 0x03);
            buf.position(samplesStart);
            // Clamps the position into 0..675, so 700 becomes 675 and -5 becomes 0.
            if (curPos < 0)
                curPos = 0;
            else if (curPos > getBufferSize())
                curPos = getBufferSize();

            state.setPosition(curPos);
            state.setRate(rate);
            final float[] samplesA = state.getSamplesA();
            // Copies count * 2 floats. Since count is at most 675, that is at most 1350 floats
            // (5400 bytes), which fits channel A's region.
            for (int i = 0; i < state.getCount() * 2; i++)
                samplesA[i] = buf.getFloat();
            // Jumps to channel B's fixed start however many samples A held.
            buf.position(samplesStart + getBufferSize() * 8);
            final float[] samplesB = state.getSamplesB();
            for (int i = 0; i < state.getCount() * 2; i++)
                samplesB[i] = buf.getFloat();

            // Status 0 means readState skips the samples until the status is set to 2 again.
            buf.put(start, (byte) 0x00);
            state.markChanged();
        }
    }

    @Override
    public void writeState(ByteBuffer buf) {
        // Writes a zeroed header in the same field order readState uses.
        buf.put((byte) 0);
        buf.put((byte) 0);
        buf.put((byte) 0);
        buf.put((byte) 0);
        buf.putFloat(0);
        buf.putFloat(0);
        buf.putFloat(0);
        buf.putInt(0);
        final int size = getBufferSize();
        // 675 * 4 = 2700 floats (10800 bytes) cover both sample regions.
        for (int i = 0; i < size * 4; i++)
            buf.putFloat(0.0F);
    }

    @Override
    public void reset() {

    }

    @Override
    protected void declareParameters() {
        addParameter(ParameterFactory.create("Input A", ParameterType.MONO));
        addParameter(ParameterFactory.create("Input B", ParameterType.MONO));
        addParameter(ParameterFactory.create("Frequency", ParameterType.SCALAR));
        addParameter(ParameterFactory.create("ScaleA", ParameterType.SCALAR));
        addParameter(ParameterFactory.create("ScaleB", ParameterType.SCALAR));
        addParameter(OptionFactory.create("Trigger Index (A=0, B=1, Free=2, Note=3)", (OptionLabels) null));
        addParameter(ParameterFactory.create("Trigger Level", ParameterType.SCALAR));
        addParameter(ParameterFactory.create("Trigger Hold off", ParameterType.SCALAR));
        addParameter(OptionFactory.create("Trigger Slope (Up=0, Down=1)", (OptionLabels) null));
        addParameter(OptionFactory.create("Show B", (OptionLabels) null));
        final NoteTriggerParameter noteTrigger = NoteTriggerParameter.create("Note Trigger");
        noteTrigger.setLatched(true);
        addParameter(noteTrigger);
    }

    @Override
    public void visit(Consumer consumer) {
        final ParameterVisitor visitor = ParameterVisitor.create();
        visitor.setOwner((ParameterOwner) this);
        consumer.accept(visitor);
    }

    public int getBufferSize() {
        // 675 slots per channel; this size sets getDataSize and the storage that createStorage
        // allocates.
        return 675;
    }

    @Override
    protected StateBuffer createStorage() {
        return StateBuffer.create(getBufferSize());
    }

    @Override
    public boolean isRealtime() {
        return false;
    }

}
