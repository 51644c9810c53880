package com.drarovan.flt.document.core.iface.clipboard.clip;

import unnamed.EntryKey;

public interface ClipDescriptor
{
  EntryKey getType() ;
  String  getName();
}
