package unnamed;

/**
 * An entry of a filter list, matched by its name against a subject.
 */
public class FilterEntry {

    private final String name;
    private final FilterSubject subject;

    public FilterEntry(String name, FilterSubject subject, RuleFactory rules) {
        this.name = name;
        this.subject = subject;
    }

    public String getName() {
        return name;
    }

    /**
     * By default an entry matches a subject that has children.
     */
    protected boolean matches() {
        return subject.getChildCount() > 0;
    }
}
