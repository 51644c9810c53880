package unnamed;

import com.drarovan.ramona.expression.eval.EvaluationContext;
import com.drarovan.ramona.expression.eval.ExpressionEvaluator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The bindings a widget made between its controls and model values: a bound target takes the
 * source's value now and at each change of the source; a settable source also takes the changes
 * made through an observable target. A source may also be the text of an expression over the
 * model, which the target takes the value of. Unbinding removes the listeners that were added.
 */
public final class ValueBindings {

    /** One binding: target, source, the source's listener, the target's listener or null. */
    private final List<Object[]> bindings = new ArrayList<Object[]>();
    /** The names the expressions bound here read: the model objects the widget shows. */
    private final EvaluationContext expressionContext = new EvaluationContext();

    /** Names the model object for the expressions bound from now on. */
    public void define(final String name, final Object value) {
        expressionContext.define(name, value);
    }

    public void bind(final Object target, final Object source) {
        final Listenable to = (Listenable) target;
        final Listenable from = source instanceof String ? evaluated((String) source) : (Listenable) source;
        to.setValue(from.getValue());
        final EventListener forward = event -> {
            if (!same(to.getValue(), from.getValue())) {
                to.setValue(from.getValue());
            }
        };
        if (from.isObservable()) {
            from.addListener(forward);
        }
        EventListener back = null;
        if (from.isSettable() && to.isObservable()) {
            back = event -> {
                if (!same(to.getValue(), from.getValue())) {
                    from.setValue(to.getValue());
                }
            };
            to.addListener(back);
        }
        bindings.add(new Object[] {to, from, forward, back});
    }

    /** Removes the bindings of this target. */
    public void unbind(final Object target) {
        for (final Iterator<Object[]> i = bindings.iterator(); i.hasNext();) {
            final Object[] b = i.next();
            if (b[0] == target) {
                remove(b);
                i.remove();
            }
        }
    }

    public void unbindAll() {
        for (final Object[] b : bindings) {
            remove(b);
        }
        bindings.clear();
    }

    private static void remove(final Object[] b) {
        if (((Listenable) b[1]).isObservable()) {
            ((Listenable) b[1]).removeListener((EventListener) b[2]);
        }
        if (b[3] != null) {
            ((Listenable) b[0]).removeListener((EventListener) b[3]);
        }
    }

    /** The value of the expression over the model, as it is when bound. */
    private Listenable evaluated(final String expression) {
        final Object value;
        try {
            value = new ExpressionEvaluator(expressionContext).evaluateString(expression);
        } catch (final Exception e) {
            throw new IllegalArgumentException("Can't evaluate " + expression, e);
        }
        return new ValueBinding(value, null);
    }

    private static boolean same(final Object a, final Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
