package com.drarovan.flt.app.testing.tests.dnd;

public abstract class ExpectedAction {
}
