package soltaren;

public abstract class TableDefaults {
    private static TableDefaults instance;

    public static TableDefaults getInstance() {
        if (instance == null) {
            instance = new EmptyTableDefaults();
        }
        return instance;
    }
}
