package com.drarovan.ramona.core;

/**
 * A project as the views and tasks that work on it see it, such as the project shown in a main
 * window.
 */
public interface ProjectModel {
}
