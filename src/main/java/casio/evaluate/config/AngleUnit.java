package casio.evaluate.config;

public enum AngleUnit {
    RADIAN(""), DEGREE("Degree"), GRADIAN("Gradian");

    /**
     * Appended to the name of a function of an angle to get its form for this unit.
     */
    private final String suffix;

    AngleUnit(String suffix) {
        this.suffix = suffix;
    }

    public String getSuffix() {
        return suffix;
    }
}
