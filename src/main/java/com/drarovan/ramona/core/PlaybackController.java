package com.drarovan.ramona.core;

/**
 * Controls how a sequence plays.
 */
public interface PlaybackController
{
}
