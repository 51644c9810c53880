package unnamed;

import com.drarovan.flt.sample_analysis.AnalysisListener;
import com.drarovan.flt.sample_analysis.AudioAnalysis;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A sample used by a project: its file (a file reference holding its location on this machine),
 * its length in seconds and channel count, whether it is still being recorded, and its analysis,
 * which the application's analysis cache hands it. It is the audio source the audio events of its
 * clip play. Listeners hear every change of the recording state.
 */
public class SampleNode extends FileItemNode implements AudioSource, AnalysisListener {

    private final List<EventHandler> listeners = new ArrayList<>();
    private boolean recording;
    private double length;
    private int channelCount;
    private volatile AudioAnalysis analysis;
    private Runnable onAnalysis;

    /**
     * The sample of the file, its length and channel count read from the file's header (none when
     * it cannot be read as audio).
     */
    public static SampleNode of(final File file) {
        double length = 0.0;
        int channelCount = 0;
        try {
            final javax.sound.sampled.AudioFileFormat format = javax.sound.sampled.AudioSystem.getAudioFileFormat(file);
            length = Math.max(0, format.getFrameLength()) / format.getFormat().getFrameRate();
            channelCount = format.getFormat().getChannels();
        } catch (javax.sound.sampled.UnsupportedAudioFileException | java.io.IOException e) {
            Diagnostics.log.warn("Could not read the sample " + file, e);
        }
        final FileLocationNode location = new FileLocationNode();
        location.setPathText(file.getPath());
        final FileRefNode reference = new FileRefNode();
        reference.setLocation(location);
        final SampleNode sample = new SampleNode();
        sample.setFileRef(reference);
        sample.length = length;
        sample.channelCount = channelCount;
        return sample;
    }

    /** The sample's file, as its reference locates it on this machine. */
    public File getFile() {
        return new File(getFileRef().getLocation().getPathText());
    }

    public int getChannelCount() {
        return channelCount;
    }

    @Override
    public String getName() {
        return getFile().getName();
    }

    /** What the audio comes from: the sample's file. */
    @Override
    public Object getSource() {
        return getFile();
    }

    @Override
    public AudioAnalysis getAnalysis() {
        return analysis;
    }

    /** A sample plays once its analysis is there and it is no longer being recorded. */
    @Override
    public boolean isReady() {
        return analysis != null && !recording;
    }

    /** Asks the cache for the analysis of the sample's file; then runs the work, on the application thread. */
    public void requestAnalysis(final com.drarovan.flt.sample_analysis.AnalysisCache cache, final Runnable then) {
        onAnalysis = then;
        cache.requestAnalysis(new com.drarovan.flt.document.file.LocalFileLocation(getFile()), this);
    }

    @Override
    public void onAnalysisReady(final AudioAnalysis entry) {
        analysis = entry;
        if (onAnalysis != null) {
            AppContext.getInstance().runLater(onAnalysis);
        }
    }

    @Override
    public void onAnalysisFailed(final String errorMessage) {
        Diagnostics.log.warn("No analysis of the sample " + getFile() + ": " + errorMessage);
    }

    public boolean isRecording() {
        return recording;
    }

    public void setRecording(boolean recording) {
        if (this.recording != recording) {
            this.recording = recording;
            for (EventHandler listener : new ArrayList<>(listeners)) {
                listener.eventOccurred(this);
            }
        }
    }

    @Override
    public double getLength() {
        return length;
    }

    public void setLength(double length) {
        this.length = length;
    }

    public void addListener(EventHandler listener) {
        listeners.add(listener);
    }

    public void removeListener(EventHandler listener) {
        listeners.remove(listener);
    }
}
