/*
 * Binds Canvas to the given file format and the registry's float_core.module_contents class,
 * adding no behaviour of its own.
 */
package com.drarovan.flt.document.file;

import com.drarovan.flt.file.format.FloatFileFormat;

import unnamed.ModuleRegistry;

public class ModuleContentsDocument extends Canvas
{

   public ModuleContentsDocument( FloatFileFormat floatFileFormat, ModuleRegistry moduleRegistry )
   {
      super( floatFileFormat, moduleRegistry.getClassByName( "float_core.module_contents" ));
   }

}
