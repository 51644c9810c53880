/*
 * Drag interaction that flips a panel's boolean value when a gesture starts with the selection
 * button. Its hint names the action that such a click would take.
 */
package unnamed;

class ToggleModeHandler extends AbstractDragInteraction
{
  ToggleModeHandler(TogglePanel target)
  {
    this.target = target;
  }

  @Override
  public void onGesture(GestureStartEvent event)
  {
    if (event.getButton().equals(MouseButton.SELECTION)) {
      this.target.value.setValue(!((Boolean)this.target.value.getValue()).booleanValue());
    }
  }

  @Override
  public String getHint(double x, double y, InputModifiers modifiers)
  {
    String title;
    // The hint depends only on the current value: true gives the deactivate text and false the
    // activate text, while position and modifiers are ignored.
    if (((Boolean)this.target.value.getValue()).booleanValue())
      title = AppContext.getString("mouse.deactivate.desc");
    else {
      title = AppContext.getString("mouse.activate.desc");
    }
    return title;
  }

  final TogglePanel target;
}
