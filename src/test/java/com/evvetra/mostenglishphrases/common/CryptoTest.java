/*
 * Checks that Crypto.decrypt reverses Crypto.encrypt under the same password and returns an empty
 * string, not an exception, for text that is not a cipher.
 */
package com.evvetra.mostenglishphrases.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CryptoTest {
    @Test
    public void roundTripGivesTextBackAndForeignTextDecryptsToEmpty() throws Exception {
        String cipher = Crypto.encrypt("Xin chào.", "password");

        assertEquals("Xin chào.", Crypto.decrypt(cipher, "password"));
        assertEquals("", Crypto.decrypt("not a cipher", "password"));
    }
}
