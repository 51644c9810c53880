package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The type of a document: its name and magic id, the type it derives from, its attributes, and
 * the class and element name of its items. Subclasses fill it in through the hooks that
 * initialize calls: setup (or initSuperType), collectAttributes (or collectProperties) and finish
 * (or finishInit).
 */
public abstract class DocumentType extends DeviceTypeInfo {

    /** The type every document type derives from. */
    public static final DocumentType ROOT = new DocumentType("root", 0) {
    };

    private DocumentType superType;
    private final Map<String, Object> attributes = new LinkedHashMap<>();
    private final List attributeList = new ArrayList();
    private boolean initialized;

    protected DocumentType(String name, int magic) {
        super(name, magic);
    }

    /**
     * Runs the hooks once; later calls do nothing.
     */
    public final synchronized void initialize() {
        if (initialized) {
            return;
        }
        initialized = true;
        setup();
        collectAttributes(attributeList);
        finish();
    }

    public void setup() {
        initSuperType();
    }

    public void initSuperType() {
    }

    /** Same as {@link #setSuperType}. */
    protected void addAttribute(DocumentType type) {
        setSuperType(type);
    }

    protected void setSuperType(DocumentType type) {
        this.superType = type;
    }

    public DocumentType getSuperType() {
        return superType;
    }

    protected void collectAttributes(List attributes) {
        collectProperties(attributes);
    }

    protected void collectProperties(List attributes) {
    }

    public void setAttribute(String key, Object value) {
        attributes.put(key, value);
    }

    public Object getAttribute(String key) {
        return attributes.get(key);
    }

    public Map<String, Object> getAttributes() {
        return Collections.unmodifiableMap(attributes);
    }

    /** Forgets every attribute. */
    protected void clearAttributes() {
        attributes.clear();
    }

    public void finish() {
        finishInit();
    }

    public void finishInit() {
    }

    /** The class of the document's items. */
    public Class getItemType() {
        return getInstanceClass();
    }

    public Class getInstanceClass() {
        return Object.class;
    }

    /** The name items are written under. */
    public String getElementName() {
        return getCategoryPath();
    }

    public String getCategoryPath() {
        return getName();
    }
}
