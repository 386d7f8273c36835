/*
 * Holds one mutable set of options that steer an evaluation: angle unit, symbolic or decimal
 * calculation, output formats, complex mode, which variables are kept, engine, and numeric and
 * tracing switches. A config comes from create() with the field defaults, from fromContext(),
 * which reads a saved settings snapshot and the device model, or from copying another one through
 * the copy constructor, copyOf(), copy() or clone(). The with… methods return this so calls can be
 * chained, while the set… methods return nothing. Every way of copying gives the new config its
 * own kept-variable set, so adding or clearing names on one leaves the other unchanged.
 */
package casio.evaluate.config;

import android.content.Context;

import androidx.collection.ArraySet;

import casio.core.device.DeviceDetector;
import casio.core.device.DeviceInfo.DeviceModel;
import casio.core.variables.model.VariableMode;
import casio.core.model.format.FormatSettings.OutputOptions;
import casio.settings.SettingsLoader;
import casio.settings.SettingsSnapshot;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Set;

/**
 * Configuration for evaluation
 */
public class EvaluateConfig implements Serializable, Cloneable {
    /**
     * DEFAULT (1) is the value roundMode starts with; setRoundMode stores any int without checking
     * it against these two.
     */
    public static final int NONE = 0;
    public static final int DEFAULT = 1;

    /**
     * Only ever added to or cleared. copy() gives the copy its own set.
     */
    private ArraySet<String> variablesToBeKept = new ArraySet<>();
    /**
     * These initialisers are what create() and the copy constructor given null carry: radians,
     * symbolic calculation, NORMAL output, and complex results shown as COMPLEX.
     */
    private AngleUnit angleUnit = AngleUnit.RADIAN;
    private CalculateType calculateType = CalculateType.SYMBOLIC;
    private OutputFormat outputFormat = OutputFormat.NORMAL;
    private OutputFormat complexOutput = OutputFormat.COMPLEX;
    private boolean complexMode = false;
    private boolean keepAllVariables = false;
    /**
     * Stays null until setOutputOptions is called, so getOutputOptions can return null; copies
     * hold the same OutputOptions object, not a duplicate.
     */
    private OutputOptions outputOptions = null;
    private boolean autoSimplify = true;
    private VariableMode variableMode = VariableMode.SINGLE_VAR;
    private boolean useCache = true;
    private boolean enableTrace = true;
    private boolean enablePrecise = true;
    private boolean enableFractions = false;

    @ConfigFlag
    private int roundMode = DEFAULT;

    private boolean keepZeros = false;
    /**
     * Default of 100; setMaxIterations accepts any int, including zero or a negative value.
     */
    private int maxIterations = 100;
    private boolean verbose = false;
    /**
     * Has no initialiser, so it is null in a config from create() until setEngine is called;
     * fromSettings always sets it.
     */
    private EngineType engine;

    /**
     * access: copy(); create();
     */
    private EvaluateConfig() {
    }

    /**
     * Copies every setting of the given config; a null config leaves the defaults.
     */
    public EvaluateConfig(EvaluateConfig config) {
        if (config == null) {
            return;
        }
        withAngleUnit(config.getAngleUnit());
        withCalculateType(config.getCalculateType());
        withOutputFormat(config.outputFormat);
        withComplexOutput(config.complexOutput);
        withComplexMode(config.complexMode);
        // withVariableSet adds, so the new, empty set ends up holding exactly the source's names.
        // This config therefore owns its own set, as one made by copy() does.
        withVariableSet(config.variablesToBeKept);
        withKeepAllVariables(config.keepAllVariables);
        // Takes the source's OutputOptions reference as it is, which matches copy(), where both
        // configs also share one OutputOptions.
        setOutputOptions(config.outputOptions);
        setAutoSimplify(config.autoSimplify);
        withVariableMode(config.variableMode);
        setUseCache(config.useCache);
        // Copied even when null, so a copy of a config from create() also has no engine.
        setEngine(config.engine);
        withEnableTrace(config.enableTrace);

        setEnablePrecise(config.enablePrecise);
        setRoundMode(config.roundMode);
        // Writes the field directly; setEnableFractions does nothing but this same assignment, so
        // the result is identical.
        this.enableFractions = config.enableFractions;
        setKeepZeros(config.keepZeros);
        setMaxIterations(config.maxIterations);
        setVerbose(config.verbose);
    }

    /**
     * Create a new instance with default config
     */
    public static EvaluateConfig create() {
        return new EvaluateConfig();
    }

    /**
     * Use App settings as App config
     */
    public static EvaluateConfig fromContext(Context context) {
        // SettingsLoader.load reads the saved settings once, and the context is passed on so
        // fromSettings can detect the device model.
        return fromSettings(SettingsLoader.load(context), context);
    }

    /**
     * Copy an instance of evaluate config, or create a default one when it is null.
     */
    public static EvaluateConfig copyOf(EvaluateConfig config) {
        // Example: copyOf(null) returns a fresh default config, and copyOf(c) returns c.copy(),
        // which has its own variable set.
        return config != null ? config.copy() : create();
    }

    /**
     * Starts from defaults and overwrites most fields. outputFormat (NORMAL), complexOutput
     * (COMPLEX), complexMode (false), keepAllVariables (false) and outputOptions (null) keep their
     * defaults, because no setting is read for them.
     */
    private static EvaluateConfig fromSettings(SettingsSnapshot settings, Context context) {
        EvaluateConfig evaluateConfig = create();
        evaluateConfig.withAngleUnit(settings.getAngleUnit());
        // Only two results are possible: a true isSymbolic gives SYMBOLIC, and anything else gives
        // DECIMAL.
        evaluateConfig.withCalculateType(settings.isSymbolic() ? CalculateType.SYMBOLIC : CalculateType.DECIMAL);

        // Adds into the new empty set, so afterwards it holds exactly the snapshot's names.
        evaluateConfig.withVariableSet(settings.getVariablesToBeKept());
        evaluateConfig.withVariableMode(settings.getVariableMode());
        evaluateConfig.setAutoSimplify(settings.isAutoSimplify());
        // Always SYMJA, whatever the settings say.
        evaluateConfig.setEngine(EngineType.SYMJA);
        evaluateConfig.setUseCache(settings.isUseCache());
        evaluateConfig.withEnableTrace(settings.isEnableTrace());
        evaluateConfig.setEnablePrecise(settings.isEnablePrecise());
        evaluateConfig.setRoundMode(settings.getRoundMode());
        evaluateConfig.setEnableFractions(settings.isEnableFractions());
        evaluateConfig.setKeepZeros(settings.isKeepZeros());
        evaluateConfig.setMaxIterations(settings.getMaxIterations());

        // A new DeviceDetector is built on each call; verbose is true only when the detected model
        // equals TI_84.
        boolean verbose = new DeviceDetector(context).getModel().equals(DeviceModel.TI_84);
        evaluateConfig.setVerbose(verbose);
        return evaluateConfig;
    }

    public EvaluateConfig withVariableMode(VariableMode variableMode) {

        this.variableMode = variableMode;
        return this;
    }

    /**
     * Angle unit, Degree, Radian
     *
     * @param angleUnit New angle unit to be used
     */
    public EvaluateConfig withAngleUnit(AngleUnit angleUnit) {
        this.angleUnit = angleUnit;
        return this;
    }

    /**
     * Calculate type, calculate by symbol or decimal
     */
    public EvaluateConfig withCalculateType(CalculateType calculateType) {
        this.calculateType = calculateType;
        return this;
    }

    public EvaluateConfig withComplexOutput(OutputFormat complexOutputType) {
        this.complexOutput = complexOutputType;
        return this;
    }

    /**
     * Adds all given names to the variables to be kept.
     */
    public EvaluateConfig withVariableSet(Set<String> variablesToBeKept) {
        // Merges and never replaces. Example: a set {x} plus withVariableSet({y}) becomes {x, y}.
        // Call clearVariables() first to replace the names, and note that names already present
        // are not added twice.
        this.variablesToBeKept.addAll(variablesToBeKept);
        return this;
    }

    public EvaluateConfig withVariables(String... variables) {
        // Merges the varargs the same way. Example: withVariables("a", "a") adds one entry, and a
        // call with no arguments changes nothing.
        this.variablesToBeKept.addAll(Arrays.asList(variables));
        return this;
    }

    public void setRoundMode(@ConfigFlag int roundMode) {
        this.roundMode = roundMode;
    }

    public void setOutputOptions(OutputOptions outputOptions) {
        this.outputOptions = outputOptions;
    }

    public void setEngine(EngineType engine) {
        this.engine = engine;
    }

    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    /**
     * Whether the variable is kept: true when all variables are kept or its name was added.
     */
    public boolean isVariableKept(String varName) {
        // Example: with keepAllVariables false and the set {x}, "x" is kept and "y" is not. Once
        // keepAllVariables is true, every name is kept, whatever the set holds.
        return keepAllVariables || variablesToBeKept.contains(varName);
    }

    public EvaluateConfig withOutputFormat(OutputFormat outputFormatType) {
        this.outputFormat = outputFormatType;
        return this;
    }

    public void setMaxIterations(int maxIterations) {
        this.maxIterations = maxIterations;
    }

    public void setAutoSimplify(boolean autoSimplify) {
        this.autoSimplify = autoSimplify;
    }

    public boolean getUseCache() {
        return useCache;
    }

    public EvaluateConfig withComplexMode(boolean complexMode) {
        this.complexMode = complexMode;
        return this;
    }

    public boolean isAutoSimplify() {
        return autoSimplify;
    }

    @Override
    public Object clone() {
        // Delegates to copy(), so a clone also gets its own variable set, and this method never
        // throws CloneNotSupportedException.
        return copy();
    }

    public EvaluateConfig withKeepAllVariables(boolean keepAllVariables) {
        this.keepAllVariables = keepAllVariables;
        return this;
    }

    public OutputFormat getComplexOutput() {
        return complexOutput;
    }


    public AngleUnit getAngleUnit() {
        return angleUnit;
    }

    public EvaluateConfig withEnableTrace(boolean enableTrace) {
        this.enableTrace = enableTrace;
        return this;
    }

    public CalculateType getCalculateType() {
        return calculateType;
    }

    public void setEnablePrecise(boolean enablePrecise) {
        this.enablePrecise = enablePrecise;
    }

    public OutputFormat getOutputFormat() {
        return outputFormat;
    }

    public void setEnableFractions(boolean enableFractions) {
        this.enableFractions = enableFractions;
    }

    public EvaluateConfig clearVariables() {
        // Leaves keepAllVariables as it is, so if that flag is true, every name still counts as
        // kept.
        variablesToBeKept.clear();
        return this;
    }

    public void setKeepZeros(boolean keepZeros) {
        this.keepZeros = keepZeros;
    }

    public void setVerbose(boolean verbose) {
        this.verbose = verbose;
    }

    public boolean isComplexMode() {
        return complexMode;
    }

    /**
     * Copy of this config with its own set of kept variables; falls back to a default config when
     * cloning fails.
     */
    public EvaluateConfig copy() {
        // The class implements Cloneable, so super.clone() returns a field-by-field copy. The
        // catch is there because CloneNotSupportedException is a checked exception.
        try {
            // super.clone() copies field references, so the copy is given its own
            // variablesToBeKept set; it shares one OutputOptions with this config.
            EvaluateConfig copy = (EvaluateConfig) super.clone();
            copy.variablesToBeKept = new ArraySet<>(variablesToBeKept);
            return copy;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return create();
        }
    }

    public VariableMode getVariableMode() {
        return variableMode;
    }

    public OutputOptions getOutputOptions() {
        return outputOptions;
    }

    public EngineType getEngine() {
        return engine;
    }

    public boolean isEnableTrace() {
        return enableTrace;
    }

    public boolean isEnablePrecise() {
        return enablePrecise;
    }

    @ConfigFlag
    public int getRoundMode() {
        return roundMode;
    }

    public boolean isEnableFractions() {
        return enableFractions;
    }

    public boolean isKeepZeros() {
        return keepZeros;
    }

    public int getMaxIterations() {
        return maxIterations;
    }

    public boolean isVerbose() {
        return verbose;
    }

    @Override
    public java.lang.String toString() {
        // Shows only the angle, calculation, output, complex and variable fields, so two configs
        // with the same text can still differ in cache, engine, rounding or iteration settings.
        return "EvaluateConfig{" +
                "angleUnit=" + angleUnit +
                ", calculateType=" + calculateType +
                ", outputFormatType=" + outputFormat +
                ", complexOutputType=" + complexOutput +
                ", complexMode=" + complexMode +
                ", variablesToBeKept=" + variablesToBeKept +
                ", keepAllVariable=" + keepAllVariables +
                '}';
    }

    /**
     * fromSettings picks SYMJA every time; JCM or JSX is only set when a caller passes it to
     * setEngine.
     */
    public enum EngineType {
        SYMJA, JCM, JSX
    }

    public @interface ConfigFlag {
    }
}
