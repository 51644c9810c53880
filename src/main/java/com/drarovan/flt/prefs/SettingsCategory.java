package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.ItemList;

/**
 * A titled group of a controller's settings, held by the controller under its preference categories.
 */
public class SettingsCategory extends com.drarovan.ramona.core.Group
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
