package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A sample used by a project: its length in seconds, and whether it is still being recorded.
 * Listeners hear every change of the recording state.
 */
public class SampleNode extends FileItemNode {

    private final List<EventHandler> listeners = new ArrayList<>();
    private boolean recording;
    private double length;

    public boolean isRecording() {
        return recording;
    }

    public void setRecording(boolean recording) {
        if (this.recording != recording) {
            this.recording = recording;
            for (EventHandler listener : new ArrayList<>(listeners)) {
                listener.eventOccurred(this);
            }
        }
    }

    public double getLength() {
        return length;
    }

    public void setLength(double length) {
        this.length = length;
    }

    public void addListener(EventHandler listener) {
        listeners.add(listener);
    }

    public void removeListener(EventHandler listener) {
        listeners.remove(listener);
    }
}
