/*
 * Contributes one menu item, a fixed-length inspector panel built for the stored target. The
 * selection is cast to ApplyCommand, so it must be one, and the timeline editor is only stored.
 */
package unnamed;

import com.drarovan.flt.widget.core.timeline.FixedLengthInspectorPanel;

class TimelineMenuContributor implements MenuContributor
{
   final MenuTarget target;
   final ViewContextMarker selection;
   final TimelineEditor surface;


   TimelineMenuContributor(final TimelineEditor instance, final MenuTarget targetArg,
      final ViewContextMarker selectionArg)
   {
      surface = instance;
      target = targetArg;
      selection = selectionArg;
   }


   @Override
   public void addMenuItems(final ContentBuilder builder)
   {
      builder.addItem(FixedLengthInspectorPanel.create(target, (ApplyCommand) selection));
   }

}
