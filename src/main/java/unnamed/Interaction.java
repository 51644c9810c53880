package unnamed;

/**
 * A pointer interaction on a widget, from the press that starts it.
 */
public interface Interaction {
   /**
    * The widget the interaction was started on.
    */
   Component getOwner();

   double getStartX();

   double getStartY();

   /**
    * Starts the interaction on the widget at the pressed point.
    */
   void start(Component owner, MouseButton button, double x, double y, InputModifiers modifiers);
}
