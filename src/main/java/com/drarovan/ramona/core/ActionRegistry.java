package com.drarovan.ramona.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ActionScope;

/**
 * The actions an editor offers: which commands are registered, and which action id runs which
 * command in each scope.
 */
public class ActionRegistry {
  private final Set<Integer> commands = new HashSet<>();
  private final Map<ActionScope, Map<Integer, List<Integer>>> bindings = new HashMap<>();

  public void registerCommands(int[] commandIds) {
    for (int id : commandIds) {
      commands.add(id);
    }
  }

  public boolean isRegistered(int commandId) {
    return commands.contains(commandId);
  }

  /** Binds command to action in scope; an action may run several commands. */
  public void bindAction(ActionScope scope, int actionId, int commandId) {
    bindings.computeIfAbsent(scope, s -> new HashMap<>())
      .computeIfAbsent(actionId, a -> new ArrayList<>()).add(commandId);
  }

  /** The commands bound to action in scope, in the order they were bound. */
  public List<Integer> getCommands(ActionScope scope, int actionId) {
    final Map<Integer, List<Integer>> actions = bindings.get(scope);
    final List<Integer> bound = actions != null ? actions.get(actionId) : null;
    return bound != null ? Collections.unmodifiableList(bound) : Collections.emptyList();
  }
}
