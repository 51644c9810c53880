/*
 * Pairs an emitted value's name with its DataType; both fields are final.
 */
package unnamed;

final class TypedName {
    final String name;
    final DataType type;

    TypedName(String name, DataType type) {
        this.name = name;
        this.type = type;
    }
}
