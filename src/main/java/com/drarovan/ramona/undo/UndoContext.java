package com.drarovan.ramona.undo;

public class UndoContext {
}
