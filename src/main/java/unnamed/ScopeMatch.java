package unnamed;

/**
 * What a scope map found for a path: the value of the nearest scope and the rest of the path below
 * that scope.
 */
public class ScopeMatch {

    private final ZipPath remainder;
    private final Object value;

    public ScopeMatch(ZipPath remainder, Object value) {
        this.remainder = remainder;
        this.value = value;
    }

    public ZipPath getRemainder() {
        return remainder;
    }

    public Object getValue() {
        return value;
    }
}
