/*
 * Declares a Transportable type made only of getters. Listenable values cover volume, pan, min,
 * max, default, step, scale and the four edges, and int values cover priority, order, width,
 * height, depth, start, end and x, y, z. It also has an active flag and four raw HashMap getters
 * named for name, id, tag and type.
 */
package com.drarovan.flt.document.core.iface;

import java.util.HashMap;

import unnamed.Listenable;

public abstract interface ParamValues extends Transportable
{
  public abstract Listenable getVolume();

  public abstract boolean isActive();

  public abstract Listenable getPan();

  public abstract int getPriority();

  public abstract int getOrder();

  public abstract int getWidth();

  public abstract int getHeight();

  public abstract int getDepth();

  public abstract Listenable getMin();

  public abstract Listenable getMax();

  public abstract Listenable getDefault();

  public abstract Listenable getStep();

  public abstract Listenable getScale();

  public abstract int getStart();

  public abstract int getEnd();

  public abstract int getX();

  public abstract int getY();

  public abstract int getZ();

  public abstract HashMap getNameMap();

  public abstract HashMap getIdMap();

  public abstract HashMap getTagMap();

  public abstract HashMap getTypeMap();

  public abstract Listenable getLeft();

  public abstract Listenable getRight();

  public abstract Listenable getTop();

  public abstract Listenable getBottom();
}
