package com.drarovan.flt.document.core.iface.clipboard.clip;

import unnamed.EntryKey;

public interface ClipDescriptor
{
  EntryKey getType() ;
  String  getName();

  /** The type descriptor that clip editors are created with. */
  static unnamed.Descriptor getDefault()
  {
    return unnamed.ClipEditorDescriptor.INSTANCE;
  }
}
