package com.drarovan.flt.app;

import unnamed.BooleanValue;

/**
 * Switches that decide how the user moves between projects: whether templates are offered,
 * whether several projects may be open, and whether notifications are shown.
 */
public interface NavigationState {

	BooleanValue getTemplatesEnabled();

	BooleanValue getMultipleProjectsAllowed();

	BooleanValue getShowNotificationsSetting();
}
