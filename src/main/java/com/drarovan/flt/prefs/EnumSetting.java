/*
 * Holds a labelled choice among a fixed list of options, with the chosen index kept in an
 * IndexValue and the enabled and visible flags starting true. The options array is copied when it
 * comes in and when it goes out, so callers cannot alter the list.
 */
package com.drarovan.flt.prefs;

import unnamed.Listenable;
import unnamed.SimpleValue;
import com.drarovan.ramona.core.IndexValue;

/**
 * A setting that chooses one of a fixed list of options; its value is the chosen index.
 */
public class EnumSetting implements Setting
{
  private final String label;
  private final String[] options;
  private final IndexValue value;
  private final SimpleValue enabled = new SimpleValue(Boolean.TRUE);
  private final SimpleValue visible = new SimpleValue(Boolean.TRUE);

  public EnumSetting(final String label, final String[] options, final int initial)
  {
    this.label = label;
    this.options = options.clone();
    this.value = new IndexValue(initial);
  }

  @Override
  public String label()
  {
    return label;
  }

  public String[] options()
  {
    return options.clone();
  }

  /**
   * The same IndexValue is returned on each call, so every reader and writer shares one chosen
   * index.
   */
  public IndexValue value()
  {
    return value;
  }

  @Override
  public Listenable enabled()
  {
    return enabled;
  }

  @Override
  public Listenable visible()
  {
    return visible;
  }
}
