/*
 * A mutable holder for a single boolean, read and written directly.
 */
package unnamed;

class BooleanFlag {
    public boolean flag;
}
