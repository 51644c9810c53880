/*
 * Double value that passes the getter to its superclass and keeps the setter, which convert()
 * applies to each value; it always reports itself settable.
 */
package unnamed;

import java.util.function.DoubleUnaryOperator;

public class SettableDoubleValue2 extends DoubleValueAdapter {

    private final DoubleUnaryOperator setter;

    public SettableDoubleValue2(final ObjectCollectionSource objectCollectionSource, final DoubleUnaryOperator getter, final DoubleUnaryOperator setter) {
        super(objectCollectionSource, getter);
        this.setter = setter;
    }

    @Override
    public boolean isSettable() {
        return true;
    }

    @Override
    public Double convert(Double aDouble) {
        return setter.applyAsDouble(aDouble);
    }

    /**
     * The int, long and float setters widen to double and go through setValue. Longs beyond 2^53
     * in magnitude may round, for example 2^53+1 becomes 2^53.
     */
    @Override
    public void setIntegerValue(int i) {
        setValue((double) i);
    }

    @Override
    public void setLongValue(long l) {
        setValue((double) l);
    }

    @Override
    public void setFloatValue(float f) {
        setValue((double) f);
    }

    @Override
    public void setDoubleValue(double aDouble) {
        setValue(aDouble);
    }

}
