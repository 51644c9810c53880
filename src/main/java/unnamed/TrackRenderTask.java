package unnamed;

import java.io.File;

/**
 * Renders one track between two times into a file.
 */
public class TrackRenderTask {

    final Track2 track;
    final double start;
    final double end;
    final File file;

    public TrackRenderTask(final Track2 track, final double start, final double end, final File file) {
        this.track = track;
        this.start = start;
        this.end = end;
        this.file = file;
    }

    public Track2 getTrack() {
        return track;
    }

    public double getStart() {
        return start;
    }

    public double getEnd() {
        return end;
    }

    public File getFile() {
        return file;
    }
}
