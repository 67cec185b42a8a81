/*
 * Encrypts and decrypts stored credential strings with a key derived from the device serial number
 * held in SDKPreferences. An encrypted value is a text prefix followed by Base64 ciphertext. The
 * decrypt methods return any string without their prefix unchanged, so plain and encrypted values
 * can be read through the same call. encryptCredentials and decryptCredentials form a pair on the
 * AES_CBC prefix, while decryptAESCredentials reads values carrying the shorter AES prefix. Every
 * path uses the key from createKey and the IV from getIvParameterSpec.
 */
package com.dratarel.wsmodule.core;

import android.content.Context;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

class AESUtil
{
    private static final String CONSTANT = "REPLACE_ME_KEY16";

    private static final String AES_PREFIX = "AES";

    /**
     * Marks values produced by encryptCredentials; its seven characters are stripped before Base64
     * decoding.
     */
    static final String AES_CBC_PKCS5Padding_PREFIX = "AES_CBC";

    static String decryptCredentials(Context context, String aesCredentials)
    {
        String decryptedText = null;

        // Null and unprefixed input come back unchanged; if decryption throws, the result stays
        // null.
        if (aesCredentials == null || !aesCredentials.startsWith(AES_CBC_PKCS5Padding_PREFIX))
        {
            decryptedText = aesCredentials;
        }
        else
        {
            aesCredentials = aesCredentials.substring(7);
            try
            {
                decryptedText = new String(decrypt(createKey(context), Base64.decode(aesCredentials, Base64.DEFAULT)));
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        return decryptedText;
    }

    static String decryptAESCredentials(Context context, String aesCredentials)
    {
        String decryptedText = null;

        // Every AES_CBC value also starts with AES, so the caller must choose between this method
        // and decryptCredentials by the prefix it expects.
        if (aesCredentials == null || !aesCredentials.startsWith(AES_PREFIX))
        {
            decryptedText = aesCredentials;
        }
        else
        {
            // Drops the three-character AES prefix.
            aesCredentials = aesCredentials.substring(3);
            try
            {
                decryptedText = new String(decryptAES(createKey(context), Base64.decode(aesCredentials, Base64.DEFAULT)));
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        return decryptedText;
    }

    private static byte[] decrypt(String key, byte[] encrypted) throws Exception
    {
        SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), "CBC");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, getIvParameterSpec());

        return cipher.doFinal(encrypted);
    }

    private static byte[] decryptAES(String key, byte[] encrypted) throws Exception
    {
        SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), "AES");
        // The transformation is left to the provider default for plain AES, unlike the explicit
        // CBC/PKCS5 form in decrypt.
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, getIvParameterSpec());

        return cipher.doFinal(encrypted);
    }

    static String encryptCredentials(Context context, String plainText)
    {
        // Input that already carries the prefix is returned as is, so calling this twice does not
        // nest the encryption.
        if (plainText == null || plainText.startsWith(AES_CBC_PKCS5Padding_PREFIX))
        {
            return plainText;
        }

        String encryptedTextBase64 = null;
        byte[] encryptedText = null;

        try
        {
            encryptedText = encrypt(createKey(context), plainText.getBytes("UTF-8"));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // Produces the prefix followed by Base64 ciphertext, the format decryptCredentials
        // expects.
        encryptedTextBase64 = AES_CBC_PKCS5Padding_PREFIX + Base64.encodeToString(encryptedText, Base64.DEFAULT);

        return encryptedTextBase64;
    }

    private static byte[] encrypt(String key, byte[] clear) throws Exception
    {
        SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), "CBC");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, getIvParameterSpec());

        return cipher.doFinal(clear);
    }

    private static String createKey(Context context)
    {
        // The key follows the stored serial number; if that changes, values encrypted earlier no
        // longer decrypt.
        String serialNumber = SDKPreferences.getSerialNumber(context);
        String sha2 = sha2(serialNumber);

        // A SHA-256 digest is 32 bytes, which Base64.DEFAULT writes as 44 characters plus a line
        // break; keeping the first 16 characters also drops that break. The bytes of this text
        // plus CONSTANT become the AES key, so their combined length sets the key size.
        sha2 = sha2.substring(0, 16);
        sha2 = sha2 + CONSTANT;

        return sha2;
    }

    private static String sha2(String text)
    {
        MessageDigest messageDigest = null;
        try
        {
            messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(text.getBytes("UTF-8"));
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        catch (NoSuchAlgorithmException e)
        {
            e.printStackTrace();
        }

        return Base64.encodeToString(messageDigest.digest(), Base64.DEFAULT);
    }

    private static IvParameterSpec getIvParameterSpec()
    {
        byte[] ivArray = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

        return new IvParameterSpec(ivArray);
    }
}
