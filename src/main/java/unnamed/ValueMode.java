package unnamed;

/**
 * Where within its range a value is read from: its minimum, its maximum or its centre.
 */
public interface ValueMode {

    ValueMode MIN = ValueModeImpl.MIN;

    ValueMode MAX = ValueModeImpl.MAX;

    ValueMode CENTER = ValueModeImpl.CENTER;
}
