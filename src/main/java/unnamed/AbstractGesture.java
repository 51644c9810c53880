package unnamed;

import com.drarovan.windowing_system.Display;

/**
 * A pointer gesture on a component. Once it starts, it puts what it drags on the display's
 * clipboard.
 */
public abstract class AbstractGesture extends DragHandler
{
   private final Component owner;

   /** Set once the gesture has started, so one press starts it only once. */
   protected boolean handled;

   protected AbstractGesture(final Component component)
   {
      this.owner = component;
   }

   public Component getOwner()
   {
      return this.owner;
   }

   /** The display host of the owner, which the gesture runs on (the drag interaction's panel). */
   @Override
   public DisplayHost getPanel()
   {
      return this.owner.getDisplayHost();
   }

   public abstract void onPress(PressEvent event);

   public abstract void onDragMove(DragMoveEvent event);

   public abstract GestureResult onPressStart(PressStartEvent event);

   /** Whether the gesture takes the pointer from all others once it started. */
   public abstract boolean isExclusive();

   protected abstract void reset();

   /** Fills the content that the gesture drags; mod is true when a modifier key is held. */
   protected abstract void startDrag(ClipboardBuilder content, boolean mod);

   /**
    * Starts the gesture: the dragged content is built, finished and put on the clipboard of the
    * owner's display.
    */
   protected void startGesture(final DragMoveEvent event, final boolean mod)
   {
      this.handled = true;
      final Display display = this.owner.getDisplayHost().getDisplay();
      final ClipboardBuilder content = new ClipboardBuilder(display);
      this.startDrag(content, mod);
      content.finish();
      display.getClipboard().setContent(content);
   }
}
