/*
 * Holds four shared insert modifiers, each made from its name, whose bit masks insertion points
 * can add to the flags they report.
 */
package com.drarovan.flt.document.core.iface.clipboard;

import unnamed.InsertModifier;

public final class ClipboardParameterKeys
{
	public static final InsertModifier layerKey = new InsertModifier("layer");
	
	public static final InsertModifier quantizeTimeKey = new InsertModifier("quantize_time");
	
	public static final InsertModifier bounceKey = new InsertModifier("bounce");
	
	public static final InsertModifier copyDevicesKey = new InsertModifier("copy_devices");

}
