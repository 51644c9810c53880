package com.drarovan.flt.prefs;

/**
 * A port of an audio device, with the latencies (in samples) the device reports for it.
 */
public class AudioPort {
    private final String name;
    private final int inputLatency;
    private final int outputLatency;

    public AudioPort(String name, int inputLatency, int outputLatency) {
        this.name = name;
        this.inputLatency = inputLatency;
        this.outputLatency = outputLatency;
    }

    public String getName() {
        return name;
    }

    public int getInputLatency() {
        return inputLatency;
    }

    public int getOutputLatency() {
        return outputLatency;
    }
}
