package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.Group;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AbstractTimelineBase;
import unnamed.ModuleClass;

/**
 * Type of the sequence widgets, whose instances are sequence views. The registry initializes,
 * resolves and completes each type in turn: a subtype names its supertypes when initialized and
 * adds its parameters after those of its supertypes when resolved. The root is abstract and has
 * no instances of its own.
 */
public class SequenceWidgetType extends ModuleClass {

    public static final SequenceWidgetType INSTANCE = new SequenceWidgetType("sequence_widget", 0);

    private final List<SequenceWidgetType> superTypes = new ArrayList<SequenceWidgetType>();
    private List parameters = Collections.EMPTY_LIST;

    protected SequenceWidgetType(String name, int id) {
        super(name, id);
    }

    /** First registry step: the type names its supertypes. */
    public void initialize() {
        registerSuperTypes();
    }

    /** Second registry step: the parameters are collected, inherited ones first. */
    public void resolve() {
        final List list = new ArrayList();
        collectParameters(list);
        parameters = Collections.unmodifiableList(list);
    }

    /** Last registry step; the root has nothing left to do. */
    public void complete() {
    }

    /** Hook where a subtype calls addSuperType; the root has no supertypes. */
    public void registerSuperTypes() {
    }

    protected void addSuperType(SequenceWidgetType type) {
        assert type != this;
        if (!superTypes.contains(type))
            superTypes.add(type);
    }

    /** Adds the parameters this type declares; the root declares none. */
    protected void collectParameters(List parameters) {
    }

    public Class getObjectClass() {
        return SequenceView.class;
    }

    public String getPackagePath() {
        return "core/timeline";
    }

    protected SequenceView createSequenceView() {
        throw abstractType();
    }

    protected AbstractTimelineBase createWidget() {
        throw abstractType();
    }

    protected Group createObject() {
        throw abstractType();
    }

    private IllegalStateException abstractType() {
        return new IllegalStateException("abstract type " + getName() + " has no instances");
    }
}
