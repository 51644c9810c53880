package unnamed;

/**
 * Type descriptor of the project documents; every document finds its type through INSTANCE.
 */
public class ProjectDocumentType extends ItemType implements EntityType, ObjectBaseType {

    public static final ProjectDocumentType INSTANCE = new ProjectDocumentType("project_document", 0);

    protected ProjectDocumentType(String name, int id) {
        super(name, id);
    }

    @Override
    protected Class instanceClass() {
        return ProjectDocument.class;
    }
}
