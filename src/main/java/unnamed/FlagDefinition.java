/*
 * Derives, from one flag name, the keys of its stored value and of its set, reset, default,
 * minimum and maximum actions by appending a fixed suffix to the name, and hands them out through
 * getters; all keys are fixed when the object is built.
 */
package unnamed;

/**
 * The definition of a flag parameter: the keys its value is stored under and its actions are
 * called by.
 */
public class FlagDefinition extends Track4 {

    private final String name;
    /**
     * Typed as Object, but each of these fields holds a String built from the name in the
     * constructor.
     */
    private final Object valueProperty;
    private final Object setValueAction;
    private final Object resetAction;
    private final Object defaultAction;
    private final Object minimumAction;
    private final Object maximumAction;

    /**
     * For a name such as "mute", the value key is "mute.value" and the reset action "mute.reset";
     * the name also goes to Track4 with 0 as its second argument.
     */
    public FlagDefinition(String name) {
        super(name, 0);
        this.name = name;
        this.valueProperty = name + ".value";
        this.setValueAction = name + ".set";
        this.resetAction = name + ".reset";
        this.defaultAction = name + ".default";
        this.minimumAction = name + ".minimum";
        this.maximumAction = name + ".maximum";
    }

    public String getName() {
        return name;
    }

    public Object getValueProperty() {
        return valueProperty;
    }

    public Object getSetValueAction() {
        return setValueAction;
    }

    public Object getResetAction() {
        return resetAction;
    }

    public Object getDefaultAction() {
        return defaultAction;
    }

    public Object getMinimumAction() {
        return minimumAction;
    }

    public Object getMaximumAction() {
        return maximumAction;
    }
}
