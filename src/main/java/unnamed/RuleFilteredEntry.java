/*
 * Filter entry that also matches when the subject's arm, mute, solo or lock state satisfies a rule
 * built for the entry's name, or when a scope looked up by that name applies.
 */
package unnamed;

class RuleFilteredEntry extends FilterEntry {
    private final FilterSubject source;
    private final FilterRule armRule;
    private final FilterRule muteRule;
    private final FilterRule soloRule;
    private final FilterRule lockRule;
    private final ScopeFilter scopeRule;

    public RuleFilteredEntry(String name, FilterSubject childGroup, RuleFactory ruleContext) {
        super(name, childGroup, ruleContext);
        this.source = childGroup;
        this.muteRule = ruleContext.createRule(RuleKind.MUTE, name);
        this.soloRule = ruleContext.createRule(RuleKind.SOLO, name);
        this.armRule = ruleContext.createRule(RuleKind.ARM, name);
        this.lockRule = ruleContext.createRule(RuleKind.LOCK, name);
        this.scopeRule = DeviceIcons.lookup(name);
    }

    @Override
    protected boolean matches() {
        // The rules are tried in arm, mute, solo, lock order, and the first hit wins. The scope
        // check runs only when DeviceIcons.lookup found a scope, and the superclass test is the
        // last fallback.
        if (armRule.matches(source.isArmed())) return true;
        if (muteRule.matches(source.getMuted())) return true;
        if (soloRule.matches(source.isSoloed())) return true;
        if (lockRule.matches(source.isLocked()))
            return true;

        if (scopeRule != null) {
            if (source.matchesScope(scopeRule)) return true;
        }
        return super.matches();
    }
}
