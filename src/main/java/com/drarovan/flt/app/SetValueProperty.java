/*
 * Setting holding a set of values whose contents change in place. A differing set replaces the
 * contents and fires a change carrying the new set and a copy of the old one, while an equal set
 * fires nothing.
 */
package com.drarovan.flt.app;

import java.util.HashSet;
import java.util.Set;

import unnamed.ValueBase;

class SetValueProperty extends unnamed.AbstractSetting {
  final FilterState parent;
  private Set values = new HashSet();

  SetValueProperty(FilterState parent) {
    this.parent = parent;
  }

  public Set getValues() {
    return this.values;
  }

  public void setValues(Set newValues) {
    if(!newValues.equals(this.values)) {
      Set oldValues = new HashSet(this.values);
      this.values.clear();
      this.values.addAll(newValues);
      this.fireValueChanged(this, newValues, oldValues);
    }

  }

  public void setValue(Object value) {
    this.setValues((Set)value);
  }

  public Object getValue() {
    return this.getValues();
  }
}
