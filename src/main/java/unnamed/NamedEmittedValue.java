/*
 * Pairs a name with an emitted TypedName; both fields are final.
 */
package unnamed;

class NamedEmittedValue {
    final String name;
    final TypedName value;

    NamedEmittedValue(String name, TypedName value) {
        this.name = name;
        this.value = value;
    }
}
