package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.module.ModuleGridInsertionPoint;

/**
 * The insert of modules at a port that has no parameter container to take them: offered so the
 * drop point shows, but never enabled.
 */
public class EmptyInsertAction extends BaseTask {
  private final ModuleInsertionSelection owner;
  private final ModuleGridInsertionPoint insertionPoint;
  private final com.drarovan.ramona.core.Port port;

  public EmptyInsertAction(ModuleInsertionSelection owner, Session session, Element2 point, int flags, ModuleGridInsertionPoint insertionPoint, com.drarovan.ramona.core.Port port) {
    super(session, point, flags);
    this.owner = owner;
    this.insertionPoint = insertionPoint;
    this.port = port;
  }

  @Override
  public boolean isEnabled() {
    return false;
  }
}
