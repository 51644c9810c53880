/*
 * Stacks child components over one area: of attaches each layer to the view, layoutContent sizes
 * each layer against the view and offsets it within the leftover room, and paintContent draws the
 * visible layers in list order at their bounds.
 */
package unnamed;

import com.drarovan.graphics.GraphicsContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows its layers on top of each other, each laid out over the whole view by its own size rules
 * and alignment, later layers above earlier ones.
 */
public class LayeredView extends Component {

   private final List<Component> layers = new ArrayList<>();

   protected LayeredView() {
   }

   public static LayeredView of(final Component[] layers) {
      final LayeredView view = new LayeredView();
      for (final Component layer : layers) {
         view.layers.add(layer);
         layer.setParent(view);
      }
      return view;
   }

   public List<Component> getLayers() {
      return layers;
   }

   @Override
   protected void layoutContent() {
      for (final Component layer : layers) {
         final long w = layer.layoutWidth(getWidth());
         final long h = layer.layoutHeight(getHeight());
         // The offset is the leftover room times the layer's placement fraction; for example, a
         // view 200 wide, a layer 50 wide and placement 0.5 give x = round(150 × 0.5) = 75.
         layer.setBounds(Math.round((getWidth() - w) * layer.placement(true)),
               Math.round((getHeight() - h) * layer.placement(false)), w, h);
      }
   }

   @Override
   protected void paintContent(final GraphicsContext graphics) {
      for (final Component layer : layers) {
         if (layer.isVisible()) {
            final com.drarovan.base.geom.LongRectangle bounds = layer.getBounds();
            graphics.translate(bounds.getX(), bounds.getY());
            layer.paint(graphics);
            // Undoing the translation puts the origin back, so the next layer is offset from the
            // view and not from the layer before it.
            graphics.translate(-bounds.getX(), -bounds.getY());
         }
      }
   }
}
