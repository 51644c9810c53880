/*
 * Adds nothing to DocumentComponent; it only passes the ProjectDocument to the superclass
 * constructor.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.ramona.core.DocumentComponent;

public class NoteLaneDocument extends DocumentComponent
{
  public NoteLaneDocument(ProjectDocument projectDocument)
   {
    super(projectDocument);
   }
}
