package util;

import static org.junit.Assert.assertThrows;

import org.junit.Test;

// The throwing rules callers rely on: CardboardTheaterApp catches checkState's IllegalStateException.
public class ChecksTest {
    @Test
    public void passingChecksDoNotThrow() {
        Checks.verify("never shown", true);
        Checks.checkState(true);
        Checks.checkEquals("main", new String("main"));
        Checks.checkNull(null);
        Checks.check(new Object());
    }

    @Test
    public void failingChecksThrowTheirKind() {
        assertThrows(IllegalStateException.class, () -> Checks.checkState(false));
        assertThrows(IllegalStateException.class, () -> Checks.verify("shown", false));
        assertThrows(IllegalStateException.class, () -> Checks.checkEquals("a", "b"));
        assertThrows(IllegalStateException.class, () -> Checks.fail("failed"));
        assertThrows(IllegalArgumentException.class, () -> Checks.checkArgument(false));
        assertThrows(NullPointerException.class, () -> Checks.checkNotNull(null));
        assertThrows(NullPointerException.class, () -> Checks.check((Object) null));
    }
}
