package unnamed;

/**
 * A list of values read and written as objects: the value, the last value and the value at an
 * index.
 */
public interface ObjectListBase
{
    Object getObjectAt(int index);

    Object getObject();

    Object getValueObject();

    void setObject(Object value);
}
