/*
 * Singleton descriptor for TransferFunctionNode that defines its settings and routes value access
 * by numeric id. Each setting is built on first request by a getter that passes INSTANCE as owner,
 * and collectParameters hands all seven to collectParameter after the inherited ones. The typed
 * read, write, store, apply and invoke methods switch on the id, reach the matching node field or
 * method, and pass any unmatched id to the superclass. The Component and Context2 overloads only
 * cast the target to TransferFunctionNode and delegate, so a target of another type throws
 * ClassCastException.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import java.util.List;

public class TransferFunctionWidget extends PeerInput
{
    /**
     * Created in the static block during class initialization; the private constructor keeps other
     * classes from making more, and every setting getter passes this object as the owner.
     */
    public final static TransferFunctionWidget INSTANCE;

    static
    {
        INSTANCE = new TransferFunctionWidget();
    }

    private TransferFunctionWidget()
    {
        super("transfer_function_widget", 2637);
    }

    @Override
    public void populateParameters() {
        this.collectParameters(PeerInput.PARAMETERS);
    }

    @Override
    protected void collectParameters(final List targetParameters) {
        // Inherited parameters go first; after them the order is atom, display input min and max,
        // display output min and max, then engine level min and max, so moving a line here changes
        // the list order.
        super.collectParameters(targetParameters);
        this.collectParameter(getAtomSetting(), targetParameters);
        this.collectParameter(getDisplayInputMinSetting(), targetParameters);
        this.collectParameter(getDisplayInputMaxSetting(), targetParameters);
        this.collectParameter(getDisplayOutputMinSetting(), targetParameters);
        this.collectParameter(getDisplayOutputMaxSetting(), targetParameters);
        this.collectParameter(getEngineLevelMinSetting(), targetParameters);
        this.collectParameter(getEngineLevelMaxSetting(), targetParameters);
    }


    @Override
    public void reset() {
        // Adds nothing beyond the inherited reset.
        super.reset();
    }

    @Override
    public Class getNodeClass() {
        // The Component and Context2 overloads cast their targets to this class, and createNode,
        // createDefaultNode and both group factories produce it, so a change here must match
        // those.
        return TransferFunctionNode.class;
    }

    protected TransferFunctionNode createNode() {
        // Uses the constructor directly, while createDefaultNode goes through
        // TransferFunctionNode.create(); createNodeGroup and createDefaultNodeGroup return these
        // two as Group.
        return new TransferFunctionNode();
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    public TransferFunctionNode createDefaultNode() {
        return TransferFunctionNode.create();
    }

    @Override
    public boolean isMultiValued() {
        return false;
    }

    @Override
    public String getName() {
        // Returns "atom", not the "transfer_function_widget" string passed to the constructor.
        return "atom";
    }

    /**
     * Static and null until getAtomSetting first runs; after that every call returns the same
     * object. It is the one BasicParameter here, the rest are RangeParameters.
     */
    private static Parameter3 atomSetting = null;

    public Parameter3 getAtomSetting() {
        if (atomSetting == null) {
            // 8803 is the same id that the group methods and the apply and invoke event methods
            // switch on for the atom, so the atom is handled as a group, not a double.
            atomSetting = new BasicParameter("atom", 8803, INSTANCE, "float_common_atoms.transfer_function_atom", "atom", true, 387);
        }
        // The assert is evaluated only when the JVM runs with assertions enabled; without them the
        // getter just returns the field.
        assert Assertions2.isCodeGenEnabled(atomSetting != null);
        return atomSetting;
    }


    private static RangeParameter displayInputMinSetting = null;

    public RangeParameter getDisplayInputMinSetting() {
        if (displayInputMinSetting == null) {
            // The id 8804 is the case value the double methods use for displayInputMin, and -1.0
            // is its default. The later getters repeat this pattern with 8805 through 8809, one id
            // per setting.
            displayInputMinSetting = new RangeParameter("display_input_min", 8804, INSTANCE, -1.0, 394, null, null);
        }
        assert Assertions2.isCodeGenEnabled(displayInputMinSetting != null);
        return displayInputMinSetting;
    }


    private static RangeParameter displayInputMaxSetting = null;

    public RangeParameter getDisplayInputMaxSetting() {
        if (displayInputMaxSetting == null) {
            // Id 8805 with default 1.0, pairing with the -1.0 minimum.
            displayInputMaxSetting = new RangeParameter("display_input_max", 8805, INSTANCE, 1.0, 394, null, null);
        }
        assert Assertions2.isCodeGenEnabled(displayInputMaxSetting != null);
        return displayInputMaxSetting;
    }


    private static RangeParameter displayOutputMinSetting = null;

    public RangeParameter getDisplayOutputMinSetting() {
        if (displayOutputMinSetting == null) {
            // Id 8806; the output range defaults to -1.0 through 1.0 like the input range.
            displayOutputMinSetting = new RangeParameter("display_output_min", 8806, INSTANCE, -1.0, 394, null, null);
        }
        assert Assertions2.isCodeGenEnabled(displayOutputMinSetting != null);
        return displayOutputMinSetting;
    }


    private static RangeParameter displayOutputMaxSetting = null;

    public RangeParameter getDisplayOutputMaxSetting() {
        if (displayOutputMaxSetting == null) {
            // Id 8807, default 1.0.
            displayOutputMaxSetting = new RangeParameter("display_output_max", 8807, INSTANCE, 1.0, 394, null, null);
        }
        assert Assertions2.isCodeGenEnabled(displayOutputMaxSetting != null);
        return displayOutputMaxSetting;
    }


    private static RangeParameter engineLevelMinSetting = null;

    public RangeParameter getEngineLevelMinSetting() {
        if (engineLevelMinSetting == null) {
            // Id 8808, default 0.0.
            engineLevelMinSetting = new RangeParameter("engine_level_min", 8808, INSTANCE, 0.0, 394, null, null);
        }
        assert Assertions2.isCodeGenEnabled(engineLevelMinSetting != null);
        return engineLevelMinSetting;
    }


    private static RangeParameter engineLevelMaxSetting = null;

    public RangeParameter getEngineLevelMaxSetting() {
        if (engineLevelMaxSetting == null) {
            // Id 8809; it also defaults to 0.0, so both engine levels start equal.
            engineLevelMaxSetting = new RangeParameter("engine_level_max", 8809, INSTANCE, 0.0, 394, null, null);
        }
        assert Assertions2.isCodeGenEnabled(engineLevelMaxSetting != null);
        return engineLevelMaxSetting;
    }


    /**
     * Assigns the node's fields directly, unlike writeDoubleValue, which goes through the node's
     * set methods. Only ids 8804 to 8809 are handled here; 7604 and every other id go to the
     * superclass. Example: applyDoubleValue(node, 8806, -0.5) sets node.displayOutputMin to -0.5
     * and returns.
     */
    protected void applyDoubleValue(TransferFunctionNode target_, int doubleValueTarget_, double value) {
        assert Assertions2.isCodeGenEnabled(target_ != null);
        // Both checks run only with assertions enabled; otherwise a null target reaches the switch
        // and throws NullPointerException on a matched id, or is passed on to the superclass for
        // other ids.
        assert Assertions2.isCodeGenEnabled(doubleValueTarget_ != 0);
        switch (doubleValueTarget_) {
            case 8804:
                target_.displayInputMin = value;
                return;
            case 8805:
                target_.displayInputMax = value;
                return;
            case 8806:
                target_.displayOutputMin = value;
                return;
            case 8807:
                target_.displayOutputMax = value;
                return;
            case 8808:
                target_.engineLevelMin = value;
                return;
            case 8809:
                target_.engineLevelMax = value;
                return;
        }
        super.applyDoubleValue(target_, doubleValueTarget_, value);
    }

    /**
     * Reads through the node's getters and also serves 7604 through getTransferValue, an id with
     * no setting built in this class. A group id such as 8803 has no case here, so
     * readDoubleValue(node, 8803) is answered by the superclass.
     */
    public double readDoubleValue(TransferFunctionNode target_, int doubleValueTarget_) {
        assert Assertions2.isCodeGenEnabled(target_ != null);
        assert Assertions2.isCodeGenEnabled(doubleValueTarget_ != 0);
        switch (doubleValueTarget_) {
            case 8804:
                return target_.getDisplayInputMin();
            case 8805:
                return target_.getDisplayInputMax();
            case 8806:
                return target_.getDisplayOutputMin();
            case 8807:
                return target_.getDisplayOutputMax();
            case 8808:
                return target_.getEngineLevelMin();
            case 8809:
                return target_.getEngineLevelMax();
            case 7604:
                return target_.getTransferValue();
        }
        return super.readDoubleValue(target_, doubleValueTarget_);
    }

    /**
     * Handles the same ids as readDoubleValue, 7604 included, so every value readable here can be
     * written. Example: writeDoubleValue(node, 8805, 0.5) calls node.setDisplayInputMax(0.5).
     */
    public void writeDoubleValue(TransferFunctionNode target_, int doubleValueTarget_, double value) {
        assert Assertions2.isCodeGenEnabled(target_ != null);
        assert Assertions2.isCodeGenEnabled(doubleValueTarget_ != 0);
        switch (doubleValueTarget_) {
            case 8804:
                target_.setDisplayInputMin(value);
                return;
            case 8805:
                target_.setDisplayInputMax(value);
                return;
            case 8806:
                target_.setDisplayOutputMin(value);
                return;
            case 8807:
                target_.setDisplayOutputMax(value);
                return;
            case 8808:
                target_.setEngineLevelMin(value);
                return;
            case 8809:
                target_.setEngineLevelMax(value);
                return;
            case 7604:
                target_.setTransferValue(value);
                return;
        }
        super.writeDoubleValue(target_, doubleValueTarget_, value);
    }

    /**
     * Covers only the six setting ids; unlike read and write, 7604 has no store case and goes to
     * the superclass.
     */
    public void storeDoubleValue(TransferFunctionNode target_, int doubleValueTarget_, double value) {
        assert Assertions2.isCodeGenEnabled(target_ != null);
        assert Assertions2.isCodeGenEnabled(doubleValueTarget_ != 0);
        switch (doubleValueTarget_) {
            case 8804:
                target_.storeDisplayInputMin(value);
                return;
            case 8805:
                target_.storeDisplayInputMax(value);
                return;
            case 8806:
                target_.storeDisplayOutputMin(value);
                return;
            case 8807:
                target_.storeDisplayOutputMax(value);
                return;
            case 8808:
                target_.storeEngineLevelMin(value);
                return;
            case 8809:
                target_.storeEngineLevelMax(value);
                return;
        }
        super.storeDoubleValue(target_, doubleValueTarget_, value);
    }

    /**
     * Stores a listener for the six setting ids and 7604. The group ids 8803, 7598 and 7605 are
     * not handled here; applyEventValue and invokeEventValue cover them instead.
     */
    public void storeEventValue(TransferFunctionNode target_, int eventValueTarget_, EventListener listener) {
        assert Assertions2.isCodeGenEnabled(target_ != null);
        assert Assertions2.isCodeGenEnabled(eventValueTarget_ != 0);
        switch (eventValueTarget_) {
            case 8804:
                target_.storeDisplayInputMinEvent(listener);
                return;
            case 8805:
                target_.storeDisplayInputMaxEvent(listener);
                return;
            case 8806:
                target_.storeDisplayOutputMinEvent(listener);
                return;
            case 8807:
                target_.storeDisplayOutputMaxEvent(listener);
                return;
            case 8808:
                target_.storeEngineLevelMinEvent(listener);
                return;
            case 8809:
                target_.storeEngineLevelMaxEvent(listener);
                return;
            case 7604:
                target_.storeTransferValueEvent(listener);
                return;
        }
        super.storeEventValue(target_, eventValueTarget_, listener);
    }

    /**
     * Accepts the same id set as storeEventValue and routes each to the node's matching write
     * event method.
     */
    public void writeEventValue(TransferFunctionNode target_, int eventValueTarget_, EventListener listener) {
        assert Assertions2.isCodeGenEnabled(target_ != null);
        assert Assertions2.isCodeGenEnabled(eventValueTarget_ != 0);
        switch (eventValueTarget_) {
            case 8804:
                target_.writeDisplayInputMinEvent(listener);
                return;
            case 8805:
                target_.writeDisplayInputMaxEvent(listener);
                return;
            case 8806:
                target_.writeDisplayOutputMinEvent(listener);
                return;
            case 8807:
                target_.writeDisplayOutputMaxEvent(listener);
                return;
            case 8808:
                target_.writeEngineLevelMinEvent(listener);
                return;
            case 8809:
                target_.writeEngineLevelMaxEvent(listener);
                return;
            case 7604:
                target_.writeTransferValueEvent(listener);
                return;
        }
        super.writeEventValue(target_, eventValueTarget_, listener);
    }

    /**
     * Handles only the atom id and assigns the field directly after a cast to AtomGroup; a group
     * of another type throws ClassCastException, while null passes the cast and sets the field to
     * null.
     */
    protected void applyGroupValue(TransferFunctionNode target_, int groupTarget_, Group group) {
        assert Assertions2.isCodeGenEnabled(target_ != null);
        assert Assertions2.isCodeGenEnabled(groupTarget_ != 0);
        switch (groupTarget_) {
            case 8803:
                target_.atom = (AtomGroup) group;
                return;
        }
        super.applyGroupValue(target_, groupTarget_, group);
    }

    /**
     * Besides the atom, answers 7598 with getSource and 7605 with getTarget, ids that
     * applyGroupValue and storeGroupValue leave to the superclass.
     */
    public Group readGroupValue(TransferFunctionNode target_, int groupTarget_) {
        assert Assertions2.isCodeGenEnabled(target_ != null);
        assert Assertions2.isCodeGenEnabled(groupTarget_ != 0);
        switch (groupTarget_) {
            case 8803:
                return (Group) target_.getAtom();
            case 7598:
                return target_.getSource();
            case 7605:
                return target_.getTarget();
        }
        return super.readGroupValue(target_, groupTarget_);
    }

    /**
     * Each id casts the group to the type its setter takes, AtomGroup, Component or ChangeEvent2;
     * a mismatched group throws ClassCastException before any setter runs, leaving the node
     * unchanged.
     */
    public void writeGroupValue(TransferFunctionNode target_, int groupTarget_, Group group) {
        assert Assertions2.isCodeGenEnabled(target_ != null);
        assert Assertions2.isCodeGenEnabled(groupTarget_ != 0);
        switch (groupTarget_) {
            case 8803:
                target_.setAtom((AtomGroup) group);
                return;
            case 7598:
                target_.setSource((Component) group);
                return;
            case 7605:
                target_.setTarget((ChangeEvent2) group);
                return;
        }
        super.writeGroupValue(target_, groupTarget_, group);
    }

    /**
     * Like applyGroupValue, stores only the atom; 7598 and 7605 go to the superclass.
     */
    public void storeGroupValue(TransferFunctionNode target_, int groupTarget_, Group group) {
        assert Assertions2.isCodeGenEnabled(target_ != null);
        assert Assertions2.isCodeGenEnabled(groupTarget_ != 0);
        switch (groupTarget_) {
            case 8803:
                target_.storeAtom((AtomGroup) group);
                return;
        }
        super.storeGroupValue(target_, groupTarget_, group);
    }

    /**
     * Works on the three group ids, not the six double ids that store and write events use, so
     * which event method takes effect depends on the id: applyEventValue(node, 8804, l) goes to
     * the superclass, while storeEventValue(node, 8804, l) calls storeDisplayInputMinEvent.
     */
    protected void applyEventValue(TransferFunctionNode target_, int eventValueTarget_, EventListener listener) {
        assert Assertions2.isCodeGenEnabled(target_ != null);
        assert Assertions2.isCodeGenEnabled(eventValueTarget_ != 0);
        switch (eventValueTarget_) {
            case 8803:
                target_.applyAtomEvent(listener);
                return;
            case 7598:
                target_.applySourceEvent(listener);
                return;
            case 7605:
                target_.applyTargetEvent(listener);
                return;
        }
        super.applyEventValue(target_, eventValueTarget_, listener);
    }

    /**
     * Same three ids as applyEventValue, calling the node's invoke methods.
     */
    protected void invokeEventValue(TransferFunctionNode target_, int eventValueTarget_, EventListener listener) {
        assert Assertions2.isCodeGenEnabled(target_ != null);
        assert Assertions2.isCodeGenEnabled(eventValueTarget_ != 0);
        switch (eventValueTarget_) {
            case 8803:
                target_.invokeAtomEvent(listener);
                return;
            case 7598:
                target_.invokeSourceEvent(listener);
                return;
            case 7605:
                target_.invokeTargetEvent(listener);
                return;
        }
        super.invokeEventValue(target_, eventValueTarget_, listener);
    }

    @Override
    protected void invokeEventValue(Component target_, int eventValueTarget_, EventListener listener) {
        this.invokeEventValue((TransferFunctionNode) target_, eventValueTarget_, listener);
    }

    @Override
    protected void applyEventValue(Component target_, int eventValueTarget_, EventListener listener) {
        this.applyEventValue((TransferFunctionNode) target_, eventValueTarget_, listener);
    }

    @Override
    public void storeGroupValue(Component target_, int groupTarget_, Group group) {
        this.storeGroupValue((TransferFunctionNode) target_, groupTarget_, group);
    }

    @Override
    public void writeGroupValue(Component target_, int groupTarget_, Group group) {
        this.writeGroupValue((TransferFunctionNode) target_, groupTarget_, group);
    }

    @Override
    public Group readGroupValue(Component target_, int groupTarget_) {
        return this.readGroupValue((TransferFunctionNode) target_, groupTarget_);
    }

    @Override
    protected void applyGroupValue(Component target_, int groupTarget_, Group group) {
        this.applyGroupValue((TransferFunctionNode) target_, groupTarget_, group);
    }

    @Override
    public void writeEventValue(Component target_, int eventValueTarget_, EventListener listener) {
        this.writeEventValue((TransferFunctionNode) target_, eventValueTarget_, listener);
    }

    @Override
    public void storeEventValue(Component target_, int eventValueTarget_, EventListener listener) {
        this.storeEventValue((TransferFunctionNode) target_, eventValueTarget_, listener);
    }

    @Override
    public void storeDoubleValue(Component target_, int doubleValueTarget_, double value) {
        this.storeDoubleValue((TransferFunctionNode) target_, doubleValueTarget_, value);
    }

    @Override
    public void writeDoubleValue(Component target_, int doubleValueTarget_, double value) {
        this.writeDoubleValue((TransferFunctionNode) target_, doubleValueTarget_, value);
    }

    @Override
    public double readDoubleValue(Component target_, int doubleValueTarget_) {
        return this.readDoubleValue((TransferFunctionNode) target_, doubleValueTarget_);
    }

    @Override
    protected void applyDoubleValue(Component target_, int doubleValueTarget_, double value) {
        this.applyDoubleValue((TransferFunctionNode) target_, doubleValueTarget_, value);
    }

    @Override
    public Group createDefaultNodeGroup() {
        return createDefaultNode();
    }

    @Override
    protected void invokeEventValue(Context2 target_, int eventValueTarget_, EventListener listener) {
        this.invokeEventValue((TransferFunctionNode) target_, eventValueTarget_, listener);
    }

    @Override
    protected void applyEventValue(Context2 target_, int eventValueTarget_, EventListener listener) {
        this.applyEventValue((TransferFunctionNode) target_, eventValueTarget_, listener);
    }

    @Override
    public void storeGroupValue(Context2 target_, int groupTarget_, Group group) {
        this.storeGroupValue((TransferFunctionNode) target_, groupTarget_, group);
    }

    @Override
    public void writeGroupValue(Context2 target_, int groupTarget_, Group group) {
        this.writeGroupValue((TransferFunctionNode) target_, groupTarget_, group);
    }

    @Override
    protected void applyGroupValue(Context2 target_, int groupTarget_, Group group) {
        this.applyGroupValue((TransferFunctionNode) target_, groupTarget_, group);
    }

    @Override
    public Group readGroupValue(Context2 target_, int groupTarget_) {
        return this.readGroupValue((TransferFunctionNode) target_, groupTarget_);
    }

    @Override
    public void writeEventValue(Context2 target_, int eventValueTarget_, EventListener listener) {
        this.writeEventValue((TransferFunctionNode) target_, eventValueTarget_, listener);
    }

    @Override
    public void storeEventValue(Context2 target_, int eventValueTarget_, EventListener listener) {
        this.storeEventValue((TransferFunctionNode) target_, eventValueTarget_, listener);
    }

    @Override
    public void storeDoubleValue(Context2 target_, int doubleValueTarget_, double value) {
        this.storeDoubleValue((TransferFunctionNode) target_, doubleValueTarget_, value);
    }

    @Override
    public void writeDoubleValue(Context2 target_, int doubleValueTarget_, double value) {
        this.writeDoubleValue((TransferFunctionNode) target_, doubleValueTarget_, value);
    }

    @Override
    protected void applyDoubleValue(Context2 target_, int doubleValueTarget_, double value) {
        this.applyDoubleValue((TransferFunctionNode) target_, doubleValueTarget_, value);
    }

    @Override
    public double readDoubleValue(Context2 target_, int doubleValueTarget_) {
        return this.readDoubleValue((TransferFunctionNode) target_, doubleValueTarget_);
    }

    @Override
    protected Group createNodeGroup() {
        return createNode();
    }
}
