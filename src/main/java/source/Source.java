package source;

/** What a provider hands out. */
public class Source {
}
