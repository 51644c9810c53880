/*
 * Visits audio items for a clip lane view and performs on each one the operation its lookup
 * returns for this visitor.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.ClipLaneView;

public class DocumentVisitor extends DocumentVisitorBase {

  public DocumentVisitor(ClipLaneView view) {
    super(view);
    // The view must not be disposed yet when the visitor is made.
    assert AssertUtil2.check(!view.isDisposed());
  }

  @Override
  public void visit(AudioItem audioItem) {
    final AudioOperation operator = (AudioOperation) audioItem.lookup(new AudioOperationLookup(this));
    // Items whose lookup finds no operation are skipped.
    if (operator != null) {
      audioItem.perform(operator);
    }
  }

}
