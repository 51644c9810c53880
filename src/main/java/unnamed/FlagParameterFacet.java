package unnamed;

/**
 * A boolean parameter of the model as its views reach it: its flag, the listeners of its value,
 * setting it and moving it to its default, minimum or maximum, and the objects it belongs to.
 */
public interface FlagParameterFacet {

    boolean isEnabled3();

    void addValueListener(EventListener listener);

    void removeValueListener(EventListener listener);

    void setValue(boolean value);

    /** The action that resets the parameter, as a handle on it. */
    com.drarovan.ramona.core.ActionReference createParamHandle();

    void resetValue();

    void setMinimum();

    void setMaximum();

    /** The definition the parameter follows. */
    Track4 getTarget();

    BaseObject asBase();

    Device2 getOwnerNode();

    Clip2 getContext();

    com.drarovan.flt.document.core.iface.TrackBase getDocumentModel();
}
