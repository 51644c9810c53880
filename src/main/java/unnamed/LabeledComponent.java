package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

import java.util.ArrayList;
import java.util.List;

/**
 * A component with a label text and a colour; it is complete once its creation is finished, and
 * the listeners of its colour hear each change.
 */
public abstract class LabeledComponent extends Group implements SettingInstance, Context2 {

    protected String text = "";
    protected Color3 color;
    private boolean complete;
    private final List<EventListener> colorListeners = new ArrayList<>();

    protected LabeledComponent() {
    }

    public String getText() {
        return text;
    }

    protected void setText(String text) {
        this.text = text;
    }

    public Color3 getColor() {
        return color;
    }

    /** Sets the colour; the listeners are told when it changed. */
    public void setColor(Color3 color) {
        if (color == null ? this.color != null : !color.equals(this.color)) {
            this.color = color;
            fireColor();
        }
    }

    /** Sets the colour and tells the listeners even when it is the same. */
    public void updateColor(Color3 color) {
        this.color = color;
        fireColor();
    }

    public void addColorListener(EventListener listener) {
        colorListeners.add(listener);
    }

    public void removeColorListener(EventListener listener) {
        colorListeners.remove(listener);
    }

    protected final void completeInit() {
        complete = true;
    }

    public boolean isConsistent() {
        return complete && text != null;
    }

    private void fireColor() {
        for (final EventListener l : new ArrayList<>(colorListeners))
            l.eventOccurred(color);
    }
}
