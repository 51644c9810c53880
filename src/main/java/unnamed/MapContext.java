/*
 * ANTLR parse-tree node for rule index 79 holding named map entries plus first and second entry
 * nodes.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Map;

import org.antlr.v4.runtime.ParserRuleContext;

public class MapContext extends ParserRuleContext
{

    public MapContext(ParserRuleContext parent, int invokingStateNumber)
    {
        super(parent, invokingStateNumber);
    }

    @Override public int getRuleIndex()
    {
        return 79;
    }

    public Map<String, ExpressionNode> entries;
    /**
     * Created empty on every node, unlike entries, which stays null until assigned; as a Hashtable
     * it rejects null keys and values.
     */
    public Map<String, MapEntryContext> index = new Hashtable<>();
    public MapEntryContext first;
    public MapEntryContext second;
}
