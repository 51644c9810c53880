package com.drarovan.ramona.core;

/**
 * The settings of the content of a slot or a listed node (how its content is shown and launched).
 */
public interface ContentSettings
{
}
