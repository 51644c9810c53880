/*
 * Runnable that writes the velocity of a PencilDrawInteraction2 into its note target's expression
 * writer. It writes only when a target exists, an edit happened and the velocity differs from the
 * last value written.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import unnamed.ExpressionWriter;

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
		if (owner.noteTarget != null && owner.pendingVelocity != owner.velocity && owner.edited)
		{
			final ExpressionWriter mod = owner.noteTarget.getExpressionWriter();
			mod.begin();
			mod.write(owner.laneIndex, owner.noteIndex, (float) owner.velocity);
			// Recording the written value makes later runs skip until the velocity changes again.
			owner.pendingVelocity = owner.velocity;
		}
	}
}
