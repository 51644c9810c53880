/*
 * Holds a fixed list of maxLayers colour batches; the first is built from the given sizes and each
 * later one from the batch before it.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import java.util.ArrayList;
import java.util.List;

final class RenderItem {
  public RenderItem(int maxLayers, int dstWidth, int dstHeight)
  {
     ColorBatch sameLayerBatch = null;
     for (int i = 0; i < maxLayers; ++i) {
         ColorBatch batch;
         if (sameLayerBatch != null) {
             batch = new ColorBatch(sameLayerBatch);
         } else {
             batch = new ColorBatch(dstWidth, dstHeight);
         }
         items.add(batch);
         sameLayerBatch = batch;
     }
  }

  public int size()
  {
      return items.size();
  }

  public List getItems()
  {
      return items;
  }

  /**
   * Field initialisers run before the constructor body, so this list exists even though it is
   * declared last.
   */
  private List items = new ArrayList();
}
