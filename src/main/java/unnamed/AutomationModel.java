package unnamed;

import com.drarovan.flt.document.core.iface.ContentNode;

/**
 * The automation of a document: it can clear what a content node holds.
 */
public interface AutomationModel {
  void clearAutomation(ContentNode node);
}
