/*
 * XORs each character of the text with the key, repeated cyclically, and returns a string of the
 * same length. Running it again with the same key restores the original text.
 */
package lansato.com.test_obstetricia;

public class XorCipher {
    static String apply(String text, String key) {
        return xorStrings(text, key);
    }

    static String xorStrings(String text, String key) {
        StringBuffer xoredString = new StringBuffer(text);
        int textLength = text.length();
        int keyLength = key.length();
        for (int textIndex = 0, keyIndex = 0; textIndex<textLength; textIndex++, keyIndex++) {
            // Wraps the key position: text of length 5 with a key of length 2 uses key positions
            // 0, 1, 0, 1, 0. The key must be non-empty whenever the text is.
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            xoredString.setCharAt(textIndex,
                    (char)(text.charAt(textIndex) ^ key.charAt(keyIndex)));
        }
        return xoredString.toString();
    }
}
