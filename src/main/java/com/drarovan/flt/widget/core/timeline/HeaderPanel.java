package com.drarovan.flt.widget.core.timeline;

import unnamed.ContainerWidget;

/** A panel that holds the header widgets of a timeline and hands them the icon-source updates. */
public class HeaderPanel extends ContainerWidget
{
  /** The handler that the popups of the panel's entry widgets open through. */
  Object popupHandler;

  protected HeaderPanel()
  {
  }

  /** The application the panel's widgets take their theme from. */
  public com.drarovan.flt.app.StudioApplication getApplication()
  {
    return com.drarovan.flt.app.StudioApplication.getInstance();
  }
}
