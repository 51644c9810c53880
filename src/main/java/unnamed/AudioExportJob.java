/*
 * Renders each given track to its own audio file as a separate task, then reveals the folder of
 * the first file when the whole job succeeds.
 */
package unnamed;

import java.io.File;
import java.util.List;

public class AudioExportJob
extends AudioBounceJob {
    private File outputDirectory;

    public AudioExportJob(Project project, List tracks, String[] paths, double start, double end, SampleBitDepth sampleBitDepth, boolean flag) {
        super(project);
        // Each track is paired with the path at the same index, so paths needs at least
        // tracks.size() entries; an empty list adds no tasks and leaves outputDirectory null.
        int count = tracks.size();
        for (int i = 0; i < count; ++i) {
            String path = paths[i];
            File file = new File(path);
            File parentFile = file.getParentFile();
            // A bare name such as mix.wav has no parent, so no folder is created and, for the
            // first path, nothing is revealed later.
            if (parentFile != null) {
                parentFile.mkdirs();
            }
            if (i == 0) {
                this.outputDirectory = parentFile;
            }
            Track2 track = (Track2)tracks.get(i);
            TrackRenderTask task = new TrackRenderTask(track, start, end, file);
            this.addTask(task);
        }
    }

    @Override
    protected void complete(boolean success, String message) {
        super.complete(success, message);
        if (success && this.outputDirectory != null) {
            UndoRegistry.getInstance().revealFile(this.outputDirectory);
        }
    }

    @Override
    public String getBounceName() {
        return "Exporting audio";
    }

    @Override
    protected RenderMode createRenderSettings() {
        return RenderMode.AUDIO_FILE;
    }

    @Override
    protected void onBounceComplete() {
    }

    @Override
    protected boolean allowsOutputChannels() {
        return true;
    }
}
