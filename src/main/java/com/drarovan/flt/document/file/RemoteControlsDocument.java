/*
 * Binds Canvas to the given file format and the registry's float_core.remote_controls_document
 * class, adding no behaviour of its own.
 */
package com.drarovan.flt.document.file;

import com.drarovan.flt.file.format.FloatFileFormat;

import unnamed.ModuleRegistry;

public class RemoteControlsDocument extends Canvas
{

   public RemoteControlsDocument( FloatFileFormat floatFileFormat, ModuleRegistry moduleRegistry )
   {
      super( floatFileFormat, moduleRegistry.getClassByName( "float_core.remote_controls_document" ));
   }

}
