/*
 * Builds templates through create. It constructs the template, runs initialize and then
 * postInitialize, and asserts that the result is valid before returning it.
 */
package unnamed;

public class SetupTemplate extends TemplateBase {
    /**
     * Creates and initializes an instance.
     *
     * @return the new instance
     */
    public static SetupTemplate create() {
        final SetupTemplate template;

        template = new SetupTemplate();

        template.initialize();

        template.postInitialize();

        assert (FloatCore.isCodeGenEnabled(template.isValid()));

        return template;
    }

    protected SetupTemplate() {
    }

    /**
     * Final, so subclasses cannot replace the member setup step.
     */
    protected final void initialize() {
        initializeMembers();
    }
}
