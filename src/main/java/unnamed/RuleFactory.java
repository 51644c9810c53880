package unnamed;

/**
 * Makes the rule of a kind that an entry's name asks for.
 */
public interface RuleFactory {

    FilterRule createRule(RuleKind kind, String name);
}
