package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The key bindings of the application's actions. An action may be bound to several keys, each
 * with modifiers or without, and a binding may be limited to contexts. Three kinds of binding are
 * kept apart: Vw, Fp and LgY each add a binding of their own kind.
 */
public class cfM {

    /** One binding: an action, the key with its modifiers, the contexts it is limited to. */
    public static final class Binding {

        public final int kind;
        public final Object action;
        public final InputModifiers modifiers;
        public final cCX key;
        public final List contexts;

        Binding(int kind, Object action, InputModifiers modifiers, cCX key, Object[] contexts) {
            this.kind = kind;
            this.action = action;
            this.modifiers = modifiers != null ? modifiers : InputModifiers.NONE;
            this.key = key;
            this.contexts = contexts.length == 0 ? Collections.emptyList() : List.of(contexts);
        }
    }

    private final List bindings = new ArrayList();

    public void Vw(Object action, cCX key, Object... contexts) {
        add(0, action, null, key, contexts);
    }

    public void Vw(Object action, InputModifiers modifiers, cCX key, Object... contexts) {
        add(0, action, modifiers, key, contexts);
    }

    public void Fp(Object action, cCX key) {
        add(1, action, null, key, new Object[0]);
    }

    public void Fp(Object action, InputModifiers modifiers, cCX key) {
        add(1, action, modifiers, key, new Object[0]);
    }

    public void LgY(Object action, cCX key) {
        add(2, action, null, key, new Object[0]);
    }

    public void LgY(Object action, InputModifiers modifiers, cCX key) {
        add(2, action, modifiers, key, new Object[0]);
    }

    private void add(int kind, Object action, InputModifiers modifiers, cCX key, Object[] contexts) {
        assert Assert.check(action != null && key != null);
        bindings.add(new Binding(kind, action, modifiers, key, contexts));
    }

    /** The bindings in the order they were added. */
    public List getBindings() {
        return Collections.unmodifiableList(bindings);
    }
}
