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
}
