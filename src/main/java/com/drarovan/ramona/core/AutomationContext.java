package com.drarovan.ramona.core;

/**
 * An automation context, as the timeline code reads it: the guard whose locks an automation edit
 * takes before it starts (AutomationEventPencilAction hands it on as the drag's lock checker).
 */
public interface AutomationContext extends TransactionGuard {
}
