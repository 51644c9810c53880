/*
 * ANTLR rule context for rule index 60 with head and tail NameContext fields and a parts list that
 * starts empty, so code can append to it directly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;

public class QualifiedNameContext extends ParserRuleContext {

    public NameContext head;
    public NameContext tail;

    public List parts = new ArrayList<>();

    public QualifiedNameContext(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }

    @Override
    public int getRuleIndex() {
        return 60;
    }
}
