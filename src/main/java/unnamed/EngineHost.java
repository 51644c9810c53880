package unnamed;

import java.io.File;

/**
 * The program that hosts the audio engine for command API clients: its engine thread, its
 * projects and the engine itself.
 */
public interface EngineHost {

    boolean isEngineThread();

    /**
     * Runs the task on the engine thread and waits for it.
     */
    void runOnEngine(Runnable task);

    void invokeAsync(Runnable task);

    void invokeOnThread(Runnable task);

    /**
     * Reports that a part of the program crashed with the given error.
     */
    void handleCrash(Throwable error, String subsystem);

    Project newProject(CommandApiClient client);

    void loadProject(String path, CommandApiClient client, Callback2 callback);

    void loadProjectFromTemplate(String path, UnnamedSource source, Callback2 callback);

    void saveProject(Project project, File file);

    void closeProject(Project project, Completion completion);

    void disposeProject(Project project);

    void attachRenderer(Project project);

    void releaseEngine(Project project);

    void applyUpdate(com.drarovan.flt.document.core.master.device.DeviceUpdate update);

    void startAudioEngine();

    void stopAudioEngine();

    File getHostFile();
}
