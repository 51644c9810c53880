/*
 * List iterator over primitive floats. By default it is read-only: setFloat, addFloat and remove
 * throw UnsupportedOperationException unless an implementation overrides them. The boxed and
 * Object forms unbox or cast and then call the primitive methods.
 */
package unnamed;

import java.util.ListIterator;

public interface FloatListIterator extends FloatIteratorBase, ListIterator
{
    default void setFloat(float k) {
        throw new UnsupportedOperationException();
    }

    default void addFloat(float k) {
        throw new UnsupportedOperationException();
    }

    @Override
    default void remove() {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    default void addBoxed(Float k) {
        // Unboxes k, so a null value throws NullPointerException before addFloat is reached.
        this.addFloat(k);
    }

    @Deprecated
    default void setBoxed(Float k) {
        this.setFloat(k);
    }

    @Override
    @Deprecated
    default Float nextBoxed() {
        return FloatIteratorBase.super.nextBoxed();
    }

    @Override
    @Deprecated
    default Float previousBoxed() {
        return FloatIteratorBase.super.previousBoxed();
    }

    /**
     * next and previous go through the boxed forms, which defer to FloatIteratorBase's own
     * defaults.
     */
    @Override
    @Deprecated
    default Object next() {
        return this.nextBoxed();
    }

    @Override
    @Deprecated
    default Object previous() {
        return this.previousBoxed();
    }

    @Override
    @Deprecated
    default void add(Object k) {
        this.addBoxed((Float)k);
    }

    @Override
    @Deprecated
    default void set(Object k) {
        this.setBoxed((Float)k);
    }
}
