/*
 * Builds a row holding a dimmed, collapsible icon and a label. The icon's visibility and the
 * label's colour follow an enable state, and the row is returned as is or wrapped in a clickable
 * IconButton.
 */
package unnamed;

public class IconButtonFactory {
   public static Component createIconButton(Component icon, String label, Listenable enableState) {
      // Passing null for onPress yields the bare row, not a button.
      return createActionIconButton(icon, label, enableState, null);
   }

   public static Component createActionIconButton(Component icon, String label, Listenable enableState, Runnable onPress) {
      TextLabel text = TextLabel.withText(label);
      text.setAlignX(0.0F);
      text.setAlignY(0.5F);
      IconView iconView = IconView.withPadding(3L);
      ColorScheme colors = icon.colorScheme();
      iconView.setPainter(colors.iconRenderer().render(icon));
      iconView.setAnchor(com.drarovan.base.geom.Anchor.LEFT);
      // The icon gets margins and collapses toward its left side.
      CollapsibleBox collapsible = CollapsibleBox.wrap(PaddedBox.forNodeWithMargins(iconView, 0, 7, 3, 3), com.drarovan.base.geom.Side.LEFT);
      // The icon stays at 30 percent opacity whether or not it is expanded.
      collapsible.opacity().set(0.3);
      RowLayout row = RowLayout.of(0, new Component[]{collapsible, EditorStyle.wrap(text, true, true)});
      // The icon's expanded state tracks enableState, so it shows only while that state holds.
      EditorDelegate.bind(collapsible.expandedProperty(), enableState);
      // The label uses the primary text colour while enableState holds and the secondary one
      // otherwise.
      EditorDelegate.bind(text.colorProperty(), new ConditionalBinding(enableState, colors.primaryText(), colors.secondaryText()));
      // Without an action, the row fills its space. With one, the row becomes the button's content
      // and the action runs on press.
      if (onPress == null) {
         row.setSizing(SizingRules.fill());
         row.setChildSizing(SizePresets.COMPACT);
         return row;
      } else {
         IconButton button = IconButton.wrap(row, ButtonFrames.none());
         button.setDescription("Icon button");
         button.setSizing(ButtonBehaviors.standard());
         button.setOption(true);
         button.setOption(SizePresets.COMPACT);
         button.setAction(onPress);
         return button;
      }
   }
}
