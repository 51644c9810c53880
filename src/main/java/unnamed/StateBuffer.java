package unnamed;

/**
 * The display state of a scope: run flag, mode, channel scales, sample rate, write position and
 * two channels of sample pairs (two floats per slot). Readers poll isChanged.
 */
public class StateBuffer {

    protected StateBuffer(final int size) {
        this.count = size;
        this.samplesA = new float[size * 2];
        this.samplesB = new float[size * 2];
    }

    /** A state with room for size slots per channel. */
    public static StateBuffer create(final int size) {
        return new StateBuffer(size);
    }

    public boolean isRunning() {
        return running;
    }

    public void setRunning(final boolean running) {
        this.running = running;
    }

    public byte getMode() {
        return mode;
    }

    public void setMode(final byte mode) {
        this.mode = mode;
    }

    public float getScaleA() {
        return scaleA;
    }

    public void setScaleA(final float scaleA) {
        this.scaleA = scaleA;
    }

    public float getScaleB() {
        return scaleB;
    }

    public void setScaleB(final float scaleB) {
        this.scaleB = scaleB;
    }

    public float getRate() {
        return rate;
    }

    public void setRate(final float rate) {
        this.rate = rate;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(final int position) {
        this.position = position;
    }

    /** The number of slots per channel. */
    public int getCount() {
        return count;
    }

    public float[] getSamplesA() {
        return samplesA;
    }

    public float[] getSamplesB() {
        return samplesB;
    }

    /** Marks new data; isChanged reports it once. */
    public synchronized void markChanged() {
        changed = true;
    }

    /** Whether new data arrived since the last call. */
    public synchronized boolean isChanged() {
        final boolean was = changed;
        changed = false;
        return was;
    }

    private final int count;
    private final float[] samplesA;
    private final float[] samplesB;
    private boolean running;
    private byte mode;
    private float scaleA;
    private float scaleB;
    private float rate;
    private int position;
    private boolean changed;
}
