/*
 * Singleton schema for a widget type registered under a name and a numeric id, with
 * WidgetSchema.TYPE as its supertype and no fields of its own. Both createWidget and
 * createInstance build a fresh MaximizedMixerTrackGroupHeader through createHeader, so either
 * factory path yields the class that getInstanceClass names. The type is not hidden and sits in
 * the core/track category.
 */
package unnamed;

import java.util.List;

public class MaximizedMixerTrackGroupHeaderWidget extends WidgetSchema
{
   private MaximizedMixerTrackGroupHeaderWidget()
   {
      super( "maximized_mixer_track_group_header_widget", 2945 );
   }

   @Override
   public void initSuperType()
   {
      setSuperType( WidgetSchema.TYPE );
   }

   @Override
   protected void initFields( final List list )
   {
      super.initFields( list );
   }

   @Override
   public void completeInit()
   {
      super.completeInit();
   }

   @Override
   public Class getInstanceClass()
   {
      return MaximizedMixerTrackGroupHeader.class;
   }

   protected MaximizedMixerTrackGroupHeader createHeader()
   {
      return new MaximizedMixerTrackGroupHeader();
   }

   @Override
   public boolean isHidden()
   {
      return false;
   }

   @Override
   public String getCategory()
   {
      return "core/track";
   }

   @Override
   protected AbstractTimelineBase createWidget()
   {
      return createHeader();
   }

   @Override
   protected com.drarovan.ramona.core.Group createInstance()
   {
      return createHeader();
   }

   public static final MaximizedMixerTrackGroupHeaderWidget INSTANCE = new MaximizedMixerTrackGroupHeaderWidget();
}
