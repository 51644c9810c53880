package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.ramona.core.Context2;

import java.util.ArrayList;
import java.util.List;

/**
 * The clip item a drum pad grid's insertions refer to: the pads' root object (from the track
 * source, or the one set by the pad list), its play position and state, and the listeners told
 * when the pad selection changes.
 */
public class DrumPadTransport implements ClipItem {
    private final TrackSource source;
    private final List<EventListener> listeners = new ArrayList<>();
    private Context2 rootObject;
    private double position;
    private boolean playing;

    public DrumPadTransport(TrackSource source) {
        this.source = source;
    }

    public void addListener(EventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    void fireChanged(Object event) {
        for (EventListener l : new ArrayList<>(listeners)) {
            l.eventOccurred(event);
        }
    }

    void setRootObject(Context2 rootObject) {
        this.rootObject = rootObject;
    }

    @Override
    public Context2 getRootObject() {
        if (rootObject != null) {
            return rootObject;
        }
        return source != null ? source.context2() : null;
    }

    @Override
    public ProjectDocument getDocument() {
        final Context2 root = getRootObject();
        return root != null ? (ProjectDocument) root.find(ProjectDocument.class) : null;
    }

    @Override
    public TypedNode getNode() {
        final Context2 root = getRootObject();
        return root != null ? (TypedNode) root.find(TypedNode.class) : null;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    public void setPosition(double position) {
        this.position = position;
    }

    @Override
    public double getPosition() {
        return position;
    }

    /** A transport over the same pads at the given position (lane and enabled state are the pads' own). */
    @Override
    public Object copyAt(double position, int lane, boolean enabled) {
        final DrumPadTransport copy = new DrumPadTransport(source);
        copy.rootObject = rootObject;
        copy.position = position;
        copy.playing = enabled && playing;
        copy.listeners.addAll(listeners);
        return copy;
    }
}
