/*
 * ANTLR rule context for rule index 3 with one ClassBodyContext field and a members list that has
 * no initializer and starts null.
 */
package unnamed;

import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;

public class MemberListContext extends ParserRuleContext {

    public ClassBodyContext member;
    public List members;

    public MemberListContext(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }

    @Override
    public int getRuleIndex() {
        return 3;
    }
}
