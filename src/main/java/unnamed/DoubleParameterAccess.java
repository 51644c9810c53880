package unnamed;

/**
 * A parameter with a base value and a modulated value, each with its own listeners.
 */
public interface DoubleParameterAccess extends com.drarovan.ramona.core.Context2 {

    double getBaseValue();

    void setBaseValue(double value);

    void addValueListener(DoubleValueListener listener);

    void removeValueListener(DoubleValueListener listener);

    double getModulatedValue();

    void setModulatedValue(double value);

    void addModulationListener(DoubleValueListener listener);

    void removeModulationListener(DoubleValueListener listener);

    ObjectType getObjectType();

    CoreObject copyCoreObject();

    Device2 getSchema();

    com.drarovan.ramona.core.Context2 copyContext();

    com.drarovan.ramona.core.Group copyGroup();

    Clip2 getClassInfo();
}
