/*
 * Encrypts a byte array with DES under a key taken from a string, using the provider's default
 * mode and padding for "DES".
 */
package com.zenvolio.app.util;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesUtil {

	public static byte[] encryptDes(byte bt[],String key) {
		byte[] byteFina = null;
		// DESKeySpec takes the first 8 bytes of the key string in the platform default charset and
		// fails on fewer. Every failure is rethrown as a RuntimeException.
		try {
			// 生成一个可信任的随机数源
			SecureRandom sr = new SecureRandom();
			// 从原始密钥数据创建DESKeySpec对象
			DESKeySpec dks = new DESKeySpec(key.getBytes());
			// 创建一个密钥工厂，然后用它把DESKeySpec转换成一个SecretKey对象
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			SecretKey securekey = keyFactory.generateSecret(dks);

			// Cipher对象实际完成加密操作
			Cipher cipher = Cipher.getInstance("DES");

			// 用密钥初始化Cipher对象
			cipher.init(Cipher.ENCRYPT_MODE, securekey, sr);

			// 现在，获取数据并加密
			byteFina = cipher.doFinal(bt);

		} catch (Throwable e) {
			throw new RuntimeException(e);
		}

		return byteFina;
	}

}
