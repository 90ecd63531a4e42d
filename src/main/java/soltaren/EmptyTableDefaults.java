package soltaren;

public final class EmptyTableDefaults extends TableDefaults {
}
