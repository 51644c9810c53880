/*
 * Exception that carries a name and a detail text, which getArgs returns as the two arguments of
 * the localized message. The detail is empty when only a name is given, or the cause's description
 * when built from a Throwable.
 */
package com.drarovan.flt.document.core.iface;

import unnamed.ErrorText;
import unnamed.LocalizedException;

public class InvalidPresetIdentifierException extends LocalizedException {
	public InvalidPresetIdentifierException(String name, String detail) {
		this.name = name;
		this.detail = detail;
	}

	public InvalidPresetIdentifierException(String name) {
		// An empty string keeps the detail argument from being null.
		this(name, "");
	}

	public InvalidPresetIdentifierException(String name, Throwable e) {
		super(e);
		this.name = name;
		this.detail = ErrorText.describe(e);
	}



	@Override
	protected Object[] getArgs() {
		return new Object[] { name, detail };
	}


	// Members

	private final String name;
	private final String detail;
}
