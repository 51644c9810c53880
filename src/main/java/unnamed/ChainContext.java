/*
 * ANTLR rule context for rule index 50 that can point to a previous ChainContext and a current
 * CallContext2; its links list starts null.
 */
package unnamed;

import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;

public class ChainContext extends ParserRuleContext {

    public ChainContext previous;
    public List links;
    public CallContext2 current;

    public ChainContext(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }

    @Override
    public int getRuleIndex() {
        return 50;
    }
}
