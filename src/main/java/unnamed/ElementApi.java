package unnamed;

import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.CoreObject;
import com.drarovan.ramona.core.SourceObject;

/**
 * The views an element answers: itself and its descriptor, seen at each level of its chain.
 */
public interface ElementApi {

  ElementBaseDescriptor getChildren();

  ObjectDescriptor getTimeContext();

  CoreObject getSelfRef();

  StateDescriptor getStateContext();

  StateObject getStateRef();

  StateAliasDescriptor getStateAlias();

  RootObject getRootRef();

  SourceTypeDescriptor getSourceContext();

  SourceObject getSourceRef();

  DocumentDescriptor getDocumentContext();

  OwnedObject getOwnerRef();

  CoreNode getCoreRef();

  CoreDescriptor getAuxContext();
}
