package platform;

import source.Source;

/** Gives the default Source; subclasses may pick a platform one. */
public class BaseProvider {
    public Source createProvider() {
        return new Source();
    }
}
