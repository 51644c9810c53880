package com.drarovan.ramona.core;

import unnamed.RowOwner;

/**
 * A row of a table: the table it belongs to and the values of its columns.
 */
public abstract class RowData {
   private final RowOwner parent;

   protected RowData(RowOwner parent) {
      this.parent = parent;
   }

   public RowOwner getParent() {
      return parent;
   }

   public abstract int getColumnCount();

   /** The value in the column at the index. */
   public abstract Object getColumn(int index);
}
