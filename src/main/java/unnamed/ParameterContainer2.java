package unnamed;

/**
 * Container built in two phases: init, then finishInit.
 */
public class ParameterContainer2 extends ContainerBase
{
   public static ParameterContainer2 create()
   {
      ParameterContainer2 parameterContainer = new ParameterContainer2();
      parameterContainer.init();
      parameterContainer.finishInit();
      assert FloatCore.isCodeGenEnabled( parameterContainer.isInitialized() );
      return parameterContainer;
   }

   protected final void init()
   {
      super.initContainer();
      initContainerFields();
   }

   protected ParameterContainer2()
   {
   }
}
