package com.drarovan.flt.app;

import unnamed.BooleanValue;
import unnamed.IntegerValue;

/**
 * The application's navigation settings, with the switches and limits that decide when the
 * dashboard is made for the user and how many recent items are kept in each list.
 */
public interface ApplicationSettings extends NavigationState {
	/** Whether the dashboard is made once the usage count passes the threshold. */
	BooleanValue autoCreateSetting();

	IntegerValue autoCreateThresholdSetting();

	IntegerValue primaryLimitSetting();

	BooleanValue primaryLimitEnabledSetting();

	IntegerValue secondaryLimitSetting();

	BooleanValue secondaryLimitEnabledSetting();
}
