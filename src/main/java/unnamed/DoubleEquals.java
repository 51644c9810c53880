package unnamed;

import com.drarovan.ramona.core.DoubleValue;

/**
 * A condition that holds while a number has exactly the given value, such as a zoom of 1.
 */
public class DoubleEquals extends DoubleCondition {

    public DoubleEquals(DoubleValue doubleValue, double number) {
        super(doubleValue, value -> value.doubleValue() == number);
    }
}
