/*
 * Sorted set of floats. Each SortedSet method that takes or returns Object is a default that casts
 * to Float or boxes the result and then calls the primitive method: first, last, and the head,
 * tail and sub views. The comparator is floatComparator, and both plain and boxed iteration use
 * floatIterator, so every path sees the same order. Implementations only have to supply the
 * float-specific members.
 */
package unnamed;

import java.util.Comparator;
import java.util.Iterator;
import java.util.SortedSet;

public interface FloatSortedSet extends FloatSetBase, FloatSet, SortedSet
{
    @Override
    FloatIteratorBase floatIterator();

    FloatSortedSet subFloatSet(float fromElement, float toElement);

    FloatSortedSet headFloatSet(float toElement);

    FloatSortedSet tailFloatSet(float fromElement);

    FloatComparator floatComparator();

    float firstFloat();

    float lastFloat();

    /**
     * Unboxes both bounds, so a null bound throws NullPointerException.
     */
    @Deprecated
    default FloatSortedSet subBoxedSet(Float from, Float to) {
        return this.subFloatSet(from, to);
    }

    @Deprecated
    default FloatSortedSet headBoxedSet(Float to) {
        return this.headFloatSet(to);
    }

    @Deprecated
    default FloatSortedSet tailBoxedSet(Float from) {
        return this.tailFloatSet(from);
    }

    /**
     * Boxes the primitive result of firstFloat.
     */
    @Deprecated
    default Float firstBoxed() {
        return this.firstFloat();
    }

    @Deprecated
    default Float lastBoxed() {
        return this.lastFloat();
    }

    @Override
    default FloatIterator boxedIterator() {
        return this.floatIterator();
    }

    @Override
    default Iterator iterator() {
        return this.floatIterator();
    }

    @Override
    @Deprecated
    default Object last() {
        return this.lastBoxed();
    }

    @Override
    @Deprecated
    default Object first() {
        return this.firstBoxed();
    }

    /**
     * A non-Float argument throws ClassCastException at the cast.
     */
    @Override
    @Deprecated
    default SortedSet tailSet(Object fromElement) {
        return this.tailBoxedSet((Float)fromElement);
    }

    @Override
    @Deprecated
    default SortedSet headSet(Object toElement) {
        return this.headBoxedSet((Float)toElement);
    }

    @Override
    @Deprecated
    default SortedSet subSet(Object fromElement, Object toElement) {
        return this.subBoxedSet((Float)fromElement, (Float)toElement);
    }

    @Override
    default Comparator comparator() {
        return this.floatComparator();
    }
}
