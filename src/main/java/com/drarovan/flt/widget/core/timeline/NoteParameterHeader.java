package com.drarovan.flt.widget.core.timeline;

import unnamed.PaddedBox;

/**
 * Header widget of a note parameter lane: a padded box that NoteParameterHeaderSpec creates for
 * each of its roles.
 */
public class NoteParameterHeader extends PaddedBox
{
   public NoteParameterHeader()
   {
      super();
   }
}
