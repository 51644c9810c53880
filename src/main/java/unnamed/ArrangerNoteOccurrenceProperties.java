/*
 * Describes a property set for PropertyItem targets, exposed under the property name "properties".
 * INSTANCE is the single object made by the private constructor, while subclasses supply their own
 * name and number. Registration adds Descriptor.defaults and then, through the addProperties
 * override, a "not_engine" entry set to true.
 */
package unnamed;

import java.util.List;

public class ArrangerNoteOccurrenceProperties extends Descriptor {
    public static final ArrangerNoteOccurrenceProperties INSTANCE = new ArrangerNoteOccurrenceProperties();

    private ArrangerNoteOccurrenceProperties() {
        super("arranger_note_occurrence_properties", 819);
    }

    protected ArrangerNoteOccurrenceProperties(final String s, final int i) {
        super(s, i);
    }

    @Override
    public void registerProperties() {
        this.addProperties(Descriptor.defaults);
    }

    @Override
    protected void addProperties(final List list) {
        super.addProperties(list);
        this.addProperty("not_engine", Boolean.TRUE);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public Class getTargetClass() {
        return PropertyItem.class;
    }

    @Override
    public String getPropertyName() {
        return "properties";
    }
}
