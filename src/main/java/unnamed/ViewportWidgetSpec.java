package unnamed;

import com.drarovan.ramona.core.Group;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Spec of the viewport widgets: a named type with a numeric id (0 for the root, found by name)
 * whose instances are viewports. The registry initializes, resolves and completes each spec in
 * turn; a subspec names its superspec in defineSpec, adds its field names after those of the
 * superspec and creates its widget for each role. The root is abstract and declares no fields.
 */
public class ViewportWidgetSpec<T> extends PeerBounds implements ComponentSpec {

    public static final ViewportWidgetSpec INSTANCE = new ViewportWidgetSpec("viewport_widget", 0);

    private ViewportWidgetSpec superSpec;
    private List<String> fieldNames = Collections.emptyList();

    protected ViewportWidgetSpec(String name, int id) {
        super(name, id);
    }

    /** First registry step: the spec names its superspec. */
    public void initialize() {
        defineSpec();
    }

    /** Second registry step: the field names are collected, inherited ones first. */
    public void resolve() {
        final List<String> names = new ArrayList<String>();
        collectFields(names);
        fieldNames = Collections.unmodifiableList(names);
    }

    /** Last registry step. */
    public void complete() {
        finishSpec();
    }

    /** Hook where a subspec calls setSuperSpec; the root has no superspec. */
    public void defineSpec() {
    }

    protected void setSuperSpec(ViewportWidgetSpec spec) {
        assert spec != this;
        superSpec = spec;
    }

    public ViewportWidgetSpec getSuperSpec() {
        return superSpec;
    }

    /** Adds the names of the fields this spec declares; the root declares none. */
    protected void collectFields(List<String> names) {
    }

    /** Hook that runs once every spec is resolved; the root has nothing left to do. */
    public void finishSpec() {
    }

    public Class<T> getWidgetClass() {
        return (Class) ViewportBase.class;
    }

    public String getPackagePath() {
        return "core";
    }

    protected ViewportBase createViewportBase() {
        throw abstractSpec();
    }

    protected Group createGroup() {
        throw abstractSpec();
    }

    private IllegalStateException abstractSpec() {
        return new IllegalStateException("abstract spec " + getName() + " has no instances");
    }
}
