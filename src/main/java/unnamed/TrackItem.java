/*
 * Declares the full surface of a track-like item on top of Context2 and the imported facet
 * interfaces: naming and references, tree structure, parameter values, state queries and commands.
 * getName is the only member with a body, returning getDisplayName, so implementers supply every
 * other member. Listener registration comes in matching add and remove pairs for state, parent,
 * output, input and selection changes. Mixing controls are exposed as ParameterValue objects,
 * including eight numbered send values next to a separate send list.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Reference;
import java.util.List;

public interface TrackItem extends Context2, EnvelopeItem, TimedItem, unnamed.facet.Item, unnamed.facet.ValueCurve,
	unnamed.facet.AutomationEnvelope
{
	String getDisplayName();

	/** The name the item is known by, its display name (a layout's tab shows it). */
	default String getName()
	{
		return getDisplayName();
	}

	com.drarovan.ramona.core.ObjectReference getReference();

	Context2 getParent();

	Reference getChildren();

	void addStateListener(EventListener listener);

	void removeStateListener(EventListener listener);

	ValueResolver getSlot();

	Reference getSubItems();

	void addParentListener(EventListener listener);

	void removeParentListener(EventListener listener);

	PaintTarget getMeter();

	Reference getOutputs();

	void addOutputListener(EventListener listener);

	void removeOutputListener(EventListener listener);

	MidiNoteTarget getRouting();

	Reference getInputs();

	void addInputListener(EventListener listener);

	void removeInputListener(EventListener listener);

	/**
	 * Returned as a raw List, unlike the child, sub-item, output, input and bank collections,
	 * which are typed as Reference.
	 */
	List getSendList();

	com.drarovan.ramona.core.MixerModel getMixer();

	int getCount();

	/**
	 * Takes an int position next to getCount; the interface states no bounds, so range handling is
	 * left to the implementer.
	 */
	Context2 getItemAt(int index);

	SelectionState getSelection();

	Reference getBanks();

	boolean isArmed();

	/** Whether the item is switched on (an entry of a track list that is in use). */
	boolean isEnabled();

	com.drarovan.ramona.core.ParameterValue getVolume();

	com.drarovan.ramona.core.ObjectReference getVolumeReference();

	com.drarovan.ramona.core.ParameterValue getPan();

	com.drarovan.ramona.core.ParameterValue getMute();

	com.drarovan.ramona.core.ParameterValue getSolo();

	com.drarovan.ramona.core.ParameterValue getPanModulation();

	boolean isActive();

	/**
	 * Eight fixed send slots, getSend1 through getSend8, each a separate ParameterValue.
	 */
	com.drarovan.ramona.core.ParameterValue getSend1();

	com.drarovan.ramona.core.ParameterValue getSend2();

	com.drarovan.ramona.core.ParameterValue getSend3();

	com.drarovan.ramona.core.ParameterValue getSend4();

	com.drarovan.ramona.core.ParameterValue getSend5();

	com.drarovan.ramona.core.ParameterValue getSend6();

	com.drarovan.ramona.core.ParameterValue getSend7();

	com.drarovan.ramona.core.ParameterValue getSend8();

	boolean isChecked();

	com.drarovan.ramona.core.ParameterValue getMeterLevel();

	com.drarovan.ramona.core.ParameterValue getPeakLevel();

	com.drarovan.ramona.core.ParameterValue getCrossfade();

	com.drarovan.ramona.core.ParameterValue getPitch();

	com.drarovan.ramona.core.ParameterValue getGain();

	com.drarovan.ramona.core.ParameterValue getTempo();

	com.drarovan.ramona.core.ParameterValue getSwing();

	boolean isRecording();

	com.drarovan.ramona.core.ParameterValue getAutomation();

	boolean isMonitoring();

	boolean isQueued();

	com.drarovan.ramona.core.ParameterValue getDelay();

	boolean isFolded();

	com.drarovan.ramona.core.ParameterValue getHeight();

	com.drarovan.ramona.core.ParameterValue getWidth();

	void addSelectionListener(EventListener listener);

	void removeSelectionListener(EventListener listener);

	/**
	 * attachItem, detachItem, moveItemBefore and containsItem all take a Context2, the same type
	 * that getItemAt and getParent return.
	 */
	void attachItem(Context2 item);

	void detachItem(Context2 item);

	void select();

	void deselect();

	void moveItemBefore(Context2 item);

	/**
	 * Setter paired with getSlot; both use ValueResolver.
	 */
	void setSlot(ValueResolver slot);

	boolean containsItem(Context2 item);

	void activate();

	void deactivate();

	void arm();

	void disarm();

	void startRecording();

	void stopRecording();

	void startPlayback();

	void stopPlayback();

	void toggleMute();

	void toggleSolo();

	void resetVolume();

	void resetPan();

	void increment();

	void decrement();

	void reset();

	void lock();

	void unlock();

	void expand();

	void collapse();

	void focus();

	void blur();

	void refresh();

	void update();

	void setValue(double value);

	void clear();

	void commit();

	void rollback();

	void flush();

	/**
	 * Takes two booleans in a fixed order, primary then secondary; setFlagsAndNotify below has the
	 * same signature.
	 */
	void setFlags(boolean primary, boolean secondary);

	void setFlagsAndNotify(boolean primary, boolean secondary);

	void close();

	void open();

	void show();

	void hide();

	void enable();

	void disable();

	void validate();

	/** The colour of the item, as its track shows it. */
	Object getColor();
}
