package casio.calc.tokens.key;

import casio.evaluate.config.EvaluateConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * One token of an expression: the text it shows and the Symja text it stands for.
 */
public class KeyId {
    private final String label;
    private final String engineText;
    /**
     * Tokens that belong together with this one, such as the brackets of a template.
     */
    private final List<KeyId> links = new ArrayList<>();

    public KeyId(String label, String engineText) {
        this.label = label;
        this.engineText = engineText;
    }

    public String getLabel() {
        return label;
    }

    /**
     * The Symja text of this token under the given config.
     */
    public String toEngineText(EvaluateConfig config) {
        return engineText;
    }

    /**
     * Links both ways: each token then knows the other.
     */
    public void link(KeyId... others) {
        for (KeyId other : others) {
            links.add(other);
            other.links.add(this);
        }
    }

    public boolean isMatrix() {
        return false;
    }

    public List<KeyId> getLinks() {
        return links;
    }

    @Override
    public String toString() {
        return label;
    }
}
