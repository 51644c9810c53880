package com.drarovan.flt.document.core.iface.clipboard.clip;

import java.util.Collections;
import java.util.List;

/**
 * The sample files of a set of zones, as clips to insert together.
 */
public class FileClipGroup
{
   private final List<ScaledFileClip> clips;

   public FileClipGroup(final List<ScaledFileClip> clips)
   {
      this.clips = clips;
   }

   public List<ScaledFileClip> getClips()
   {
      return Collections.unmodifiableList(clips);
   }
}
