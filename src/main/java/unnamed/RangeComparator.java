/*
 * Contract for comparing two atom prototypes from a start position.
 */
package unnamed;

public interface RangeComparator {
    int compare(int start, AtomPrototype ap1, AtomPrototype ap2);
}
