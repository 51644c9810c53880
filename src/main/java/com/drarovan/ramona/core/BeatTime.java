package com.drarovan.ramona.core;

import unnamed.SettableDoubleValue;

/**
 * A double value that holds a time in beats, such as the time a lane's automation is drawn at.
 */
public interface BeatTime extends SettableDoubleValue
{
}
