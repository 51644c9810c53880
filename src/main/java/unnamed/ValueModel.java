package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A value shown and edited by a widget: its current value and text, the parameter it targets,
 * the kind of value it holds, the factory for its widget and the listeners told of changes.
 * Subclasses set it up through {@link #initType}, {@link #initDefaults} and {@link #finishInit}.
 */
public class ValueModel extends Component implements Listenable {
    protected LevelParameter parameter;
    private ParameterType type;
    private boolean verifyRate;
    private boolean initialized;
    private Object value;
    private String text;
    private ComponentModel widgetFactory;
    private final List<EventListener> listeners = new ArrayList<>();
    private boolean advanced;

    public ValueModel() {
    }

    public static ValueModel create() {
        final ValueModel model = new ValueModel();
        model.initType(false, ParameterType.SCALAR);
        model.initDefaults();
        model.finishInit();
        return model;
    }

    /** Sets the kind of value; with verifyRate the target's rate is checked once it is set. */
    protected void initType(boolean verifyRate, ParameterType type) {
        this.verifyRate = verifyRate;
        this.type = type;
    }

    protected void initDefaults() {
        value = null;
        text = "";
    }

    protected void finishInit() {
        initialized = true;
    }

    /** Whether the model is set up and, where asked, targets a parameter. */
    public boolean isValid() {
        return initialized && type != null && (!verifyRate || parameter != null);
    }

    public ParameterType getType() {
        return type;
    }

    /** Changes the kind of value, as a device does when its voices change. */
    public void setType(ParameterType type) {
        this.type = type;
    }

    /** The parameter the value is for, or null. */
    public LevelParameter getTarget() {
        return parameter;
    }

    /** Sets the value of the target parameter, when there is one. */
    public static void setTargetValue(LevelParameter target, Object value) {
        if (target != null) {
            target.setValue(value);
        }
    }

    public Object getValue() {
        return value;
    }

    /** Changes the value and tells the listeners (the change, with the new value). */
    public void setValue(Object value) {
        this.value = value;
        final ValueChangeEvent change = new ValueChangeEvent(value);
        for (EventListener listener : new ArrayList<>(listeners)) {
            listener.eventOccurred(change);
        }
    }

    /** The value can be set, as a choice bound to it sets it. */
    @Override
    public boolean isSettable() {
        return true;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /** A text describing the target for tooltips, or null when there is nothing to add. */
    protected String describe() {
        return null;
    }

    public ComponentModel getWidgetFactory() {
        return widgetFactory;
    }

    public void setWidgetFactory(ComponentModel widgetFactory) {
        this.widgetFactory = widgetFactory;
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    /** Whether the control is listed only among the advanced ones. */
    public boolean isAdvanced() {
        return advanced;
    }

    public void setAdvanced(boolean advanced) {
        this.advanced = advanced;
    }

    /** The parameter the value is entered through: the target, or null. */
    public LevelParameter getInput() {
        return parameter;
    }
}
