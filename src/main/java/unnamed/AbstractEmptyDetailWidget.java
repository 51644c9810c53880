/*
 * Base detail widget whose content is always an empty text view; init runs the base setup with the
 * context, then setupWidget.
 */
package unnamed;

public abstract class AbstractEmptyDetailWidget extends AbstractDetailWidget
{

   protected AbstractEmptyDetailWidget()
   {
   }

   protected final void init(WidgetContext context)
   {
      super.initBase(context);
      setupWidget();
   }

   @Override
   public ContentView createContent(ProjectManager detailSelectionContext)
   {
      return new ContentView(new TextContent(""));
   }

}
