package unnamed;

/**
 * The descriptor of an element: it looks an object up as an element and answers for every
 * element-level view of it.
 */
public interface ElementDescriptor extends GroupDescriptor, ElementBaseDescriptor, StateAliasDescriptor,
        DocumentDescriptor, CoreDescriptor, SourceTypeDescriptor {

    /** The descriptor of ElementModel objects. */
    ElementDescriptor instance = new Type();

    /** The object seen as an instance of this type. */
    Object lookup(Object object);

    /** Describes ElementModel. */
    final class Type extends Device2<Object> implements ElementDescriptor {
        private Type() {
            super("element", 0);
        }

        @Override
        protected Class instanceClass() {
            return ElementModel.class;
        }
    }
}
