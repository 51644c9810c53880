/*
 * Declares a Context2 type that hands out a FileSource through getAutomation.
 */
package com.drarovan.flt.document.core.iface;

public interface Automation extends com.drarovan.ramona.core.Context2
{
  FileSource getAutomation();
}
