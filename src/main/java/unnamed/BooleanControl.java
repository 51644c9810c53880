package unnamed;

/**
 * Boolean control built through create, which names it, sets its value and completes creation.
 */
public class BooleanControl extends AbstractControl implements com.drarovan.ramona.core.CoreElement {
   public static BooleanControl create(String name, boolean value) {
      BooleanControl control = new BooleanControl();
      control.init(name, value);
      control.finishCreation();
      assert Checks.check(control.isCreated());
      return control;
   }
   protected BooleanControl() {
   }
   /**
    * Exposes the control as a named constant holding its current value.
    */
   public ConstDeclaration getDescriptor() {
      BooleanLiteral literal = new BooleanLiteral(this.getValue());
      return new ConstDeclaration(new BoolType(), this.getName(), literal);
   }
   private void init(String name, boolean value) {
      super.applyName(name);
      // Raw set bypasses change notification during setup.
      this.setValueRaw(value);
   }
}
