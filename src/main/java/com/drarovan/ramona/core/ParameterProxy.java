package com.drarovan.ramona.core;

/**
 * A parameter as its value changes name it: the parameter and the factory of its proxies.
 */
public class ParameterProxy extends Reference {

    public ParameterProxy(Object parameter, Object proxyFactory) {
        super(parameter, proxyFactory);
    }
}
