/*
 * Read access to a value's state, snapshots, history and pending changes, plus separate listener
 * and observer registration.
 */
package unnamed;

import com.drarovan.ramona.core.ValueHistory;
import com.drarovan.ramona.core.ValueState;

public interface ObservableValue extends ParameterOwned
{
	ParameterOwner getEventSource();

	Status getStatus();

	boolean isActive();

	ValueState getSnapshot();

	int getCount();

	ValueHistory getHistory();

	void addListener(EventListener listener);

	void removeListener(EventListener listener);

	int getListenerCount();

	ValueHistory getPending();

	void addObserver(EventListener observer);

	void removeObserver(EventListener observer);

	ValueState getInitialValue();

	boolean isReady();

	ValueState getValue();

	/**
	 * Implementers need only supply getEventSource, because the parameter owner defaults to it.
	 */
	@Override
	default ParameterOwner getParameterOwner()
	{
		return getEventSource();
	}
}
