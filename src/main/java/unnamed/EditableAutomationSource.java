package unnamed;

/**
 * An automation source whose automation can be edited in its lane; its lane shows an edit
 * button.
 */
public interface EditableAutomationSource extends AutomationSource {
}
