/*
 * List of primitive floats that also satisfies java.util.List. The generic List methods are
 * default methods that route to the float-specific ones: list iterators and sublists go to their
 * float forms, and Object-based get, set, add and remove cast to Float and go to the deprecated
 * boxed methods. Passing anything that is not a Float to those Object methods throws
 * ClassCastException.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public interface FloatList extends FloatCollectionBase, Comparable, List
{
    FloatListIterator floatIterator();

    FloatListIterator floatListIterator();

    FloatListIterator floatListIterator(int index);

    FloatList subFloatList(int from, int to);

    void removeRange(int from, int to);

    boolean addFloat(float k);

    void insertFloat(int index, float k);

    @Deprecated
    void insertFloat(int index, Float k);

    float setFloat(int index, float k);

    float getFloat(int index);

    @Deprecated
    Float getBoxed(int index);

    @Override
    @Deprecated
    boolean addBoxed(Float k);

    float removeFloatAt(int index);

    @Deprecated
    Float removeBoxedAt(int index);

    @Deprecated
    Float setBoxed(int index, Float k);
    
    @Override
    default ListIterator listIterator() {
        return floatListIterator();
    }

    @Override
    default ListIterator listIterator(int index) {
        return floatListIterator(index);
    }

    @Override
    default List subList(int fromIndex, int toIndex) {
        return subFloatList(fromIndex, toIndex);
    }

    /**
     * Calls the boxed overload of insertFloat, not the primitive one.
     */
    @Override
    @Deprecated
    default void add(int index, Object k) {
        this.insertFloat(index, (Float)k);
    }

    @Override
    @Deprecated
    default Object set(int index, Object k) {
        return this.setBoxed(index, (Float)k);
    }

    @Override
    @Deprecated
    default Object get(int index) {
        return this.getBoxed(index);
    }

    @Override
    @Deprecated
    default Object remove(int index) {
        return this.removeBoxedAt(index);
    }

    @Override
    @Deprecated
    default boolean add(Object k) {
        return this.addBoxed((Float)k);
    }

    /**
     * Plain iteration and boxedIterator both hand back floatIterator, so every loop over the list
     * sees the same element order.
     */
    @Override
    default Iterator iterator() {
        return this.floatIterator();
    }

    @Override
    default FloatIterator boxedIterator() {
        return this.floatIterator();
    }
}
