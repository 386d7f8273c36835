package casio.cloud;

public class CloudConfig {
    /**
     * The bucket that holds the help images.
     */
    public static final String STORAGE_BUCKET = "gs://calculator-help";
}
