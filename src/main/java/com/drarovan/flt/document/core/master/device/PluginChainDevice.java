package com.drarovan.flt.document.core.master.device;

import java.util.ArrayList;
import java.util.List;
import unnamed.BooleanValue2;
import unnamed.PluginUiState;
import unnamed.Track2;

/**
 * The node of a device chain that a plug-in device sits in: what the plug-in offers (notes, audio in and out),
 * the state of its window and whether it is active.
 */
public abstract class PluginChainDevice extends PluginDeviceNode {
    private boolean acceptsNotes;
    private int noteOutputMode;
    private boolean hasAudioInput;
    private boolean hasAudioOutput;
    private final PluginUiState uiState = new PluginUiState();
    private final ActiveState activeState = new ActiveState();

    public boolean acceptsNotes() {
        return acceptsNotes;
    }

    public void setAcceptsNotes(final boolean acceptsNotes) {
        this.acceptsNotes = acceptsNotes;
    }

    public int getNoteOutputMode() {
        return noteOutputMode;
    }

    public void setNoteOutputMode(final int mode) {
        this.noteOutputMode = mode;
    }

    public boolean hasAudioInput() {
        return hasAudioInput;
    }

    public void setHasAudioInput(final boolean hasInput) {
        this.hasAudioInput = hasInput;
    }

    public boolean hasAudioOutput() {
        return hasAudioOutput;
    }

    public void setHasAudioOutput(final boolean hasOutput) {
        this.hasAudioOutput = hasOutput;
    }

    public Track2 getTrack() {
        return (Track2) findAncestor(Track2.class);
    }

    public PluginUiState getUiState() {
        return uiState;
    }

    /** Whether the device is active, as a value its plug-in listens to. */
    public ActiveState getActiveState() {
        return activeState;
    }

    /** The plug-in has reported a new list of parameters. */
    public abstract void onParametersChanged();

    /**
     * A boolean that tells its listeners each change.
     */
    public static final class ActiveState {
        private final List<BooleanValue2> listeners = new ArrayList<>();
        private boolean value;

        public boolean get() {
            return value;
        }

        public void set(final boolean value) {
            if (value != this.value) {
                this.value = value;
                for (final BooleanValue2 listener : new ArrayList<>(listeners)) {
                    listener.valueChanged(value);
                }
            }
        }

        public void addListener(final BooleanValue2 listener) {
            listeners.add(listener);
        }

        public void removeListener(final BooleanValue2 listener) {
            listeners.remove(listener);
        }
    }
}
