/*
 * Base for types that keep one double in a protected field and return it from getValue.
 */
package unnamed;

import java.io.Serializable;

public abstract class AbstractDoubleValue implements DoubleValueBase, Serializable
{
    protected double value;

    protected AbstractDoubleValue()
    {
    }

    @Override
    public double getValue()
    {
        return this.value;
    }
}
