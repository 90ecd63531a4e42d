package context;

/** A set of elements looked up by key (the shape app.coroutines' job helpers use). */
public interface ResultHandler {
    Element get(Element key);

    interface HandlerRegistry {
    }

    interface Element {
    }
}
