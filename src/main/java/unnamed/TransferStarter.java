/*
 * One shared instance stands for the void type; all six static accessors return it, and type
 * comparisons go by identity.
 */
package unnamed;

/**
 * Singleton void type: the result type of actions and events that return nothing. It converts to
 * nothing but itself.
 */
public final class TransferStarter extends ValueType {
    private static final TransferStarter INSTANCE = new TransferStarter();

    public static TransferStarter getInstance() {
        return INSTANCE;
    }

    public static TransferStarter instance() {
        return INSTANCE;
    }

    public static TransferStarter create() {
        return INSTANCE;
    }

    public static TransferStarter getDefault() {
        return INSTANCE;
    }

    public static TransferStarter getEventType() {
        return INSTANCE;
    }

    public static TransferStarter defaultTransfer() {
        return INSTANCE;
    }

    private TransferStarter() {
    }

    @Override
    public boolean isSameType(ValueType type) {
        // Identity check: true only for the shared instance, false for any other type or for null.
        return this == type;
    }

    @Override
    public boolean isConvertibleTo(ValueType type) {
        // Same identity test as isSameType.
        return type == this;
    }

    @Override
    public String toString() {
        return "void";
    }
}
