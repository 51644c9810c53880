package com.drarovan.ramona.expression.eval;

import unnamed.MeterSource;
import unnamed.Symbol;

/**
 * A meter paired with the symbol of the event it reports; the meter is held, not read.
 */
public class ClipEventCore {
    private final MeterSource source;
    private final Symbol symbol;

    public ClipEventCore(final MeterSource source, final Symbol symbol) {
        this.source = source;
        this.symbol = symbol;
    }
}
