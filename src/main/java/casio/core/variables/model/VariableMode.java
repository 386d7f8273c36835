/*
 * Single-variable or multi-variable mode; SettingsSnapshot.getVariableMode returns SINGLE_VAR.
 */
package casio.core.variables.model;

public enum VariableMode {
    SINGLE_VAR, MULTI_VAR
}
