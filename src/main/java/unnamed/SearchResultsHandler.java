/*
 * Clipboard handler for the results tree: it lets any node list be copied and has the owning
 * widget's collectFilesInto fill the clipboard builder.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.ClipboardHandler;

import java.util.List;

class SearchResultsHandler implements ClipboardHandler {
  final SearchResultsWidget owner;

  SearchResultsHandler(SearchResultsWidget owner) {
    this.owner = owner;
  }

  @Override
  public boolean canCopy(List nodes) {
    return true;
  }

  @Override
  public void copy(List nodes, ClipboardBuilder clip) {
    owner.collectFilesInto(nodes, clip);
  }
}
