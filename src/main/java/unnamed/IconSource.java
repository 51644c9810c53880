package unnamed;

/**
 * Puts a widget's text, tooltip, font and colours onto the component that shows it. Button
 * binders bind the theme colours; the timeline adapters apply colours that come as change events.
 */
public interface IconSource
{
  /* The bind and apply forms hand text, tooltip and font to each other: an implementation
     gives one of the two forms. */

  default void bindText(Component component, String text)
  {
    applyText(component, text);
  }

  default void bindTooltip(Component component, String tooltip)
  {
    applyTooltip(component, tooltip);
  }

  default void bindFont(Component component, FontStyle font)
  {
    applyFont(component, font);
  }

  default void bindBackground(Component component, ThemeColor background)
  {
    component.repaint();
  }

  default void bindForeground(Component component, ThemeColor foreground)
  {
    component.repaint();
  }

  default void bindBorder(Component component, ThemeColor border)
  {
    component.repaint();
  }

  default void applyText(Component element, String source)
  {
    bindText(element, source);
  }

  default void applyTooltip(Component element, String source)
  {
    bindTooltip(element, source);
  }

  default void applyFont(Component element, FontStyle source)
  {
    bindFont(element, source);
  }

  /** Colours that come as change events are shown on the next paint. */
  default void applyTextColor(Component element, ChangeEvent2 source)
  {
    element.repaint();
  }

  default void applyIcon(Component element, ChangeEvent2 source)
  {
    element.repaint();
  }

  default void applyFillColor(Component element, ChangeEvent2 source)
  {
    element.repaint();
  }

  /** Told that an attribute the container shows has changed; the container shows it on the next paint. */
  default void onContainerUpdate(LabelledContainer container, String attribute)
  {
    container.repaint();
  }

  /** Told that an attribute the component shows has changed; it is shown on the next paint. */
  default void onComponentUpdate(Component component, String attribute)
  {
    component.repaint();
  }
}
