package casio.calc.tokens.block;

import casio.calc.tokens.key.KeyId;
import casio.evaluate.config.EvaluateConfig;

/**
 * A bracket of a template. A closing block with no text of its own closes the bracket it is
 * linked to: ")" for "(", "]" for "[".
 */
public class Block extends KeyId {
    public Block(String label, String engineText) {
        super(label, engineText);
    }

    @Override
    public String getLabel() {
        String label = super.getLabel();
        if (label.isEmpty()) {
            for (KeyId link : getLinks()) {
                if (link.getLabel().equals("[")) {
                    return "]";
                }
            }
            return ")";
        }
        return label;
    }

    @Override
    public String toEngineText(EvaluateConfig config) {
        String text = super.toEngineText(config);
        if (!text.isEmpty()) {
            return text;
        }
        return getLabel().equals("]") ? "}" : ")";
    }
}
