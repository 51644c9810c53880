package unnamed;

/**
 * The value of an attribute of a module, as a device editor lists it.
 */
public interface AttributeValue
{
    Object getValue();
}
