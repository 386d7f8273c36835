package com.duy.rules;

import casio.calculator.evaluate.Engine;

/**
 * Defines rules (Symja definitions) in the engine.
 */
public class RuleRegistry {
    public static void register(String[] rules) {
        Engine engine = Engine.getInstance();
        for (String rule : rules) {
            engine.evaluate(rule);
        }
    }
}
