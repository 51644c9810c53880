/*
 * Singleton type descriptor registered under PeerInput whose instances are TimelineGrid objects.
 * It is concrete and reports that it has a default instance.
 */
package com.drarovan.flt.widget.core.timeline;

import java.util.List;

import unnamed.PeerInput;

public class VelocityRulerWidget extends PeerInput {
    public static final VelocityRulerWidget INSTANCE = new VelocityRulerWidget();

    private VelocityRulerWidget() {
        super("velocity_ruler_widget", 3142);
    }

    @Override
    protected void addMembers(List list) {
        super.addMembers(list);
    }

    @Override
    public void initSuperTypes() {
        setSuperType(PeerInput.INSTANCE);
    }

    @Override
    public void initMembers() {
        super.initMembers();
    }

    @Override
    public boolean isAbstract() {
        return false;
    }

    @Override
    public boolean hasDefaultInstance() {
        return true;
    }

    @Override
    public String getPackagePath() {
        return "core/timeline";
    }

    @Override
    public Class getInstanceClass() {
        return TimelineGrid.class;
    }

    @Override
    public com.drarovan.ramona.core.Group getDefaultInstance() {
        // The default instance comes from the TimelineGrid.create() factory on each call, while
        // createInstance uses the bare constructor through createView.
        return getDefaultView();
    }

    @Override
    protected com.drarovan.ramona.core.Group createInstance() {
        return createView();
    }

    /**
     * Overriding this method changes what createInstance returns.
     */
    protected TimelineGrid createView() {
        return new TimelineGrid();
    }

    public TimelineGrid getDefaultView() {
        return TimelineGrid.create();
    }
}
