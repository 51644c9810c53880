package com.drarovan.flt.widget.theme;

/**
 * A theme as a view sees it; views that need more of the theme than a component offers cast
 * their theme to it.
 */
public abstract class ThemeView implements Theme
{
  protected ThemeView()
  {
  }
}
