/*
 * ANTLR rule context for rule index 78 with two child-node fields, both null until assigned.
 */
package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;

public class ImportContext2 extends ParserRuleContext {

    public MapContext wildcard;
    public ImportStatement path;

    public ImportContext2(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }

    @Override
    public int getRuleIndex() {
        return 78;
    }
}
