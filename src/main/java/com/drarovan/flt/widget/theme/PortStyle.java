package com.drarovan.flt.widget.theme;

import unnamed.ClipSource3;

/**
 * The style of port indicators: the colors of their ports.
 */
public interface PortStyle extends ClipSource3, Theme {
   PortColors getPortColors();
}
