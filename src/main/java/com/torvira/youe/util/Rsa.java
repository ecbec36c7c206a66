/*
 * Encrypts, decrypts, signs and verifies with RSA keys read from PEM files in assets. Each public
 * call loads its key fresh, through pem and then KeyFactory, and hands it to encrypt, decrypt or
 * Signature. Long data is cut into blocks that fit the key size and the results are joined. Any
 * failure, including a key that can't be read, is printed and turns into null, or false for
 * verify.
 */
package com.torvira.youe.util;

import android.content.Context;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.Key;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.interfaces.RSAKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA with key files from assets: a PKCS#8 private key and an X.509 public key, both PEM. Texts
 * are UTF-8; cipher texts and signatures are Base64. Returns null when a step fails.
 */
public class Rsa {

    /**
     * PKCS#1 v1.5 padding takes 11 bytes of each block, which is why encrypt passes blockSize - 11
     * as its chunk size.
     */
    private static final String CIPHER = "RSA/ECB/PKCS1Padding";
    private static final String SIGN = "SHA256withRSA";
    private final Context context;

    public Rsa(Context context) {
        this.context = context;
    }

    public String encryptByPrivateKey(String data, String keyFile) {
        return encrypt(data, privateKey(keyFile));
    }

    public String encryptByPublicKey(String data, String keyFile) {
        return encrypt(data, publicKey(keyFile));
    }

    public String decryptByPublicKey(String data, String keyFile) {
        return decrypt(data, publicKey(keyFile));
    }

    public String decryptByPrivateKey(String data, String keyFile) {
        return decrypt(data, privateKey(keyFile));
    }

    /**
     * The signature covers the UTF-8 bytes of data, and the Base64 result has no line breaks, the
     * form verifyByPublicKey expects.
     */
    public String signByPrivateKey(String data, String keyFile) {
        try {
            Signature signature = Signature.getInstance(SIGN);
            signature.initSign(privateKey(keyFile));
            signature.update(data.getBytes("UTF-8"));
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean verifyByPublicKey(String sign, String data, String keyFile) {
        try {
            Signature signature = Signature.getInstance(SIGN);
            signature.initVerify(publicKey(keyFile));
            signature.update(data.getBytes("UTF-8"));
            return signature.verify(Base64.decode(sign, Base64.NO_WRAP));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private String encrypt(String data, Key key) {
        try {
            // With a 2048-bit key the block is 256 bytes, so plain chunks are 245 bytes; 500 bytes
            // of input go as 245, 245 and 10 and come out as three 256-byte blocks, 768 bytes in
            // all.
            byte[] out = run(Cipher.ENCRYPT_MODE, key, data.getBytes("UTF-8"), blockSize(key) - 11);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private String decrypt(String data, Key key) {
        try {
            // Cipher text is cut into whole key-size blocks, e.g. 768 bytes into three of 256,
            // each decrypted on its own and the plain parts joined before UTF-8 decoding.
            return new String(run(Cipher.DECRYPT_MODE, key, Base64.decode(data, Base64.NO_WRAP), blockSize(key)), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Runs the cipher block by block, as RSA takes at most one key length a time. */
    private static byte[] run(int mode, Key key, byte[] input, int block) throws Exception {
        Cipher cipher = Cipher.getInstance(CIPHER);
        cipher.init(mode, key);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The last chunk may be shorter than block; Math.min keeps it inside the input.
        for (int off = 0; off < input.length; off += block) {
            out.write(cipher.doFinal(input, off, Math.min(block, input.length - off)));
        }
        return out.toByteArray();
    }

    private static int blockSize(Key key) {
        // The modulus length in bits, rounded up to whole bytes: 2048 bits give 256, 1023 bits
        // give 128.
        return (((RSAKey) key).getModulus().bitLength() + 7) / 8;
    }

    private PrivateKey privateKey(String keyFile) {
        try {
            return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(pem(keyFile)));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private PublicKey publicKey(String keyFile) {
        try {
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(pem(keyFile)));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The DER bytes of a PEM file: the Base64 lines between the BEGIN and END lines. */
    private byte[] pem(String keyFile) {
        // The BEGIN and END marker lines are dropped first, and then every whitespace character,
        // so only the Base64 body is decoded.
        String text = ReadAssetsFileUtil.getJson(context, keyFile).replaceAll("-----[A-Z ]+-----", "");
        return Base64.decode(text.replaceAll("\\s", ""), Base64.DEFAULT);
    }
}
