package unnamed;

/**
 * A parameter whose value is an int.
 */
public interface IntParameter extends com.drarovan.ramona.core.Context2, IntValueObject, HandleObject, AttachableObject {

    int getIntegerValue();

    void setIntegerValue(int value);
}
