/*
 * Tests DefaultAspectRatio through the AspectRatio interface. names turns ratios into strings such
 * as "16:9", with a "p" suffix for panoramic ones, so whole sequences compare as one string. The
 * tests cover the order of validChoices, nextRatio cycling within the flat ratios and within the
 * panoramic ones, switchPanoramicType, parsing of the "n:d" form, rejection of invalid ratios and
 * a serialization round trip.
 */
package app.format;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import it.tornevia.vrtheater.messages.AspectRatio;
import it.tornevia.vrtheater.messages.DefaultAspectRatio;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

// The aspect-ratio namespace behind DefaultAspectRatio: the spinner's choices, cycling, switching, parsing.
public class AspectRatioTest {
    private static List<String> names(List ratios) {
        List<String> names = new ArrayList<>();
        // For example, a panoramic 1:1 becomes "1:1p" and a flat 16:9 stays "16:9".
        for (Object r : ratios) names.add(((AspectRatio) r).asString() + (((AspectRatio) r).isPanoramic() ? "p" : ""));
        return names;
    }

    @Test
    public void validChoicesComeInTheSpinnerOrder() {
        List choices = DefaultAspectRatio.validChoices();
        assertEquals("[9:16, 4:3, 16:10, 16:9, 239:100, 1:1p, 2:1p]", names(choices).toString());
        // Index 3 is 16:9 in the spinner order above, so its float ratio is about 1.7778, compared
        // within 1e-6.
        assertEquals(16f / 9f, ((AspectRatio) choices.get(3)).getFloatRatio(), 1e-6);
        assertEquals(new DefaultAspectRatio(16, 9, false), choices.get(3));
        assertEquals(new DefaultAspectRatio(16, 9, false).hashCode(), ((AspectRatio) choices.get(3)).hashCode());
    }

    @Test
    public void ratiosCycleAndSwitchPanoramicType() {
        List<AspectRatio> seen = new ArrayList<>();
        AspectRatio r = new DefaultAspectRatio(9, 16, false);
        // r advances after each add, so after five steps it holds the sixth ratio, which the next
        // assertion expects to be 9:16 again.
        for (int i = 0; i < 5; i++, r = r.nextRatio()) seen.add(r);
        assertEquals("[9:16, 4:3, 16:10, 16:9, 239:100]", names(seen).toString());
        assertEquals(new DefaultAspectRatio(9, 16, false), r);
        // The two panoramic ratios alternate with each other and never enter the flat cycle.
        assertEquals(new DefaultAspectRatio(1, 1, true), new DefaultAspectRatio(2, 1, true).nextRatio());
        assertEquals(new DefaultAspectRatio(2, 1, true), new DefaultAspectRatio(1, 1, true).nextRatio());
        AspectRatio pano = new DefaultAspectRatio(4, 3, false).switchPanoramicType();
        assertTrue(pano.isPanoramic());
        // Switching 4:3 gives a panoramic ratio with numerator 2, and switching that back gives a
        // flat one.
        assertEquals(2, pano.getNumerator());
        assertFalse(pano.switchPanoramicType().isPanoramic());
    }

    @Test
    public void parsesTheStringFormAndRejectsInvalidRatios() throws Exception {
        // "2:1" parses to the panoramic 2:1, since only the panoramic set holds that ratio.
        assertEquals(new DefaultAspectRatio(2, 1, true), new DefaultAspectRatio("2:1"));
        assertEquals("239:100", new DefaultAspectRatio("239:100").toString());
        // A panoramic 16:9, the unlisted 5:4 in either form and the "/" separator must each throw
        // IllegalArgumentException.
        for (Runnable bad : new Runnable[]{() -> new DefaultAspectRatio(16, 9, true), () -> new DefaultAspectRatio(5, 4, false),
                () -> new DefaultAspectRatio("5:4"), () -> new DefaultAspectRatio("16/9")}) {
            try {
                bad.run();
                // fail throws AssertionError, which the catch below does not catch, so a case that
                // does not throw fails the test.
                fail();
            } catch (IllegalArgumentException expected) {
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(new DefaultAspectRatio(16, 10, false));
        Object copy = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals(new DefaultAspectRatio(16, 10, false), copy);
        // The deserialized copy still cycles, from 16:10 to 16:9.
        assertEquals(new DefaultAspectRatio(16, 9, false), ((AspectRatio) copy).nextRatio());
    }
}
