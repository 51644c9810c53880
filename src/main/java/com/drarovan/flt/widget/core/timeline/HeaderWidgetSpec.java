package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.Group;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.EditorStyle;
import unnamed.ModuleClass;
import unnamed.PaddedBox;

/**
 * Spec of the header widgets: a named type with a numeric id (0 for the root, found by name) whose
 * instances are padded boxes. The registry initializes, resolves and completes each spec in turn;
 * a subspec names its superspec in defineSpec, adds its field names after those of the superspec
 * and creates its widget for each role. The root is abstract and declares no fields.
 */
public class HeaderWidgetSpec<T> extends ModuleClass
{
   public static final HeaderWidgetSpec INSTANCE = new HeaderWidgetSpec( "header_widget", 0 );

   private HeaderWidgetSpec superSpec;
   private List<String> fieldNames;

   protected HeaderWidgetSpec( final String name, final int id )
   {
      super( name, id );
   }

   /** First registry step: the spec names its superspec. */
   public void initialize()
   {
      defineSpec();
   }

   /** Second registry step: the field names are collected, inherited ones first. */
   public void resolve()
   {
      final List<String> names = new ArrayList<String>();
      collectFields( names );
      fieldNames = Collections.unmodifiableList( names );
   }

   /** Last registry step. */
   public void complete()
   {
      finishSpec();
   }

   /** Hook where a subspec calls setSuperSpec; the root has no superspec. */
   public void defineSpec()
   {
   }

   protected void setSuperSpec( final HeaderWidgetSpec spec )
   {
      assert spec != this;
      superSpec = spec;
   }

   public HeaderWidgetSpec getSuperSpec()
   {
      return superSpec;
   }

   /** Adds the names of the fields this spec declares; the root declares none. */
   protected void collectFields( final List<String> names )
   {
   }

   /** Hook that runs once every spec is resolved; the root has nothing left to do. */
   public void finishSpec()
   {
   }

   public Class<T> getWidgetClass()
   {
      return (Class) PaddedBox.class;
   }

   public boolean isAbstract()
   {
      return true;
   }

   public String getPackagePath()
   {
      return "core/timeline";
   }

   protected PaddedBox createPaddedBox()
   {
      throw abstractSpec();
   }

   protected EditorStyle createEditorStyle()
   {
      throw abstractSpec();
   }

   protected Group createGroup()
   {
      throw abstractSpec();
   }

   private IllegalStateException abstractSpec()
   {
      return new IllegalStateException( "abstract spec " + getName() + " has no instances" );
   }
}
