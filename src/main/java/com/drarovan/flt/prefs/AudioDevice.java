package com.drarovan.flt.prefs;

/**
 * The audio device the preferences chose, with its input and output ports (none when the device
 * has no such port).
 */
public class AudioDevice extends IoDevice {
    private AudioPort inputPort;
    private AudioPort outputPort;

    public AudioPort getInputPort() {
        return inputPort;
    }

    public void setInputPort(AudioPort inputPort) {
        this.inputPort = inputPort;
    }

    public AudioPort getOutputPort() {
        return outputPort;
    }

    public void setOutputPort(AudioPort outputPort) {
        this.outputPort = outputPort;
    }
}
