// Stands in for the UnionPay TSM SDK's native session-key library (JNI), in plain Java: a per-process master key,
// AES sealing of the session key, a SHA-256 derived key, and the installed key per package.
package com.unionpay.tsmservice.utils;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class IUPJniInterface {
  private static final byte[] MASTER = new byte[16];
  private static final Map<String, String> PACKAGE_KEYS = new HashMap<>();
  private static String sessionKey;

  static {
    new SecureRandom().nextBytes(MASTER);
  }

  public static byte[] mSK() {
    return MASTER.clone();
  }

  public static String rER(String data, byte[] key) {
    try {
      Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
      aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
      return Base64.getEncoder().encodeToString(aes.doFinal(data.getBytes("UTF-8")));
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  public static String dMG(String data) {
    try {
      StringBuilder hex = new StringBuilder();
      for (byte b : MessageDigest.getInstance("SHA-256").digest(data.getBytes("UTF-8"))) hex.append(String.format("%02x", b));
      return hex.toString();
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  public static synchronized void sSK(String key) {
    sessionKey = key;
  }

  public static synchronized void uSKT(String packageName, String key) {
    PACKAGE_KEYS.put(packageName, key);
  }
}
