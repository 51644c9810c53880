/*
 * Holds a primary scaled font, a secondary scaled font and an int predicate in package-visible
 * fields; only the primary font is final.
 */
package com.drarovan.graphics.cairo;

import java.util.function.IntPredicate;

public class FallbackFont {

	final CairoScaledFont primaryFont;
	CairoScaledFont secondaryFont;
	IntPredicate coverage;

	public FallbackFont(final CairoScaledFont primaryFont, CairoScaledFont secondaryFont,
						final IntPredicate charaterCoverage) {
		this.primaryFont = primaryFont;
		this.secondaryFont = secondaryFont;
		this.coverage = charaterCoverage;
	}
}
