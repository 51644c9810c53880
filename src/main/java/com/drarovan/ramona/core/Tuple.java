package com.drarovan.ramona.core;

import unnamed.TupleType;

/**
 * A record of values of a tuple type: how many values it has, and each by index.
 */
public abstract class Tuple {
   private final TupleType type;

   protected Tuple(TupleType type) {
      this.type = type;
   }

   public TupleType getType() {
      return type;
   }

   /** The number of values. */
   public abstract int first();

   public abstract Object getValue(int index);
}
