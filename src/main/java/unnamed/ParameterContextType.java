/*
 * A single shared descriptor hands out five AtomObserver entries, each built on first use with
 * this descriptor as owner, its own id from 1 to 5 and an empty argument array. The two calls
 * (values and values_base) are built with the last flag true, while the two properties and the
 * root are built with it false.
 */
package unnamed;

/**
 * Descriptor of the observable parameters (ParameterContext.INSTANCE): the properties and calls
 * their values are kept and reached under, each created on first use. A descriptor holds no
 * parameter's values, so the value accessors of ParameterContext answer none.
 */
public class ParameterContextType extends ContextHost implements ParameterContext {

    /**
     * The constructor is private, so every caller shares this one instance and the entries it
     * builds.
     */
    public static final ParameterContextType INSTANCE = new ParameterContextType();

    private AtomObserver enabledProperty;
    private AtomObserver valueProperty;
    private AtomObserver valuesCall;
    private AtomObserver valuesBaseCall;
    private AtomObserver root;

    private ParameterContextType() {
        // The descriptor itself takes id 0, and the entries below take ids 1 through 5.
        super("parameter_context", 0);
    }

    /**
     * The entry is built once and the same object is returned on every later call.
     */
    public AtomObserver enabledProperty() {
        if (enabledProperty == null)
            enabledProperty = new AtomObserver("enabled", 1, this, null, new Object[0], false);
        return enabledProperty;
    }

    public AtomObserver valueProperty() {
        if (valueProperty == null)
            valueProperty = new AtomObserver("value", 2, this, null, new Object[0], false);
        return valueProperty;
    }

    /**
     * Unlike the two properties, both calls are built with the last flag set to true.
     */
    public AtomObserver valuesCall() {
        if (valuesCall == null)
            valuesCall = new AtomObserver("values", 3, this, null, new Object[0], true);
        return valuesCall;
    }

    public AtomObserver valuesBaseCall() {
        if (valuesBaseCall == null)
            valuesBaseCall = new AtomObserver("values_base", 4, this, null, new Object[0], true);
        return valuesBaseCall;
    }

    /** The relationship the parameters' value atoms are attached under. */
    public AtomObserver getRoot() {
        // Id 5 is the last of this descriptor's entries.
        if (root == null)
            root = new AtomObserver("atom", 5, this, null, new Object[0], false);
        return root;
    }

    /**
     * Each accessor from here down answers null, or false for isMuted.
     */
    public com.drarovan.ramona.core.ValueSource getSource() {
        return null;
    }

    public com.drarovan.ramona.core.ValueRef getLeft() {
        return null;
    }

    public com.drarovan.ramona.core.ValueRef getRight() {
        return null;
    }

    public ParameterOwner getStartTime() {
        return null;
    }

    public ParameterOwner getEndTime() {
        return null;
    }

    public boolean isMuted() {
        return false;
    }

    public Marker getMarker() {
        return null;
    }

    public com.drarovan.ramona.core.ValueRef getTarget() {
        return null;
    }

    public com.drarovan.ramona.core.ValueRef getSelection() {
        return null;
    }

    public com.drarovan.ramona.core.ValueRef getOwner() {
        return null;
    }
}
