/*
 * Binds Canvas to the registry's float_core.clip_document class and, when content is given a file,
 * treats it as a ClipContent: the base assignment runs first, then the clip's modified state is
 * reset and the content takes the file's name.
 */
package com.drarovan.flt.document.file;

import com.drarovan.flt.file.format.FloatFileFormat;

import java.io.File;

import unnamed.ClipContent;
import unnamed.ModuleRegistry;

public class ClipDocument extends Canvas
{
   public ClipDocument( FloatFileFormat floatFileFormat, ModuleRegistry moduleRegistry )
   {
      super( floatFileFormat, moduleRegistry.getClassByName( "float_core.clip_document" ));
   }

   protected void populateClip( final ClipContent clip, final File destination )
   {
      super.assignFile( clip, destination );
      clip.getClip().resetModified();
      clip.setName( destination.getName() );
   }

   @Override
   protected void assignFile( final Object content, final File destination )
   {
      populateClip(( ClipContent ) content, destination );
   }
}
