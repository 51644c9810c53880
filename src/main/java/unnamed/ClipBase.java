package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * An audio clip of a project: the data of its channels, their layout and format, and the bus
 * type it was created with. It is initialized once its data is set.
 */
public abstract class ClipBase extends Group {

    /**
     * The format of the clip's audio.
     */
    public static final class Format {
        private int channelCount;

        public int getChannelCount() {
            return channelCount;
        }

        public void setChannelCount(final int channelCount) {
            this.channelCount = channelCount;
        }
    }

    private final Format format = new Format();
    private AudioBusType busType;
    private byte[] channelData;
    private Object layout;
    private boolean initialized;

    protected ClipBase() {
    }

    protected void initBusType(final AudioBusType busType) {
        this.busType = busType;
    }

    public AudioBusType getBusType() {
        return busType;
    }

    protected void changeBusType(final AudioBusType busType) {
        this.busType = busType;
    }

    protected void setChannelData(final byte[] channelData) {
        this.channelData = channelData;
    }

    public byte[] getChannelData() {
        return channelData;
    }

    protected void setLayout(final Object layout) {
        this.layout = layout;
    }

    public Object getLayout() {
        return layout;
    }

    public Format getFormat() {
        return format;
    }

    public abstract Project getProject();

    /**
     * Whether one of the channels is flagged.
     */
    public abstract boolean hasFlaggedChannel();

    public abstract PresetBinding createBinding(PresetRef presetRef);

    /**
     * Ends the set-up; the clip is initialized once it has channel data.
     */
    protected void completeInit() {
        initialized = channelData != null;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Runs the work later on the application thread, or at once when no application runs.
     */
    protected void runLater(final Runnable work) {
        final AppContext app = AppContext.getInstance();
        if (app != null)
            app.runLater(work);
        else
            work.run();
    }
}
