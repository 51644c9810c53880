package unnamed;

import java.io.File;

/**
 * Renders one track between two times into a file: the track is the source of a bounce stage of
 * its own.
 */
public class TrackRenderTask extends BounceTask {

    final Track2 track;
    final double start;
    final double end;
    final File file;
    private boolean succeeded;
    private String errorMessage;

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

    @Override
    public File getOutputFile() {
        return file;
    }

    @Override
    public BounceStage createStage(final BounceOptions options) {
        return new BounceStage();
    }

    @Override
    public Object createSource(final BounceOptions options) {
        return track;
    }

    /** Nothing to prepare: the export job has made the output folder. */
    @Override
    public void prepare() {
    }

    @Override
    protected void onFinished(final boolean success, final String errorMessage, final Object result) {
        this.succeeded = success;
        this.errorMessage = errorMessage;
    }

    public boolean isSucceeded() {
        return succeeded;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
