package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.ObservableInteger;

import java.util.ArrayList;
import java.util.List;

/**
 * The audio configuration of one device: its sample rate and buffer size, its channel counts and
 * the input and output busses set up on it. New busses take the next free channels. As a model
 * group it is the value the device configuration widgets store under their settings field.
 */
public class ClipRegion extends com.drarovan.ramona.core.Group {
    private final Object device;
    private final double sampleRate;
    private final int bufferSize;
    private final ObservableInteger inputChannelCount;
    private final ObservableInteger outputChannelCount;
    private final List<InputBus> inputBusses = new ArrayList<>();
    private final List<AudioBus> outputBusses = new ArrayList<>();

    public ClipRegion(final Object device, final double sampleRate, final int bufferSize, final int inputChannels,
                      final int outputChannels) {
        this.device = device;
        this.sampleRate = sampleRate;
        this.bufferSize = bufferSize;
        this.inputChannelCount = new ObservableInteger(inputChannels);
        this.outputChannelCount = new ObservableInteger(outputChannels);
    }

    public Object getDevice() {
        return device;
    }

    public double getSampleRate() {
        return sampleRate;
    }

    public int getBufferSize() {
        return bufferSize;
    }

    /** True once the device has any bus to carry audio. */
    public boolean hasContent() {
        return !inputBusses.isEmpty() || !outputBusses.isEmpty();
    }

    public ObservableInteger getInputChannelCount() {
        return inputChannelCount;
    }

    public ObservableInteger getOutputChannelCount() {
        return outputChannelCount;
    }

    public List<InputBus> getInputBusses() {
        return inputBusses;
    }

    public List<AudioBus> getOutputBusses() {
        return outputBusses;
    }

    public int getInputBusCount() {
        return inputBusses.size();
    }

    public int getOutputBusCount() {
        return outputBusses.size();
    }

    public void addInputBus(final ChannelLayout layout) {
        inputBusses.add(new InputBus("Input " + (inputBusses.size() + 1), layout,
                nextChannels(inputBusses, layout, inputChannelCount.get())));
    }

    public void addOutputBus(final ChannelLayout layout, final BusRole role) {
        outputBusses.add(new AudioBus("Output " + (outputBusses.size() + 1), layout, role,
                nextChannels(outputBusses, layout, outputChannelCount.get())));
    }

    public void removeInputBus(final InputBus bus) {
        inputBusses.remove(bus);
    }

    public void removeOutputBus(final AudioBus bus) {
        outputBusses.remove(bus);
    }

    /** The channels after the last one the busses use, wrapping within the device's channels. */
    private static byte[] nextChannels(final List<? extends AudioBus> busses, final ChannelLayout layout, final int count) {
        int next = 0;
        for (final AudioBus bus : busses) {
            for (final byte channel : bus.getChannels()) {
                next = Math.max(next, (channel & 255) + 1);
            }
        }
        final byte[] channels = new byte[layout.getChannelCount()];
        for (int i = 0; i < channels.length; i++) {
            channels[i] = (byte) (count > 0 ? (next + i) % count : next + i);
        }
        return channels;
    }
}
