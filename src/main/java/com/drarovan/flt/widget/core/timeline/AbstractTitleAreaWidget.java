package com.drarovan.flt.widget.core.timeline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The type of the title area widgets of timeline editors: a registered name and id, the parent
 * type it extends, its fields, and the class of its instances.
 */
public class AbstractTitleAreaWidget {
    public static final AbstractTitleAreaWidget INSTANCE =
        new AbstractTitleAreaWidget("abstract_title_area_widget", 2849);

    private final String name;
    private final int id;
    private AbstractTitleAreaWidget parent;
    private final List fields = new ArrayList();

    protected AbstractTitleAreaWidget(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public AbstractTitleAreaWidget getParent() {
        return parent;
    }

    protected void setParent(AbstractTitleAreaWidget parent) {
        this.parent = parent;
    }

    /** Sets the parent type; the base type has none. */
    public void initParent() {
    }

    /** Adds the type's fields to the list, after those of its parent. */
    protected void collectFields(List fields) {
        if (parent != null)
            parent.collectFields(fields);
    }

    public void initFields() {
        fields.clear();
        collectFields(fields);
    }

    public List getFields() {
        return Collections.unmodifiableList(fields);
    }

    /** The class of the widget's instances. */
    public Class getInstanceClass() {
        return Object.class;
    }

    public String getPackagePath() {
        return "core/timeline";
    }
}
