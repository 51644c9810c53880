/*
 * Declares accessors that present one object as several widget, device, editor and timeline types;
 * the getTypeAs and copyAs methods differ only in name here, and their meaning lies with the
 * implementer.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * The accessors that AbstractWidgetBase2 answers; it is its only implementer.
 */
public interface SupplierCellInterface
{
  CellWidget getTypeAsCellWidget();

  AbstractTimelineBase copyAsTimelineBase();

  Device2 getTypeAsDevice2();

  Context2 copyAsContext2();

  PeerBounds getTypeAsPeerBounds();

  EditorBounds copyAsEditorBounds();

  PeerInput getTypeAsPeerInput();

  Component copyAsComponent();

  PeerTiming getTypeAsPeerTiming();

  EditorDelegate copyAsEditorDelegate();

  Group copyAsGroup();

  Clip2 getTypeAsClip2();
}
