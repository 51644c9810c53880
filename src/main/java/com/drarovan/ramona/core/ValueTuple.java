package com.drarovan.ramona.core;

/**
 * A fixed number of values of an owner, reachable by index, such as the two values of a change.
 * Subclasses give the count and the values under either pair of names (size and get, or getCount
 * and getValueAt); each name of a pair calls the other.
 */
public abstract class ValueTuple {
  private final Object owner;

  protected ValueTuple(Object owner) {
    this.owner = owner;
  }

  public Object getOwner() {
    return owner;
  }

  public int size() {
    return getCount();
  }

  public int getCount() {
    return size();
  }

  public Object get(int index) {
    return getValueAt(index);
  }

  public Object getValueAt(int index) {
    return get(index);
  }
}
