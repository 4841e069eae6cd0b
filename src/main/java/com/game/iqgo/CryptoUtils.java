/*
 * Encrypts and decrypts strings with AES, using the SHA-256 digest of a password as the key, and
 * carries ciphertext as uppercase hex. encrypt derives the key, encrypts the content's bytes and
 * hex-encodes them; decrypt hex-decodes, decrypts and builds a String. The hex helpers are public
 * for plain text as well. All String and byte conversions use the platform default charset, so
 * both ends must share it.
 */
package com.game.iqgo;

import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 * Crypto Helpers.
 */
public class CryptoUtils {
    /**
     * Maps a nibble value from 0 to 15 to its uppercase hex character.
     */
    private static final String HEX_DIGITS = "0123456789ABCDEF";

    public static String encodeHexString(String str) {
        return encodeHex(str.getBytes());
    }

    public static String encrypt(String password, String content)
            throws InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        byte[] key = generateKey(password.getBytes());
        byte[] clear = content.getBytes();
        byte[] encrypted = encryptBytes(key, clear);
        return encodeHex(encrypted);
    }

    public static String encodeHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        // Null input returns an empty string; each byte takes exactly two characters, so the
        // buffer is sized to twice the length.
        StringBuffer sbuffer = new StringBuffer(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            appendHexByte(sbuffer, bytes[i]);
        }
        return sbuffer.toString();
    }

    private static void appendHexByte(StringBuffer sbuffer, byte b) {
        // The mask after the shift drops sign bits: byte -1 shifts to -1, masks to 15, and both
        // nibbles give "FF".
        sbuffer.append(HEX_DIGITS.charAt((b >> 4) & 0x0f)).append(
                HEX_DIGITS.charAt(b & 0x0f));
    }

    private static byte[] encryptBytes(byte[] key, byte[] content)
            throws InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
        // The bare "AES" name leaves mode and padding to the provider default; decryptBytes asks
        // for the same name so it can read this output.
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        return cipher.doFinal(content);
    }

    public static String decodeHexString(String src) {
        // Uses the default charset, matching getBytes in encodeHexString, so the round trip gives
        // back the text.
        return new String(decodeHex(src));
    }

    public static String decrypt(String password, String content)
            throws InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        byte[] key = generateKey(password.getBytes());
        // content must be the hex text produced by encrypt with the same password.
        byte[] byteMi = decodeHex(content);
        byte[] byteMing = decryptBytes(key, byteMi);
        return new String(byteMing);
    }

    // 根据密码生成密钥，返回密钥字节数组
    // The 256-bit key is the password's SHA-256 digest, so the same password gives the same key.
    private static byte[] generateKey(byte[] password)
            throws NoSuchAlgorithmException {
        return MessageDigest.getInstance("SHA-256").digest(password);
    }

    private static byte[] decryptBytes(byte[] key, byte[] content)
            throws InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, secretKey);
        return cipher.doFinal(content);
    }

    public static byte[] decodeHex(String hexStr) {
        int len = hexStr.length() / 2;
        byte[] byteOut = new byte[len];
        for (int k = 0; k < len; k++) {
            int i = k * 2;
            // Reads two characters per byte and ignores an odd trailing character; "7F" parses to
            // 127, "FF" to 255, which byteValue narrows to -1, and a non-hex pair throws
            // NumberFormatException.
            byteOut[k] = Integer.valueOf(hexStr.substring(i, i + 2), 16).byteValue();
        }
        return byteOut;
    }
}
