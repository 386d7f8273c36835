package casio.docs.functions.help;

/**
 * The help of a function: what it does and its help image.
 */
public class FunctionHelp {
    private final String description;
    private final String images;

    public FunctionHelp(String description, String images) {
        this.description = description;
        this.images = images;
    }

    public String getDescription() {
        return description;
    }

    public String getImages() {
        return images;
    }
}
