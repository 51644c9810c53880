package com.drarovan.flt.prefs;

import unnamed.Listenable;

/**
 * One setting of a controller: its label, and whether it is enabled and visible now.
 */
public interface Setting
{
  String label();

  Listenable enabled();

  Listenable visible();
}
