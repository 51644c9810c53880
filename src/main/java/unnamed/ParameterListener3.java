package unnamed;

import com.drarovan.ramona.core.ChangeRecorder;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.Reference;

/**
 * The model of an LED panel item: its colour and its help location, with the listeners of its
 * colour. A parameter also sends one, naming itself as owner, among the events it reports.
 */
public class ParameterListener3 extends Group implements Context2, Target {

    ColorValue color;
    private HelpLocation helpLocation;
    private ParameterOwner owner;
    private final ChangeSupport colorListeners = new ChangeSupport();

    public ParameterListener3() {
    }

    public static ParameterListener3 create() {
        return new ParameterListener3();
    }

    /** A listener message for a parameter to fill in and send. */
    public static ParameterListener3 obtain() {
        return new ParameterListener3();
    }

    public void setOwner(final ParameterOwner owner) {
        this.owner = owner;
    }

    public ColorValue getColor() {
        return color;
    }

    /** Sets the colour as an edit: recorded, then told to the listeners. */
    public void setColor(final ColorValue value) {
        final ChangeRecorder recorder = ChangeRecorder.forObject(this);
        if (recorder != null)
            recorder.record(new Reference(this, "color"), value);
        bindColor(value);
        if (recorder != null)
            recorder.commit();
    }

    /** Sets the colour without recording it; the listeners are told. */
    public void bindColor(final ColorValue value) {
        final ColorValue old = color;
        if (value == null ? old == null : value.equals(old))
            return;
        color = value;
        colorListeners.fireValueChanged(new Reference(this, "color"), value, old);
    }

    public HelpLocation getHelpLocation() {
        return helpLocation;
    }

    public void setHelpLocation(final HelpLocation helpLocation) {
        this.helpLocation = helpLocation;
    }

    public void addListener(final EventListener listener) {
        colorListeners.addListener(listener);
    }

    public void removeListener(final EventListener listener) {
        colorListeners.removeListener(listener);
    }
}
