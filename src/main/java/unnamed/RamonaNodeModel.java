package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.Model;

/**
 * A model node seen at each level: the type levels answer its node type, the instance levels its
 * core.
 */
public interface RamonaNodeModel
{
  AbstractNodeType getAbstractNodeType();

  ModelNodeBase asAbstractNode();

  TextContext getTextContext();

  Context2 asContext2();

  EventProperties getEventProperties();

  EventSource asEventSource();

  ModelType getModelType();

  Model asModel();

  Group asGroup();

  BwpContext getBwpContext();
}
