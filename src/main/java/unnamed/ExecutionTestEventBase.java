/*
 * Holds five mutable event fields behind getters and setters: port index, block, data bytes, event
 * size and events count. Each setter goes through an apply method. The apply method writes the
 * field and calls the matching on...Changed hook with the old value, but only when the new value
 * differs, so subclasses override those hooks to react to changes. ExecutionTestEventType reads
 * and writes these fields by field id. The conversion methods all cast this object to
 * ExecutionTestEvent and route through the type singleton's wrap, so an instance must be of that
 * subclass.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * <p>Base class for ExecutionTestEvent</p>
 *
 */
public abstract class ExecutionTestEventBase extends Group implements EventAccess {
    /**
     * Each int field is 0 until set; the type's direct store can change it without firing the
     * hook.
     */
    protected int portIndex = 0;
    protected int block = 0;
    /**
     * Null until first set. applyData rejects null through its assertion only when assertions are
     * enabled; with them off, a null argument throws NullPointerException at the comparison.
     */
    protected byte[] data = null;
    protected int eventSize = 0;
    protected int eventsCount = 0;

    protected ExecutionTestEventBase() {
    }

    public ExecutionTestEvent asEvent() {
        return (ExecutionTestEvent) ExecutionTestEventType.INSTANCE.wrap((ExecutionTestEvent) this);
    }

    public ExecutionTestEventType getEventType() {
        return ExecutionTestEventType.INSTANCE;
    }

    public int getPortIndex() {
        assert CodeGen.runCodeGen(isMutable());
        return portIndex;
    }

    
    public void setPortIndex(int value) {
        assert CodeGen.runCodeGen(isMutable());
        assert CodeGen.runCodeGen(isMutable());
        // Clamping to the full int range returns every int unchanged, so any value reaches
        // applyPortIndex as given.
        applyPortIndex(Math.min(Math.max(value, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    protected void applyPortIndex(int value) {
        assert CodeGen.runCodeGen(value >= Integer.MIN_VALUE);
        assert CodeGen.runCodeGen(value <= Integer.MAX_VALUE);
        assert CodeGen.runCodeGen(isMutable());
        // The hook fires only on a real change. Example: setting 5, then 5 again, starting from 0,
        // calls onPortIndexChanged(0) once.
        if(value != this.portIndex) {
            final int oldPortIndex =  this.portIndex;
            this.portIndex = value;
            onPortIndexChanged(oldPortIndex);
        }
    }

    /**
     * Does nothing beyond the assertion. An override runs after the field already holds the new
     * value and receives the previous one.
     */
    protected void onPortIndexChanged(int oldPortIndex) {
        assert CodeGen.runCodeGen(isMutable());
    }
    public int getBlock() {
        assert CodeGen.runCodeGen(isMutable());
        return block;
    }

    
    public void setBlock(int value) {
        assert CodeGen.runCodeGen(isMutable());
        assert CodeGen.runCodeGen(isMutable());
        applyBlock(Math.min(Math.max(value, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    protected void applyBlock(int value) {
        assert CodeGen.runCodeGen(value >= Integer.MIN_VALUE);
        assert CodeGen.runCodeGen(value <= Integer.MAX_VALUE);
        assert CodeGen.runCodeGen(isMutable());
        if(value != this.block) {
            final int oldBlock =  this.block;
            this.block = value;
            onBlockChanged(oldBlock);
        }
    }

    protected void onBlockChanged(int oldBlock) {
        assert CodeGen.runCodeGen(isMutable());
    }
    public byte[] getData() {
        assert CodeGen.runCodeGen(isMutable());
        return data;
    }

    
    public void setData(byte[] bytes) {
        assert CodeGen.runCodeGen(isMutable());
        applyData(bytes);
    }

    protected void applyData(byte[] bytes) {
        assert CodeGen.runCodeGen(isMutable());
        assert CodeGen.runCodeGen(bytes != null);
        // Byte arrays inherit Object.equals, so this compares identity: passing the same array
        // again skips the hook, while a different array with equal contents fires it.
        if(!bytes.equals(this.data)) {
            final byte[] oldData =  this.data;
            // Stores the caller's array itself, so later changes to that array show through
            // getData.
            this.data = bytes;
            onDataChanged(oldData);
        }
    }

    protected void onDataChanged(byte[] oldData) {
        assert CodeGen.runCodeGen(isMutable());
    }
    public int getEventSize() {
        assert CodeGen.runCodeGen(isMutable());
        return eventSize;
    }

    
    public void setEventSize(int value) {
        assert CodeGen.runCodeGen(isMutable());
        assert CodeGen.runCodeGen(isMutable());
        applyEventSize(Math.min(Math.max(value, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    protected void applyEventSize(int value) {
        assert CodeGen.runCodeGen(value >= Integer.MIN_VALUE);
        assert CodeGen.runCodeGen(value <= Integer.MAX_VALUE);
        assert CodeGen.runCodeGen(isMutable());
        if(value != this.eventSize) {
            final int oldEventSize =  this.eventSize;
            this.eventSize = value;
            onEventSizeChanged(oldEventSize);
        }
    }

    protected void onEventSizeChanged(int oldEventSize) {
        assert CodeGen.runCodeGen(isMutable());
    }
    public int getEventsCount() {
        assert CodeGen.runCodeGen(isMutable());
        return eventsCount;
    }

    
    public void setEventsCount(int value) {
        assert CodeGen.runCodeGen(isMutable());
        assert CodeGen.runCodeGen(isMutable());
        applyEventsCount(Math.min(Math.max(value, Integer.MIN_VALUE), Integer.MAX_VALUE));
    }

    protected void applyEventsCount(int value) {
        assert CodeGen.runCodeGen(value >= Integer.MIN_VALUE);
        assert CodeGen.runCodeGen(value <= Integer.MAX_VALUE);
        assert CodeGen.runCodeGen(isMutable());
        if(value != this.eventsCount) {
            final int oldEventsCount =  this.eventsCount;
            this.eventsCount = value;
            onEventsCountChanged(oldEventsCount);
        }
    }

    protected void onEventsCountChanged(int oldEventsCount) {
        assert CodeGen.runCodeGen(isMutable());
    }

    /**
     * asGroup, asContext and clone all return the wrapped event from asEvent.
     */
    @Override
    public Group asGroup() {
        return asEvent();
    }

    /**
     * Both type accessors return the shared ExecutionTestEventType singleton.
     */
    @Override
    public Device2 getDeviceType() {
        return getEventType();
    }

    @Override
    public Context2 asContext() {
        return asEvent();
    }

    @Override
    public Clip2 getClipType() {
        return getEventType();
    }

	@Override
	public Object clone() {
		return asEvent();
	}
}
