/*
 * Encrypts and decrypts with AES in CBC mode with PKCS5 padding, at two levels. The byte-array
 * methods take raw key and IV bytes. The String methods turn the key text into 16 bytes through
 * getKeyBytes and carry ciphertext as Base64 text.
 */
package com.evvetra.mostenglishphrases.common;

import android.util.Base64;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Crypto {
    private static final String cipherTransformation = "AES/CBC/PKCS5Padding";
    private static final String aesEncryptionAlgorithm = "AES";

    /**
     * Padding is removed on decrypt; a wrong key or damaged input usually ends in
     * BadPaddingException from doFinal.
     */
    public static byte[] decrypt(byte[] cipherText, byte[] key, byte[] initialVector) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        Cipher cipher = Cipher.getInstance(cipherTransformation);
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, aesEncryptionAlgorithm);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(initialVector);
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
        return cipher.doFinal(cipherText);
    }

    /**
     * Output length is the input length rounded up to the next multiple of 16, with a full extra
     * block when it already is one: 5 bytes give 16, 16 bytes give 32.
     */
    public static byte[] encrypt(byte[] plainText, byte[] key, byte[] initialVector) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        Cipher cipher = Cipher.getInstance(cipherTransformation);
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, aesEncryptionAlgorithm);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(initialVector);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
        return cipher.doFinal(plainText);
    }

    private static final String characterEncoding = "UTF-8";

    /**
     * Always yields 16 bytes, which suits AES-128. The UTF-8 bytes of key fill it from the start,
     * longer keys are cut off and shorter ones are padded with zeros, so "abc" gives its 3 bytes
     * followed by 13 zero bytes.
     */
    private static byte[] getKeyBytes(String key) throws UnsupportedEncodingException {
        byte[] keyBytes= new byte[16];
        byte[] parameterKeyBytes= key.getBytes(characterEncoding);
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;
    }

    /**
     * UTF-8 text is encrypted with the derived 16 bytes and returned as Base64, which the String
     * decrypt reverses.
     */
    public static String encrypt(String plainText, String key) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        byte[] plainTextByte = plainText.getBytes(characterEncoding);
        byte[] keyBytes = getKeyBytes(key);
        byte[] plainCipher = Crypto.encrypt(plainTextByte, keyBytes, keyBytes);
        return Base64.encodeToString(plainCipher, Base64.DEFAULT);
    }

    /**
     * Every exception here, from bad Base64 to a wrong key, is caught and turned into an empty
     * string, so the declared exceptions are never thrown.
     */
    public static String decrypt(String textToDecrypt, String key) throws KeyException, GeneralSecurityException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException, IOException {
        try {
            byte[] decodedValue = Base64.decode(textToDecrypt, Base64.DEFAULT);
            byte[] keyBytes = getKeyBytes(key);
            byte[] decryptedValue = Crypto.decrypt(decodedValue, keyBytes, keyBytes);
            return new String(decryptedValue, characterEncoding);
        }
        catch (Exception e) {
            return "";
        }
    }
}
