/*
 * Keeps a static, ordered list of factories and asks them in registration order for a drop
 * location; the first non-null answer wins. The data source factory is registered before the
 * browser tree row factory, so it is asked first.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A factory to create drop locations.
 */
public abstract class DropLocationFactory
{
   private static final List factories;

   static
   {
      factories = new ArrayList();

      register(new DataSourceDropLocationFactory());
      register(new BrowserTreeView.RowDropLocationFactory());
   }

   public static void register(final DropLocationFactory factory)
   {
      assert Checks2.check(factory != null);
      // Registering the same factory twice trips this assertion.
      assert Checks2.check(!factories.contains(factory));
      factories.add(factory);
   }

   public static DropLocation findDropLocation(final Component component, final ClipboardContent content)
   {
      final Iterator iter = factories.iterator();
      while (iter.hasNext())
      {
         final DropLocationFactory factory = (DropLocationFactory) iter.next();
         final DropLocation location = factory.createDropLocation(component, content);
         if (location != null)
         {
            return location;
         }
      }
      // No factory matched this component and content.
      return null;
   }

   protected abstract DropLocation createDropLocation(Component component, ClipboardContent content);
}
