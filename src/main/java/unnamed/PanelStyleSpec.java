package unnamed;

/**
 * The look a panel builder gives its panel: a size and a shade, both by theme name, and a colour.
 */
public class PanelStyleSpec {
   private String size;
   private String shade;
   private Color2 color;

   public String getSize() {
      return size;
   }

   public void setSize(final String size) {
      this.size = size;
   }

   public String getShade() {
      return shade;
   }

   public void setShade(final String shade) {
      this.shade = shade;
   }

   public Color2 getColor() {
      return color;
   }

   public void setColor(final Color2 color) {
      this.color = color;
   }
}
