package unnamed;

/**
 * The handle of an object outside the model that a node stands for: it answers for the facets of
 * its subject.
 */
public class SubjectHandle implements ObjectHandle {

    private final Object subject;

    public SubjectHandle(final Object subject) {
        this.subject = subject;
    }

    @Override
    public Object getFacet(final Class type) {
        return type.isInstance(subject) ? subject : ObjectHandle.super.getFacet(type);
    }
}
