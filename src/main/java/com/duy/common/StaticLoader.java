package com.duy.common;

import com.duy.rules.RuleRegistry;

/**
 * Loads a table of function definitions into the engine.
 */
public class StaticLoader {
    public static void load(String[] table) {
        RuleRegistry.register(table);
    }
}
