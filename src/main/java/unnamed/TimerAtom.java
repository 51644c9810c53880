/*
 * Defines a persistent event type with a single instance. It is placed under the detector parent
 * type and adds no fields beyond the inherited ones. getDefaultInstance returns a default-filled
 * TimerAtomObject, while createInstance builds one with the plain constructor.
 */
package unnamed;

import com.drarovan.ramona.core.Group;

import java.util.List;

public class TimerAtom
extends DetectorBase {
    public static final TimerAtom INSTANCE = new TimerAtom();

    private TimerAtom() {
        super("timer_atom", 358);
    }

    @Override
    public void initialize() {
        this.setParent(DetectorBase.PARENT_TYPE);
    }

    @Override
    protected void collectFields(List list) {
        super.collectFields(list);
    }

    @Override
    public void finishInitialization() {
        super.finishInitialization();
    }

    @Override
    public Class getSettingsClass() {
        return TimerAtomObject.class;
    }

    protected TimerAtomObject createEvent() {
        return new TimerAtomObject();
    }

    @Override
    public boolean isPersistent() {
        return true;
    }

    public TimerAtomObject getEvent() {
        return TimerAtomObject.createDefault();
    }

    @Override
    public boolean isInternal() {
        return false;
    }

    @Override
    public String getName() {
        // getName returns event, which differs from the timer_atom string given to the superclass
        // constructor.
        return "event";
    }

    @Override
    public Group getDefaultInstance() {
        return this.getEvent();
    }

    @Override
    protected Group createInstance() {
        return this.createEvent();
    }
}
