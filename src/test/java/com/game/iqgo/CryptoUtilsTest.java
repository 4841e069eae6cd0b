/*
 * Checks the hex helpers in both directions, and that text encrypted with a password comes back
 * only with that password.
 */
package com.game.iqgo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import javax.crypto.BadPaddingException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CryptoUtilsTest {

    @Test
    public void hexEncodesAndDecodesBytes() {
        // Covers zero, a plain letter, 0xFF and a byte with only the high bit, each expected as
        // two upper-case hex digits.
        byte[] bytes = {0x00, 0x41, (byte) 0xFF, (byte) 0x80};
        assertEquals("0041FF80", CryptoUtils.encodeHex(bytes));
        assertArrayEquals(bytes, CryptoUtils.decodeHex("0041FF80"));
        assertEquals("41", CryptoUtils.encodeHexString("A"));
        assertEquals("A", CryptoUtils.decodeHexString("41"));
    }

    @Test
    public void decryptGivesTextBackOnlyWithItsPassword() throws Exception {
        String text = "第1关 IQ quiz";
        String encrypted = CryptoUtils.encrypt("secret", text);
        assertEquals(text, CryptoUtils.decrypt("secret", encrypted));
        // A wrong password may throw BadPaddingException or give other text; both pass.
        try {
            assertNotEquals(text, CryptoUtils.decrypt("wrong", encrypted));
        } catch (BadPaddingException expected) {
        }
    }
}
