package unnamed;

/**
 * One incoming value of a phi: the block it comes from and the value it brings.
 */
final class NamedValue2 {
    final String name;
    final TypedName value;

    NamedValue2(final String name, final TypedName value) {
        this.name = name;
        this.value = value;
    }
}
