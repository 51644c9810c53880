package com.drarovan.ramona.core;

import java.util.ArrayList;

/**
 * The items that a chooser or an item view shows, in order.
 */
public class ItemList extends ArrayList<Object>
{
  public ItemList()
  {
  }

  /** A list of the items given, in their order. */
  public ItemList(Object... items)
  {
    super(java.util.Arrays.asList(items));
  }
}
