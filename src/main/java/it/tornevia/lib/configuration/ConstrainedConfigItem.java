/*
 * Declares items that expose a constraint map, where RANGE and UNIT are shared key names.
 */
package it.tornevia.lib.configuration;

import java.util.Map;

public interface ConstrainedConfigItem<T> {

    String RANGE = "range";

    String UNIT = "unit";

    Map<String, ?> getConstrains();
}
