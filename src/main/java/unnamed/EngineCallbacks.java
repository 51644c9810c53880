package unnamed;

import java.io.File;

/**
 * What the audio engine's side of a client offers and hears: starting and stopping the engine,
 * its settings, rendering and playback of projects, and the devices it hosts.
 */
public interface EngineCallbacks {

    boolean isOffline();

    boolean supportsRemote();

    void post(Runnable runnable);

    void disconnect();

    void awaitReader();

    void simulateCrash();

    void startEngine();

    void stopEngine();

    SampleSettings createSampleSettings();

    void setSampleRate(int sampleRate);

    void setBufferSize(int bufferSize);

    void setBitDepth(SampleBitDepth bitDepth);

    SampleBitDepth getBitDepth(Project project);

    void connectRenderingEngine(Project project);

    void disconnectProject(Project project);

    void onPlaybackChanged(boolean playing, Project project);

    void onUpdate(com.drarovan.flt.document.core.master.device.DeviceUpdate update);

    boolean isDeviceSandboxed(com.drarovan.flt.device.DeviceRef device);

    String sandboxName(com.drarovan.flt.device.DeviceRef device, String first, String second);

    void onParameterChanged(com.drarovan.flt.document.core.master.device.AutomatableParameter parameter, int first,
            int second);

    /**
     * The executable of the engine host.
     */
    File getHostFile();
}
