/*
 * Offers stateless AES-CBC encryption and decryption with PKCS5 padding, with the key and IV
 * passed in on every call, plus an MD5 hex digest helper for strings.
 */
package com.dratarel.wsmodule.core;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AES256Clipher
{
    /**
     * The key length picks the AES variant: 16, 24 or 32 bytes. The IV must be 16 bytes, the AES
     * block size. Padding rounds the output up to a multiple of 16, so 20 input bytes give 32.
     */
    public static byte[] encrypt(byte[] ivBytes, byte[] contents, byte[] keyBytes) throws Exception
    {
        IvParameterSpec iv = new IvParameterSpec(ivBytes);
        SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
        return cipher.doFinal(contents);
    }

    /**
     * Needs the key and IV that were used to encrypt; doFinal throws when the length or padding
     * does not check out.
     */
    public static byte[] decrypt(byte[] ivBytes, byte[] contents, byte[] keyBytes) throws Exception
    {
        IvParameterSpec iv = new IvParameterSpec(ivBytes);
        SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
        return cipher.doFinal(contents);
    }
    
    public static String md5(String msg)
    {

        StringBuffer sb = new StringBuffer();

        MessageDigest md5;
        try
        {
            md5 = MessageDigest.getInstance("MD5");
            md5.update(msg.getBytes());
            byte[] bytes = md5.digest();

            for (int i = 0; i < bytes.length; i++)
            {
                // Masking maps the signed byte to 0..255, so -1 becomes 255 and prints as "ff"
                // rather than a negative number.
                int unsignedByte = bytes[i] & 0x000000FF;
                String r = Integer.toHexString(unsignedByte);
                // Pads single-digit values so each byte takes two characters, for example 5
                // becomes "05", giving a 32-character digest.
                if (r.length() < 2)
                {
                    r = "0" + r;
                }
                sb.append(r);
            }
            return sb.toString();
        }
        catch (NoSuchAlgorithmException e)
        {
            e.printStackTrace();
            return "";
        }
    }
}
