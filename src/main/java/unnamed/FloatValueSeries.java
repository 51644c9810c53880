/*
 * Series of float values that fits ObjectListBase. Each Object accessor boxes a primitive getter:
 * getObjectAt gives the value at an index, getObject gives getLast, and getValueObject gives
 * getValue. setObject casts to Float and unboxes, so a null argument throws NullPointerException.
 */
package unnamed;

public interface FloatValueSeries extends ObjectListBase
{
    void setValue(float k);

    float getValue();

    float getLast();
    
    float getValueAt(int index);
    
    @Deprecated
    default void setBoxed(Float k) {
        this.setValue(k);
    }

    @Deprecated
    default Float getBoxedValue() {
        return this.getValue();
    }

    @Deprecated
    default Float getBoxedLast() {
        return this.getLast();
    }

    @Deprecated
    default Float getBoxedValueAt(int index) {
        return this.getValueAt(index);
    }

    @Override
    @Deprecated
    default Object getObjectAt(int index) {
        return this.getBoxedValueAt(index);
    }

    /**
     * Note that getObject reports the last value, while getValueObject below reports the current
     * one.
     */
    @Override
    @Deprecated
    default Object getObject() {
        return this.getBoxedLast();
    }

    @Override
    @Deprecated
    default Object getValueObject() {
        return this.getBoxedValue();
    }

    @Override
    @Deprecated
    default void setObject(Object k) {
        this.setBoxed((Float)k);
    }
}
