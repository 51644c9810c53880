package com.drarovan.windowing_system;

import unnamed.InputModifiers;

/**
 * The modifier keys a display reports as held, and which of them is the platform's primary one.
 */
public final class ModifierState {
    private final InputModifiers current;
    private final InputModifiers primary;

    public ModifierState(final InputModifiers current, final InputModifiers primary) {
        this.current = current;
        this.primary = primary;
    }

    /** The keys held now. */
    public InputModifiers getCurrent() {
        return current;
    }

    /** The keys held now, as a keyboard state names them (getCurrent). */
    public InputModifiers getModifiers() {
        return current;
    }

    /** The platform's primary modifier (command on a Mac, control elsewhere). */
    public InputModifiers getPrimary() {
        return primary;
    }
}
