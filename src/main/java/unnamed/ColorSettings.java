/*
 * Holds two display adjustments, midtones and black level, each a Level over 0 to 100 that starts
 * at 50 and is handed out as a DoubleValue; integer, long and float writes are widened and passed
 * to setDoubleValue.
 */
package unnamed;

import com.drarovan.ramona.core.DoubleValue;

/**
 * Display colour settings: the midtone and black level adjustments, each from 0 to 100.
 */
public class ColorSettings {
    private final Level midtones = new Level(50.0);
    private final Level blackLevel = new Level(50.0);

    public DoubleValue getMidtones() {
        return midtones;
    }

    public DoubleValue getBlackLevel() {
        return blackLevel;
    }

    /** One adjustment, settable from a slider. */
    private static final class Level extends NumberSetting implements DoubleValue, SettableDoubleValue {
        Level(final double value) {
            // These bounds are what getMinValue and getMaxValue report back as Numbers.
            super(0.0, 100.0, value);
        }

        @Override
        public Number getMinValue() {
            return getMinimum();
        }

        @Override
        public Number getMaxValue() {
            return getMaximum();
        }

        @Override
        public void setIntegerValue(final int value) {
            // An integer 30 is stored as 30.0 through the same path as a double write.
            setDoubleValue(value);
        }

        @Override
        public void setLongValue(final long value) {
            setDoubleValue(value);
        }

        @Override
        public void setFloatValue(final float value) {
            setDoubleValue(value);
        }
    }
}
