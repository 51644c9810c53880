package com.drarovan.flt.widget.core.timeline.interaction;

import unnamed.ExpressionWriter;

/**
 * Writes the owner's current value only when it has a target, the value has changed since the last
 * write, and the dirty flag is set.
 */
class RepaintTask implements Runnable
{
	final PencilDrawInteraction2 owner;

	RepaintTask(final PencilDrawInteraction2 owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		if (owner.target != null && owner.lastValue != owner.value && owner.dirty)
		{
			final ExpressionWriter mod = owner.target.getExpressionWriter();
			mod.begin();
			mod.write(owner.laneIndex, owner.noteIndex, (float) owner.value);
			// Recording the written value suppresses repeated writes of an unchanged value.
			owner.lastValue = owner.value;
		}
	}
}
