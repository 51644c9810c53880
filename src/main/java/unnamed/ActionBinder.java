/*
 * Connects a child component to a fixed connection target, passing the stored meter source, and
 * disconnects it again; both calls assert that the child is already attached.
 */
package unnamed;

import com.drarovan.ramona.core.ConnectionTarget;

class ActionBinder {
    final ConnectionTarget target;
    private final MeterSource binding;

    public ActionBinder(ConnectionTarget target, MeterSource binding) {
        this.target = target;
        this.binding = binding;
    }

    public void bind(Component child) {
        assert Checks2.check(child.isAttached());
        child.connect(this.target, binding);
    }

    public void unbind(Component child) {
        assert Checks2.check(child.isAttached());
        child.disconnect(target);
    }



}
