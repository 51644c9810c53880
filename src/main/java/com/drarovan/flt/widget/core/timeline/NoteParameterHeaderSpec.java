/*
 * Describes the note parameter header widget as a spec: one shared instance registered under a
 * name and a numeric id, inheriting HeaderWidgetSpec's spec and producing NoteParameterHeader
 * objects. The field-collecting and spec-finishing steps only defer to the inherited ones.
 * createPaddedBox, createEditorStyle and createGroup each return a new NoteParameterHeader through
 * createModel, so each base type asked for gets its own instance.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.Group;

import java.util.List;

import unnamed.PaddedBox;
import unnamed.EditorStyle;

public class NoteParameterHeaderSpec
   extends HeaderWidgetSpec<NoteParameterHeader>
{
   /**
    * The only instance, since the constructor is private.
    */
   public static final NoteParameterHeaderSpec INSTANCE = new NoteParameterHeaderSpec();

   private NoteParameterHeaderSpec()
   {
      super( "note_parameter_header_widget", 2574 );
   }

   @Override
   public void defineSpec()
   {
      setSuperSpec( HeaderWidgetSpec.INSTANCE );

   }

   @Override
   protected void collectFields( final List<String> names )
   {
      super.collectFields( names );

   }

   @Override
   public void finishSpec()
   {
      super.finishSpec();

   }

   @Override
   public Class<NoteParameterHeader> getWidgetClass()
   {
      return NoteParameterHeader.class;
   }

   protected NoteParameterHeader createModel()
   {
      return new NoteParameterHeader();
   }

   @Override
   public boolean isAbstract()
   {
      return false;
   }

   @Override
   public String getPackagePath()
   {
      return "core/timeline";
   }

   @Override
   protected PaddedBox createPaddedBox()
   {
      return createModel();
   }

   @Override
   protected EditorStyle createEditorStyle()
   {
      return createModel();
   }

   @Override
   protected Group createGroup()
   {
      return createModel();
   }

}
