package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.ItemList;

/**
 * A titled group of a controller's settings.
 */
public class SettingsCategory
{
  private final String title;
  private final ItemList settings = new ItemList();

  public SettingsCategory(final String title)
  {
    this.title = title;
  }

  public String title()
  {
    return title;
  }

  /** The settings of the category, in the order they are shown. */
  public ItemList settings()
  {
    return settings;
  }

  public void add(final Setting setting)
  {
    settings.add(setting);
  }
}
