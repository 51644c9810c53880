/*
 * Single-method callback for text; StringCallbackTask calls it to deliver text that was queued.
 */
package com.drarovan.windowing_system;

public interface TextReceiver
{
	void receiveText(String text);
}
