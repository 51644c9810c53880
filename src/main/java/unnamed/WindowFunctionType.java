package unnamed;

/**
 * The type of the window function field of a spectrum atom: its values are the
 * {@link WindowFunctionValue} constants.
 */
public final class WindowFunctionType {
    public static final WindowFunctionType INSTANCE = new WindowFunctionType();

    private WindowFunctionType() {
    }

    public WindowFunctionValue valueAt(int index) {
        return WindowFunctionValue.values()[index];
    }
}
