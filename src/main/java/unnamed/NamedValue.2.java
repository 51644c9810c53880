package unnamed;

/**
 * A name paired with its emitted typed value.
 */
class NamedValue {
    final String name;
    final TypedName value;

    NamedValue(String name, TypedName value) {
        this.name = name;
        this.value = value;
    }
}
