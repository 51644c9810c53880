/*
 * Singleton descriptor for HintsModel widgets under core/timeline that maps numeric parameter ids
 * to the model's accessors. Id 8895 is the snap_time parameter and id 7604 the model's length;
 * every other id goes to the superclass. The overrides taking a Component or Context2 cast it to
 * HintsModel and dispatch to the typed methods, so any other kind of component throws
 * ClassCastException. Instances are not persistent, and both factory overrides build a fresh
 * HintsModel.
 */
package com.drarovan.flt.widget.core.timeline;

import java.util.List;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

import unnamed.AbstractTimelineBase;
import unnamed.Component;
import unnamed.EventListener;
import unnamed.Assertions2;
import unnamed.ParamInfo;

public class ArrangementHintsWidget extends ParameterWidgetBase {

    public static final ArrangementHintsWidget INSTANCE = new ArrangementHintsWidget();

    private ArrangementHintsWidget() {
        super("arrangement_hints_widget", 2710);
    }

    @Override
    public void initialize() {
        applyItems(ParameterWidgetBase.defaultSet);
    }

    @Override
    protected void applyItems(List targets) {
        // After the superclass applies the targets, the snap time parameter is applied to the same
        // list, which also creates it on first use.
        super.applyItems(targets);
        applyParams(getSnapTime(), targets);
    }

    @Override
    public void refresh() {
        super.refresh();
    }

    @Override
    public Class getWidgetClass() {
        return HintsModel.class;
    }

    protected HintsModel createModel() {
        return new HintsModel();
    }

    @Override
    public boolean isPersistent() {
        return false;
    }

    @Override
    public String getCategory() {
        return "core/timeline";
    }

    /**
     * Created on the first call and then shared through a static field; its id 8895 is the one the
     * switch statements below match.
     */
    public ParamInfo getSnapTime() {
        if (snapTime == null) {
            snapTime = new ParamInfo("snap_time", 8895, INSTANCE, 0.0D, 394, null, null);
        }
        // Like the other assert lines, this check runs only when Java assertions are enabled.
        assert Assertions2.isCodeGenEnabled(snapTime != null);
        return snapTime;
    }

    /**
     * Writes snap time straight into the model's field, bypassing the setter that writeParam uses.
     * Length has no case here and goes to the superclass.
     */
    protected void setParamValue(HintsModel hintsContext2, int id, double value) {
        assert Assertions2.isCodeGenEnabled(hintsContext2 != null);
        assert Assertions2.isCodeGenEnabled(id != 0);
        switch (id) {
            case 8895:
                hintsContext2.snapTime = value;
                break;
            default: super.setParamRaw(hintsContext2, id, value);
        }
    }

    /**
     * Reads either id through the model's getters; for example, 8895 returns getSnapTime().
     */
    public double getParamValue(HintsModel hintsContext2, int id) {
        assert Assertions2.isCodeGenEnabled(hintsContext2 != null);
        assert Assertions2.isCodeGenEnabled(id != 0);
        switch (id) {
            case 7604:
                return hintsContext2.getLength();
            case 8895:
                return hintsContext2.getSnapTime();
            default:
                return super.getRawParam(hintsContext2, id);
        }
    }

    /**
     * Goes through the model's regular setters for both ids.
     */
    public void writeParam(HintsModel hintsContext2, int id, double value) {
        assert Assertions2.isCodeGenEnabled(hintsContext2 != null);
        assert Assertions2.isCodeGenEnabled(id != 0);
        switch (id) {
            case 7604:
                hintsContext2.setLength(value);
                break;
            case 8895:
                hintsContext2.setSnapTime(value);
                break;
            default:
                super.writeParam(hintsContext2, id, value);
        }
    }

    /**
     * Uses the raw snap time setter; as in setParamValue, length is left to the superclass.
     */
    public void setParamRaw(HintsModel hintsContext2, int id, double value) {
        assert Assertions2.isCodeGenEnabled(hintsContext2 != null);
        assert Assertions2.isCodeGenEnabled(id != 0);
        switch (id) {
            case 8895:
                hintsContext2.setSnapTimeRaw(value);
                break;
            default: super.setParamValue(hintsContext2, id, value);
        }
    }

    /**
     * Sets listener-valued parameters and is reached from the Component and Context2 overrides
     * below.
     */
    public void setParamObject(HintsModel hintsContext2, int id, EventListener container) {
        assert Assertions2.isCodeGenEnabled(hintsContext2 != null);
        assert Assertions2.isCodeGenEnabled(id != 0);
        switch (id) {
            case 7604:
                hintsContext2.setLengthObject(container);
                break;
            case 8895:
                hintsContext2.setSnapTimeObject(container);
                break;
            default:
                super.setParamObjectRaw(hintsContext2, id, container);
        }
    }

    /**
     * Uses the write variants of the same two object setters.
     */
    public void writeParamObject(HintsModel hintsContext2, int id, EventListener container) {
        assert Assertions2.isCodeGenEnabled(hintsContext2 != null);
        assert Assertions2.isCodeGenEnabled(id != 0);
        switch (id) {
            case 7604:
                hintsContext2.writeLengthObject(container);
                break;
            case 8895:
                hintsContext2.writeSnapTimeObject(container);
                break;
            default: super.writeParamObjectRaw(hintsContext2, id, container);
        }
    }

    @Override
    protected AbstractTimelineBase createBaseWidget() {
        return createModel();
    }

    @Override
    public void writeParamObjectRaw(Component component, int id, EventListener container) {
        writeParamObject((HintsModel) component, id, container);
    }

    @Override
    public void setParamObjectRaw(Component component, int id, EventListener container) {
        setParamObject((HintsModel) component, id, container);
    }

    /**
     * The names cross over. The generic setParamValue reaches the typed setParamRaw and so
     * setSnapTimeRaw, while the generic setParamRaw below reaches the typed setParamValue and the
     * direct field write.
     */
    @Override
    public void setParamValue(Component component, int id, double value) {
        setParamRaw((HintsModel) component, id, value);
    }

    @Override
    public void writeParam(Component component, int id, double value) {
        writeParam((HintsModel) component, id, value);
    }

    @Override
    public double getRawParam(Component component, int id) {
        return getParamValue((HintsModel) component, id);
    }

    @Override
    protected void setParamRaw(Component component, int id, double value) {
        setParamValue((HintsModel) component, id, value);
    }

    @Override
    public void writeNodeParamObject(Context2 node, int id, EventListener container) {
        writeParamObject((HintsModel) node, id, container);
    }

    @Override
    public void setNodeParamObject(Context2 node, int id, EventListener container) {
        setParamObject((HintsModel) node, id, container);
    }

    /**
     * Same crossing as for Component: setParamValue goes to the raw setter and setParamRaw to the
     * field write.
     */
    @Override
    public void setParamValue(Context2 node, int id, double value) {
        setParamRaw((HintsModel) node, id, value);
    }

    @Override
    public void writeParam(Context2 node, int id, double value) {
        writeParam((HintsModel) node, id, value);
    }

    @Override
    protected void setParamRaw(Context2 node, int id, double value) {
        setParamValue((HintsModel) node, id, value);
    }

    @Override
    public double getRawNodeParam(Context2 node, int id) {
        return getParamValue((HintsModel) node, id);
    }

    @Override
    protected Group createGroup() {
        return createModel();
    }

    /**
     * Cached ParamInfo for snap time, null until getSnapTime first runs.
     */
    private static ParamInfo snapTime = null;
}
