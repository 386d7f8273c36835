/*
 * Ways a result can be shown; EvaluateConfig keeps one for ordinary results and one for complex
 * results.
 */
package casio.evaluate.config;

public enum OutputFormat {
    NORMAL, POLAR_COORDINATES, COMPLEX, DMS,

    POLAR_TO_RECT, RECT_TO_POLAR, DIV_MOD
}
