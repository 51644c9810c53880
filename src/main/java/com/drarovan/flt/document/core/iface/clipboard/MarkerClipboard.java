package com.drarovan.flt.document.core.iface.clipboard;

public abstract class MarkerClipboard {
}
