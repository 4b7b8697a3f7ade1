/*
 * Checks that XorCipher and XorScrambler each change the text once applied and restore it exactly
 * when applied again with the same key.
 */
package lansato.com.test_obstetricia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class XorTest {
    @Test
    public void applyingTwiceWithTheSameKeyGivesTheTextBack() {
        String text = "Preguntas de obstetricia";
        String cipher = XorCipher.apply(text, "clave");
        assertNotEquals(text, cipher);
        assertEquals(text, XorCipher.apply(cipher, "clave"));

        String scrambled = XorScrambler.apply(text, "k1");
        assertNotEquals(text, scrambled);
        assertEquals(text, XorScrambler.apply(scrambled, "k1"));
    }
}
