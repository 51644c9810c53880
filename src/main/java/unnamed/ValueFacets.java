package unnamed;

/**
 * An observable value seen as each of the facets of its context, the instance it creates and
 * its value.
 */
public interface ValueFacets {

    DocumentAccess getDocument();

    Device2 getTarget();

    com.drarovan.ramona.core.Context2 getModel();

    ItemType getSource();

    Target getOwnerNode();

    com.drarovan.ramona.core.Group getFrame();

    Clip2 getSession();

    BaseHandle getAssignedValue();
}
