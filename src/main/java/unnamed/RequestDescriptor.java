package unnamed;

import com.drarovan.ramona.core.CoreContext;
import com.drarovan.ramona.core.Group;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Descriptor of one message class of the engine protocol: its name, its message type number, the
 * descriptor it derives from and the fields it declares. The protocol module sets every
 * descriptor up in three passes: writeHeader links it to its parent, writeBody collects its
 * fields, flush fixes them. Field values not kept in a field of the message are kept here, per
 * message.
 */
public class RequestDescriptor extends ObjectType implements PrimitiveType, DescriptorType, ValueContext {

    /** The root of the request descriptors. */
    public static final RequestDescriptor BASE = new RequestDescriptor("request", 0);

    private final RequestDescriptor declaredParent;
    private final boolean concrete;
    private List fields;

    protected RequestDescriptor(final String name, final int messageType) {
        super(name, messageType);
        declaredParent = null;
        concrete = false;
    }

    /**
     * A descriptor of concrete messages filed under the group given, deriving from parent (null
     * for a root).
     */
    protected RequestDescriptor(final String name, final int messageType, final String groupName,
            final RequestDescriptor parent) {
        super(name, messageType);
        attributes.put("groupName", groupName);
        declaredParent = parent;
        concrete = true;
    }

    /** Header pass: links the descriptor to the parent it was declared with, if any. */
    public void writeHeader() {
        if (declaredParent != null)
            setParentDescriptor(declaredParent);
    }

    /** Body pass: collects the fields, inherited ones first. */
    public void writeBody() {
        final List list = new ArrayList();
        collectFields(list);
        fields = list;
    }

    /** Last pass: the fields are fixed from here on. */
    public void flush() {
        if (fields == null)
            writeBody();
        fields = Collections.unmodifiableList(fields);
    }

    /** The protocol module the descriptor was added to, null before it is added. */
    @Override
    public Module getModule() {
        final Object module = super.getModule();
        return module instanceof Module ? (Module) module : null;
    }

    protected void setParentDescriptor(final RequestDescriptor parent) {
        assert Assertions2.check(parent != this);
        setParent(parent);
    }

    public List getFields() {
        if (fields == null)
            writeBody();
        return fields;
    }

    /** The class of the requests this descriptor describes. */
    public Class getRequestClass() {
        return PlainRequest.class;
    }

    @Override
    protected Class instanceClass() {
        return getRequestClass();
    }

    @Override
    public boolean isAbstractType() {
        return !concrete;
    }

    protected Group createRequest() {
        assert Assertions2.check(!isAbstractType());
        return (Group) createObject();
    }

    protected void setFieldValue(final CoreContext target, final int field, final String value) {
        store(target, field, value, true);
    }

    public String getStringValue(final CoreContext source, final int field) {
        return (String) valueOf(source, field);
    }

    protected void setFieldValue(final CoreContext target, final int field, final byte[] value) {
        store(target, field, value, true);
    }

    public byte[] getBytesValue(final CoreContext source, final int field) {
        return (byte[]) valueOf(source, field);
    }

    /**
     * A new request of the same class with the values of every declared field carried over.
     */
    @Override
    public Object copy(final Object object) {
        final Object copy = super.copy(object);
        if (copy instanceof CoreContext) {
            final CoreContext from = (CoreContext) object;
            final CoreContext to = (CoreContext) copy;
            for (final Object field : getFields()) {
                if (field instanceof StringParameter) {
                    final int id = ((StringParameter) field).getId();
                    setFieldValue(to, id, getStringValue(from, id));
                } else if (field instanceof BytesFieldDescriptor) {
                    final int id = ((BytesFieldDescriptor) field).getId();
                    setFieldValue(to, id, getBytesValue(from, id));
                }
            }
        }
        return copy;
    }
}
