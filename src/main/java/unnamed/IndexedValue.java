/*
 * A value port of integer type whose values are indices into the range of an optional
 * IndexedPresetSlot. Every static factory goes through create, which sets the input flag and
 * stores the slot before calling initialize, so initialize can already see the slot. The factories
 * differ only in the flag, the slot and the name they set. With no slot, every index is invalid
 * and both lists come back empty.
 */
package unnamed;

public class IndexedValue extends ValuePort {

  public static IndexedValue create(boolean input, IndexedPresetSlot slot) {
    IndexedValue indexedValue = new IndexedValue();
    indexedValue.setIndexed(input);
    indexedValue.slot = slot;
    indexedValue.initialize();
    assert Asserts.isValid(indexedValue.getDescriptor());
    return indexedValue;
  }
  
  public static IndexedValue createNamed(String name, IndexedPresetSlot indexedPresetSlot) {
    // The name is set only after initialize has run.
    IndexedValue indexedValue = create(true, indexedPresetSlot);
    indexedValue.setName(name);
    return indexedValue;
  }
  
  public static IndexedValue createEnabled(IndexedPresetSlot indexedPresetSlot) {
    return create(true, indexedPresetSlot);
  }
  
  public static IndexedValue createDisabled(IndexedPresetSlot indexedPresetSlot) {
    return create(false, indexedPresetSlot);
  }
  
  public static IndexedValue createDefault() {
    return create(true, null);
  }
  
  public static IndexedValue createEmpty() {
    return create(false, null);
  }

  protected final void setIndexed(boolean input) {
    setInput(input);
    toHandle();
  }
  
  @Override
  public String getTypeName() {
    return "i32";
  }
  
  protected IndexedValue() {}
  
  @Override
  protected String describe() {
    return "Indexed value " + (isInput() ? "in" : "out");
  }
  
  @Override
  public boolean isIndexed() {
    return true;
  }

  /** The slot whose entries the indices choose, or null. */
  private IndexedPresetSlot slot;

  /** True when the index lies in the slot's range. */
  public boolean isValidIndex(int index) {
    // Both bounds are inclusive: with min 1 and max 3, the indices 1, 2 and 3 pass and 0 fails.
    return slot != null && index >= slot.getMin() && index <= slot.getMax();
  }

  /** The indices of the slot's range. */
  public ValueList getKeys() {
    ValueList keys = new ValueList();
    if (slot != null) {
      // Uses the same inclusive range, so min 1 and max 3 give the keys 1, 2 and 3, matching
      // getItems position by position.
      for (int i = slot.getMin(); i <= slot.getMax(); i++) {
        keys.add(Integer.valueOf(i));
      }
    }
    return keys;
  }

  /** The slot's entries, one per index. */
  public ValueList getItems() {
    ValueList items = new ValueList();
    if (slot != null) {
      for (int i = slot.getMin(); i <= slot.getMax(); i++) {
        items.add(slot.getEntry(i));
      }
    }
    return items;
  }
}
