package unnamed;

/**
 * A built-in function that converts its operand to the type it returns.
 */
public abstract class ConversionFunction extends BuiltinFunction {
    protected ConversionFunction(final String name) {
        super(name);
    }
}
