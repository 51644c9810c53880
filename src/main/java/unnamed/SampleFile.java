package unnamed;

import com.drarovan.flt.document.core.iface.FileSource;
import com.drarovan.flt.document.core.iface.ProjectFile;
import com.drarovan.flt.document.file.LocalFileLocation;
import com.drarovan.ramona.core.Metadata;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

/**
 * A sample file, by its location: what a multi-sample zone plays or the clipboard holds. As the
 * file source that the sample editor, the zone clipboard and the sample lanes read, it gives the
 * file's format (channels, sample rate, length in frames and seconds, read from its header once),
 * its analysis in the application's analysis cache, and the name, loop and payload its users set.
 * A sample file carries no tempo: its beats are counted at the 120 beats per minute audio events
 * lay a source out at.
 */
public final class SampleFile implements FileSource {
    private static final double TEMPO = 120.0;

    private LocalFileLocation location;
    private long size;
    private AudioFileFormat format;
    private Object analysis;
    private Object payload;
    private String name;
    private boolean looping;
    private final List<EventListener> listeners = new ArrayList<>();
    private final List<Object> users = new ArrayList<>();

    private SampleFile(final LocalFileLocation location) {
        this.location = location;
        this.size = location.getFile().length();
    }

    public static SampleFile fromLocation(final LocalFileLocation location) {
        return new SampleFile(location);
    }

    @Override
    public LocalFileLocation getLocation() {
        return location;
    }

    @Override
    public LocalFileLocation getDocumentFile() {
        return location;
    }

    @Override
    public File getFile() {
        return location.getFile();
    }

    @Override
    public long getSize() {
        return size;
    }

    /** Points the source at the file of the size; its format is read again. */
    @Override
    public void assign(final File file, final long size) {
        this.location = new LocalFileLocation(file);
        this.size = size;
        this.format = null;
        this.analysis = null;
        changed();
    }

    /** The header of the file (of the entry, for a file inside an archive); null when it is not audio. */
    private AudioFileFormat getFormat() {
        if (format == null) {
            try {
                format = AudioSystem.getAudioFileFormat(location.openFileSystem().getFile());
            } catch (UnsupportedAudioFileException | IOException e) {
                Diagnostics.log.warn("Could not read the sample " + location, e);
            }
        }
        return format;
    }

    @Override
    public int getChannelCount() {
        return getFormat() != null ? format.getFormat().getChannels() : 0;
    }

    @Override
    public double getSampleRate() {
        return getFormat() != null ? format.getFormat().getSampleRate() : 0.0;
    }

    /** The length in frames. */
    @Override
    public long getLength() {
        return getFormat() != null ? Math.max(0, format.getFrameLength()) : 0;
    }

    /** The length in seconds. */
    @Override
    public double getDuration() {
        final double rate = getSampleRate();
        return rate > 0.0 ? getLength() / rate : 0.0;
    }

    /** The whole file plays, from its first frame. */
    @Override
    public long getStartFrame() {
        return 0;
    }

    /** A clip made of the file starts at unity gain. */
    @Override
    public double getSourceInfo() {
        return 1.0;
    }

    /** The analysis of the file in the running application's analysis cache, or null without one. */
    @Override
    public Object getAnalysis() {
        final AppContext app = AppContext.getInstance();
        if (analysis == null && app instanceof AppHost && ((AppHost) app).getAnalysisCache() != null) {
            try {
                analysis = ((AppHost) app).getAnalysisCache().getOrAnalyze(location);
            } catch (IOException e) {
                Diagnostics.log.warn("No analysis of the sample " + location, e);
            }
        }
        return analysis;
    }

    @Override
    public double getTempo() {
        return TEMPO;
    }

    /** The beats the file spans at its tempo. */
    @Override
    public int getBeatCount() {
        return (int) Math.round(getDuration() * TEMPO / 60.0);
    }

    @Override
    public int getDivisions() {
        return getBeatCount();
    }

    @Override
    public int getDivision() {
        return getBeatCount();
    }

    @Override
    public Object getPayload() {
        return payload;
    }

    @Override
    public void setPayload(final Object value) {
        payload = value;
    }

    /** The name the sample is shown under: the one set, else the file's. */
    @Override
    public String getName() {
        return name != null ? name : location.getFile().getName();
    }

    @Override
    public void setName(final String value) {
        name = value;
        changed();
    }

    @Override
    public void setLabel(final String value) {
        setName(value);
    }

    @Override
    public String getTitle() {
        return getName();
    }

    @Override
    public boolean isLooping() {
        return looping;
    }

    @Override
    public void setLooping(final boolean value) {
        looping = value;
        changed();
    }

    @Override
    public void addListener(final EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(final EventListener listener) {
        listeners.remove(listener);
    }

    private void changed() {
        for (final EventListener listener : new ArrayList<>(listeners)) {
            listener.eventOccurred(this);
        }
    }

    /** Holds the file for the user until it is released. */
    @Override
    public void acquire(final Object user) {
        users.add(user);
    }

    @Override
    public void release(final Object user) {
        users.remove(user);
    }

    /** A sample file is a node of no type of the model tree. */
    @Override
    public NodeType getKind() {
        return NodeType.INSTANCE;
    }

    /** A sample file carries no project metadata. */
    @Override
    public Metadata getMeta() {
        return null;
    }

    /** A sample file lies in no project file. */
    @Override
    public ProjectFile getFileRef() {
        return null;
    }

    @Override
    public boolean equals(final Object o) {
        return o instanceof SampleFile && ((SampleFile) o).location.equals(location);
    }

    @Override
    public int hashCode() {
        return location.hashCode();
    }

    @Override
    public String toString() {
        return location.toString();
    }
}
