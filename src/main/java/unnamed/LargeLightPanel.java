/*
 * Builds a panel from a PanelSource. The create method initialises it, binds its horizontal and
 * vertical sources to the source's values, sets fill and clip modes to FILL, and installs content
 * before finishing creation and asserting the result is valid. Content comes from a clip source's
 * audio content, drawn large and lightest in the theme's red, layered with its label; any other
 * source gets a "?" label.
 */
package unnamed;

public class LargeLightPanel extends AbstractPanel implements SizedItem {
   public static LargeLightPanel create(PanelSource source) {
      LargeLightPanel panel = new LargeLightPanel();
      panel.initPanel(source);
      // finishCreation runs only after initPanel has bound the sources and set the content.
      panel.finishCreation();
      assert Assertions2.check(panel.isValid());

      return panel;
   }

   protected LargeLightPanel() {
   }

   protected final void initPanel(PanelSource source) {
      // The base initialisation and setupPanel run before binding, so the source getters used next
      // are ready.
      super.initialize();
      this.setupPanel(source);
      this.bindTo(this.getHorizontalSource(), source.getHorizontalValue());
      this.bindTo(this.getVerticalSource(), source.getVerticalValue());
      Component content = this.buildPanelContent(source);
      this.setFillMode(SizingMode.FILL);
      this.setClipMode(SizingMode.FILL);
      this.setContent((PanelContent)content);
   }

   private Component buildPanelContent(PanelSource source) {
      if(source instanceof ClipSource) {
         // Only a ClipSource whose slot content is AudioContent takes the styled path; every other
         // case falls through to the placeholder.
         ClipContent content = ((ClipSource)source).getClipSlot().getContent();
         if(content instanceof AudioContent) {
            PanelBuilder builder = PanelBuilder.create();
            builder.setSource(content);
            builder.getStyle().setSize("large");
            builder.getStyle().setShade("Lightest");
            builder.getStyle().setColor((Color2)this.getTheme().getColor("Panel Red"));
            builder.setPadding(Spacing.none());
            builder.setMargin(Spacing.none());
            return this.buildLayout(builder, content.getLabel());
         }
      }

      // Anything other than audio content only shows a placeholder
      return TextLabel.ofText("?");
   }

   private Component buildLayout(Component content, LabelValue label) {
      // The content is centred in a zero-padding box that fills both dimensions over the panel
      // background. The label sits in a separate box with insets 3, 3, 0, 4, anchored to the
      // bottom, and the two are layered in the order box, then label.
      content.setAlignment(com.drarovan.base.geom.Anchor.CENTER);
      PaddedBox box = PaddedBox.wrap(content, 0);
      box.setBackground((Color2)this.getTheme().getPanelBackground());
      box.setFillsWidth(true);
      box.setFillsHeight(true);
      TextLabel text = TextLabel.ofLabel(label);
      text.setTextColor((Color2)this.getTheme().getTextColor());
      PaddedBox labelBox = PaddedBox.wrapWithInsets(text, 3, 3, 0, 4);
      labelBox.setAlignment(com.drarovan.base.geom.Anchor.BOTTOM);
      return LayeredView.of(new Component[]{box, labelBox});
   }
}
