/*
 * Pairs a name with a Listenable value; both are fixed once constructed.
 */
package unnamed;

class NamedValue {
    final String name;
    final Listenable value;

    public NamedValue(String name, Listenable value) {
        this.name = name;
        this.value = value;
    }
}
