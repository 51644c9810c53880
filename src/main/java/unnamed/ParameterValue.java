package unnamed;

public class ParameterValue extends ParameterValueBase
{
    /**
     * completeInit must run after initParameter so the state assertion sees a complete value.
     */
    public static ParameterValue create(String id, Target t, int index ) {
        ParameterValue result = new ParameterValue();
        result.initParameter(id, t, index);
        result.completeInit();
        assert FloatCore.isCodeGenEnabled(result.isValidState());
        return result;
    }
    
    protected ParameterValue() {
    }
    
    protected final void initParameter(String id, Target t, int index) {
        initParameterValue(id, t, index);
    }

    // The panel_expression attributes (PanelExpressionSchema): the attribute the expression
    // drives, the expression text and the panel item it belongs to.
    int attributeId;
    String expression = "";
    Target panelItem;
    private final java.util.List<listener> expressionListeners = new java.util.ArrayList<>();

    public int getAttributeId() {
        return attributeId;
    }

    public String getExpression() {
        return expression;
    }

    /** Sets the expression; the bound listeners hear a change, and an equal text does nothing. */
    public void setExpression(String value) {
        if (value == null ? expression == null : value.equals(expression))
            return;
        expression = value;
        for (listener l : new java.util.ArrayList<>(expressionListeners))
            l.eventOccurred(value);
    }

    /** The expression as typed into a field: surrounding blanks are not part of it. */
    public void setExpressionFromDisplay(String value) {
        setExpression(value == null ? "" : value.trim());
    }

    public void bindExpression(listener binding) {
        expressionListeners.add(binding);
    }

    public void bindExpressionSource(listener source) {
        expressionListeners.add(source);
    }

    public com.drarovan.ramona.core.Group getPanelItem() {
        return (com.drarovan.ramona.core.Group) panelItem;
    }
}
