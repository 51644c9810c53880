package unnamed;

import java.util.Locale;

/**
 * Plain stand-in for the application's side of the audio engine. The engine itself is a separate
 * native program, not part of this build; this handle names the kinds of files the engine is given,
 * counts the times the application asked it to read its files again, and loads a sample as the
 * engine hands its load to the program (the file's frames, read with javax.sound.sampled).
 */
public class AudioEngine extends com.drarovan.ramona.core.ProcessorLookup implements com.drarovan.base.platform.BufferOwner, EngineSettings, AudioSession {

    private final Object application;
    private final Object host;
    private final ChecksumStore analyzer;
    private final Locale locale;
    private int refreshes;
    private boolean released;

    private AudioEngine(Object application, Object host, ChecksumStore analyzer, Locale locale) {
        // The engine is the processor its host's work is queued on.
        super(host, "audio_engine");
        this.application = application;
        this.host = host;
        this.analyzer = analyzer;
        this.locale = locale;
    }

    public static AudioEngine create(Object application, Object host, ChecksumStore analyzer, Locale locale) {
        assert Assert.check(application != null && locale != null);
        return new AudioEngine(application, host, analyzer, locale);
    }

    /** How the engine knows a kind of file. */
    public Entry lookup(FileKinds kind) {
        assert Assert.check(kind != null);
        return new Entry(kind.getName2());
    }

    /**
     * Loads the sample file into the load's state as the engine feeds it: while the file's frames
     * are read, a point for each second of them and one at their end (the seconds read, and the
     * beats they span at beatsPerSecond), then the end of the load. A file that is not audio is
     * refused.
     */
    public void loadSample(java.io.File file, double beatsPerSecond, SampleLoadState state) throws java.io.IOException {
        try (javax.sound.sampled.AudioInputStream in = javax.sound.sampled.AudioSystem.getAudioInputStream(file)) {
            final javax.sound.sampled.AudioFormat format = in.getFormat();
            final byte[] second = new byte[Math.max(1, (int) format.getFrameRate()) * format.getFrameSize()];
            long frames = 0;
            int read;
            while ((read = in.readNBytes(second, 0, second.length)) > 0) {
                frames += read / format.getFrameSize();
                final double seconds = frames / format.getFrameRate();
                state.addPoint(seconds, seconds * beatsPerSecond);
            }
        } catch (javax.sound.sampled.UnsupportedAudioFileException e) {
            throw new java.io.IOException("Not an audio file: " + file, e);
        }
        state.close();
    }

    /** Asks the engine to read the files it was given again. */
    public synchronized void refresh() {
        refreshes++;
    }

    @Override
    public String getName() {
        return "Audio engine (" + locale + ")";
    }

    /**
     * The audio systems (driver models) the engine runs on here, as the preferences offer them:
     * ALSA and JACK, which play in real time, and a dummy system that plays nothing, not in real time.
     */
    public java.util.List<com.drarovan.flt.prefs.AudioSystem> getAudioSystems() {
        return java.util.List.of(new com.drarovan.flt.prefs.AudioSystem("alsa", "ALSA", true),
            new com.drarovan.flt.prefs.AudioSystem("jack", "JACK", true),
            new com.drarovan.flt.prefs.AudioSystem("dummy", "Dummy", false));
    }

    /** Lets go of what the application handed the engine; a released engine is not asked again. */
    @Override
    public synchronized void release() {
        released = true;
    }

    public synchronized boolean isReleased() {
        return released;
    }

    /** A kind of file as the engine names it. */
    public static final class Entry {
        private final String name;

        Entry(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * The stand-in runs no audio thread of its own; a crash of the engine's audio thread ends the
     * engine as releasing it does.
     */
    public synchronized void simulateAudioThreadCrash() {
        release();
    }
}
