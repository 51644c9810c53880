/*
 * Adds nothing to the envelope draw interaction it extends; all behaviour is inherited.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

public class DefaultEventDragAction extends AbstractEnvelopeDrawInteraction {

}
