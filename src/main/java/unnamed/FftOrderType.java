package unnamed;

/**
 * The type of the FFT order field of a spectrum atom: its values are the {@link FftOrder}
 * options.
 */
public final class FftOrderType {
    public static final FftOrderType INSTANCE = new FftOrderType();

    private FftOrderType() {
    }

    /** The option holding the value (the power of two; 0 is the parent's order). */
    public FftOrder valueAt(int value) {
        for (FftOrder order : FftOrder.values()) {
            if (order.getValue() == value) {
                return order;
            }
        }
        throw new IllegalArgumentException("No FFT order " + value);
    }
}
