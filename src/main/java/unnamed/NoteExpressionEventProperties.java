/*
 * Defines, as one shared instance, the event properties for NoteExpressionData. It creates
 * NoteExpressionData objects as event templates, uses "properties" as its key and reports itself
 * as not persistent. Registration adds the base properties and then a not_engine flag set to true.
 */
package unnamed;

import java.util.List;

public class NoteExpressionEventProperties extends EventPropertyDefinition {

    public static final NoteExpressionEventProperties INSTANCE = new NoteExpressionEventProperties();

    private NoteExpressionEventProperties() {
        super("note_expression_event_properties", 833);
    }

    @Override
    public void registerAll() {
        this.addEngineFlag(EventPropertyDefinition.BASE_PROPERTIES);
    }

    @Override
    protected void addEngineFlag(final List list) {
        super.addEngineFlag(list);
        // Added after the base call, so the flag follows whatever the base adds.
        this.addProperty("not_engine", Boolean.TRUE);
    }

    @Override
    public void initialize() {
        super.initialize();
    }

    @Override
    public Class getEventClass() {
        return NoteExpressionData.class;
    }

    protected NoteExpressionData newProperties() {
        return new NoteExpressionData();
    }

    @Override
    public boolean isPersistent() {
        return false;
    }

    @Override
    public String getKey() {
        return "properties";
    }

    @Override
    protected com.drarovan.ramona.core.Group createEventTemplate() {
        return this.newProperties();
    }
}
