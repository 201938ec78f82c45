/*
 * c gives a v_2 for a base URL by filling a v_2.b_2 builder. b decrypts a Base64 payload with an
 * AES key derived from a password and returns the UTF-8 text.
 */
package x8;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import fa.z_2;
import ya.v_2;

public final class n4_2 {
    public static v_2 c(String baseUrl) {
        v_2.b_2 builder = new v_2.b_2();
        builder.a(baseUrl);
        builder.d.add(za.a_2.c());
        builder.c(new z_2(new z_2.b_2()));
        return builder.b();
    }

    /** data: Base64 of a 16-byte salt, a 16-byte IV and the ciphertext; AES key: PBKDF2 of key over the salt. */
    public static String b(String data, String key) throws NoSuchAlgorithmException, InvalidKeySpecException,
            InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException,
            NoSuchPaddingException {
        byte[] bytes = Base64.decode(data, Base64.DEFAULT);
        byte[] salt = Arrays.copyOfRange(bytes, 0, 16);
        // 1000 HMAC-SHA1 rounds and 256 bits yield a 32-byte key, so this is AES-256; the same key
        // string and salt always give the same AES key.
        byte[] aesKey = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                .generateSecret(new PBEKeySpec(key.toCharArray(), salt, 1000, 256)).getEncoded();
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Fewer than 32 decoded bytes make IvParameterSpec throw IllegalArgumentException, which
        // is not among the declared exceptions.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(bytes, 16, 16));
        // The ciphertext must be a multiple of 16 bytes; e.g. 96 decoded bytes leave 64, which
        // decrypt to 48 to 63 bytes of text. A wrong key usually fails the padding check with
        // BadPaddingException.
        return new String(cipher.doFinal(bytes, 32, bytes.length - 32), StandardCharsets.UTF_8);
    }
}
