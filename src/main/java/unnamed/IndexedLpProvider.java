/*
 * Declares three ParameterSlot lookups: one by two extents, two by index.
 */
package unnamed;

public interface IndexedLpProvider extends ParameterOwner {

    ParameterSlot lookupRange(int inputExtent, int uiExtent);

    ParameterSlot lookup(int index);

    ParameterSlot lookupOrNull(int index);
}
