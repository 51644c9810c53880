package unnamed;

/**
 * A note of an instrument clip: when it starts and ends in beats, its key and channel, and how hard
 * it is struck and released. A note drawn on screen also has a position, size and opacity.
 */
public class InstrumentNote extends NoteOrClipEvent {

    private double startTime;
    private double endTime;
    private int key;
    private int channel;
    private double velocity = 1.0;
    private double releaseVelocity = 0.5;
    private double posX;
    private double posY;
    private double size;
    private double opacity = 1.0;

    protected InstrumentNote() {
    }

    /**
     * A note from start to end in beats, struck with the velocity (0 to 1).
     */
    public static InstrumentNote create(double startTime, double endTime, float velocity) {
        final InstrumentNote note = new InstrumentNote();
        note.startTime = startTime;
        note.endTime = Math.max(startTime, endTime);
        note.velocity = velocity;
        return note;
    }

    /**
     * A note drawn at the position.
     */
    public static InstrumentNote create(double posX, double posY) {
        final InstrumentNote note = new InstrumentNote();
        note.posX = posX;
        note.posY = posY;
        return note;
    }

    /**
     * A note starting at the time and lasting the duration, both in beats.
     */
    public static InstrumentNote of(double startTime, double duration) {
        return create(startTime, startTime + duration, 1.0f);
    }

    /** Reads when the note starts and ends, its key and channel, and how hard it is struck and released. */
    @Override
    public void readFrom(final com.drarovan.ramona.serial.DocumentReader reader) {
        startTime = reader.readDouble("start", startTime);
        endTime = Math.max(startTime, reader.readDouble("end", endTime));
        key = reader.readInt("key", key);
        channel = reader.readInt("channel", channel);
        velocity = reader.readDouble("velocity", velocity);
        releaseVelocity = reader.readDouble("release_velocity", releaseVelocity);
    }

    @Override
    public void write(final com.drarovan.ramona.serial.DocumentWriter writer) throws com.drarovan.base.io.WriteException {
        super.write(writer);
        writer.write("start", Double.valueOf(startTime));
        writer.write("end", Double.valueOf(endTime));
        writer.write("key", Integer.valueOf(key));
        writer.write("channel", Integer.valueOf(channel));
        writer.write("velocity", Double.valueOf(velocity));
        writer.write("release_velocity", Double.valueOf(releaseVelocity));
    }

    public double getStartTime() {
        return startTime;
    }

    public double getEndTime() {
        return endTime;
    }

    public double getDuration() {
        return endTime - startTime;
    }

    public int getKey() {
        return key;
    }

    /** Same as {@link #getKey}. */
    public int getPitch() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public double getVelocity() {
        return velocity;
    }

    public double getReleaseVelocity() {
        return releaseVelocity;
    }

    /**
     * The note as a sink hears it: the note itself for variant 0, otherwise a copy on the channel
     * of that number. Legacy clips store notes without release velocity.
     */
    public InstrumentNote getVariant(int index, boolean legacy) {
        if (index == 0 && !legacy) {
            return this;
        }
        final InstrumentNote copy = create(startTime, endTime, (float) velocity);
        copy.key = key;
        copy.channel = index == 0 ? channel : index;
        copy.releaseVelocity = legacy ? 0.0 : releaseVelocity;
        return copy;
    }

    public double getPosX() {
        return posX;
    }

    public void setPosX(double posX) {
        this.posX = posX;
    }

    public double getPosY() {
        return posY;
    }

    public void setPosY(double posY) {
        this.posY = posY;
    }

    public double getSize() {
        return size;
    }

    public void setSize(double size) {
        this.size = size;
    }

    public double getOpacity() {
        return opacity;
    }

    public void setOpacity(double opacity) {
        this.opacity = opacity;
    }
}
