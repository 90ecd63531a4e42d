/*
 * Runs the whole SRT pipeline on one string and returns whatever evaluate-results returns.
 * filter-bom's result map supplies two things: the text with its BOM handled, and the detected
 * BOM. The BOM is carried past line splitting and block parsing and handed to evaluate-results
 * together with the filtered blocks.
 */
package it.tornevia.lib.cjutils.subtitles;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

// filter-bom, text-to-lines, split-into-blocks, parse-blocks, filter-blocks, then evaluate-results with
// convert-result-for-android: a Subtitles, or nil when the text is rejected
public final class SrtParser$parse_string extends AFunction
{
    public static final Var FILTER_BOM = RT.var("it.tornevia.lib.cjutils.subtitles.SrtParser", "filter-bom"),
            TEXT_TO_LINES = RT.var("it.tornevia.lib.cjutils.subtitles.SrtParser", "text-to-lines"),
            SPLIT_INTO_BLOCKS = RT.var("it.tornevia.lib.cjutils.subtitles.SrtParser", "split-into-blocks"),
            PARSE_BLOCKS = RT.var("it.tornevia.lib.cjutils.subtitles.SrtParser", "parse-blocks"),
            FILTER_BLOCKS = RT.var("it.tornevia.lib.cjutils.subtitles.SrtParser", "filter-blocks"),
            EVALUATE_RESULTS = RT.var("it.tornevia.lib.cjutils.subtitles.SrtParser", "evaluate-results"),
            CONVERT_RESULT = RT.var("it.tornevia.lib.cjutils.subtitles.SrtParser", "convert-result-for-android");
    public static final Keyword FILTERED_TEXT = RT.keyword(null, "filtered-text"),
            BOM = RT.keyword(null, "bom");

    public static Object invokeStatic(Object string)
    {
        Object filtered = ((IFn)FILTER_BOM.getRawRoot()).invoke(string);
        // Lines come from :filtered-text, not from the raw string. A U+FEFF left on the first
        // index line would survive trim and make parse-blocks report a bad index.
        Object lines = ((IFn)TEXT_TO_LINES.getRawRoot()).invoke(RT.get(filtered, FILTERED_TEXT));
        // The text is split into blocks before parsing, so each block is parsed on its own and one
        // bad block does not shift the next.
        Object blocks = ((IFn)PARSE_BLOCKS.getRawRoot()).invoke(((IFn)SPLIT_INTO_BLOCKS.getRawRoot()).invoke(lines));
        // The converter is passed as a function value, not called here, so evaluate-results
        // decides whether and how to convert.
        return ((IFn)EVALUATE_RESULTS.getRawRoot()).invoke(((IFn)FILTER_BLOCKS.getRawRoot()).invoke(blocks), RT.get(filtered, BOM), CONVERT_RESULT.getRawRoot());
    }

    @Override
    public Object invoke(Object string)
    {
        return invokeStatic(string);
    }
}
