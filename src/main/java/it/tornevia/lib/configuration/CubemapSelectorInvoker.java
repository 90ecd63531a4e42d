/*
 * Declares one callback, with no argument and no result, that invokes a cubemap selector.
 */
package it.tornevia.lib.configuration;

public interface CubemapSelectorInvoker {
    void invokeCubemapSelector();
}
