package unnamed;

import org.antlr.v4.runtime.ParserRuleContext;

/**
 * Parse-tree node for the blocks chained after a loop body.
 */
public class BlockChainContext extends ParserRuleContext {

    public BlockChainContext(final ParserRuleContext parent, final int invokingState) {
        super(parent, invokingState);
    }
}
