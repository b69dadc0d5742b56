/*
 * Creates RSA key pairs, converts keys to and from decimal modulus/exponent strings or Base64 of
 * their encoded form, and uses them for encryption and two kinds of signature. Every method is
 * static and keeps no state. The string forms round-trip: the module and exponent getters feed the
 * two-argument factories, and getPublicKeyToString or getPrivateKeyToString feeds the one-argument
 * factories. Encryption, decryption, signWithEncrypt and verifyWithEcrypt all go through doCipher,
 * while the Signature pair uses its own algorithm. Text always becomes bytes through
 * Constant.ENCODING, so both sides of a pair agree.
 */
package com.lordavo.security.core.asymmetric;

import com.lordavo.security.constant.Constant;
import com.lordavo.security.utility.Base64;

import java.math.BigInteger;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * 非对称加密算法RSA对外接口，用户如要使用RSA加密或签名方案可使用该类实现接口的调用
 *
 */
public class RSAWrapper {
	/**
	 * 生成RSA公私钥对，密钥长度为2048
	 * @return Map 公钥保存在Constant.RSA_PUBLIC_KEY下，私钥保存在Constant.RSA_PRIVATE_KEY下
	 * @throws Exception
	 */
	public static Map<String,Object> generateRSAKey() throws Exception{
		// A new generator is made on each call, so every call yields a new, unrelated key pair.
		KeyPairGenerator gen = KeyPairGenerator.getInstance(Constant.RSA_KEY_ALGORITHM);
		gen.initialize(Constant.RSA_KEY_SIZE);
		KeyPair keyPair = gen.generateKeyPair();
		Map<String,Object> map = new HashMap<String,Object>();
		// Values are stored as Object, so callers cast them to RSAPublicKey or RSAPrivateKey
		// before using the modulus and exponent getters.
		map.put(Constant.RSA_PUBLIC_KEY, keyPair.getPublic());
		map.put(Constant.RSA_PRIVATE_KEY, keyPair.getPrivate());
		return map;
	}

	/**
	 * 获取公钥的模N串
	 * @param publicKey RSAPublicKey类型 公钥
	 * @return String 十进制的模
	 * @throws Exception
	 */
	public static String getPublicKeyModule(RSAPublicKey publicKey) throws Exception{
		// BigInteger.toString() gives plain base 10, which is the form new BigInteger(String) in
		// generatePublicKey and generatePrivateKey reads back.
		return publicKey.getModulus().toString();
	}

	/**
	 * 获取公钥的指数E串
	 * @param publicKey RSAPublicKey类型 公钥
	 * @return String 十进制的公钥指数
	 * @throws Exception
	 */
	public static String getPublicKeyExponent(RSAPublicKey publicKey) throws Exception{
		return publicKey.getPublicExponent().toString();
	}

	/**
	 * 获取私钥的模N串
	 * @param privateKey RSAPrivateKey类型 私钥
	 * @return String 十进制的模
	 * @throws Exception
	 */
	public static String getPrivateKeyModule(RSAPrivateKey privateKey) throws Exception{
		return privateKey.getModulus().toString();
	}

	/**
	 * 获取私钥的指数串
	 * @param privateKey RSAPrivateKey类型 私钥
	 * @return String 十进制的私钥指数
	 * @throws Exception
	 */
	public static String getPrivateKeyExponent(RSAPrivateKey privateKey) throws Exception{
		return privateKey.getPrivateExponent().toString();
	}

	/**
	 * 根据模与公钥指数生成公钥
	 * @param module String类型 十进制的模
	 * @param exponent String类型 十进制的公钥指数
	 * @return PublicKey 公钥
	 * @throws Exception
	 */
	public static PublicKey generatePublicKey(String module, String exponent) throws Exception{
		// Both strings must be plain decimal; a hex or Base64 value makes new BigInteger throw
		// NumberFormatException.
		RSAPublicKeySpec spec = new RSAPublicKeySpec(new BigInteger(module), new BigInteger(exponent));
		return KeyFactory.getInstance(Constant.RSA_KEY_ALGORITHM).generatePublic(spec);
	}

	/**
	 * 根据公钥字符串生成公钥
	 * @param publicKeyStr String类型 base64编码的X.509公钥
	 * @return PublicKey 公钥
	 * @throws Exception
	 */
	public static PublicKey generatePublicKey(String publicKeyStr) throws Exception{
		// Expects the X.509 bytes produced by getPublicKeyToString; malformed Base64 fails in
		// decoding, and valid Base64 of the wrong structure fails in generatePublic.
		X509EncodedKeySpec spec = new X509EncodedKeySpec(Base64.base64ToByteArray(publicKeyStr));
		return KeyFactory.getInstance(Constant.RSA_KEY_ALGORITHM).generatePublic(spec);
	}

	/**
	 * 获取公钥字符串
	 * @param publicKey PublicKey类型 公钥
	 * @return String base64编码的X.509公钥
	 * @throws Exception
	 */
	public static String getPublicKeyToString(PublicKey publicKey) throws Exception{
		return Base64.byteArrayToBase64(publicKey.getEncoded());
	}

	/**
	 * 根据模与私钥指数生成私钥
	 * @param module String类型 十进制的模
	 * @param exponent String类型 十进制的私钥指数
	 * @return PrivateKey 私钥
	 * @throws Exception
	 */
	public static PrivateKey generatePrivateKey(String module, String exponent) throws Exception{
		// The spec holds only the modulus and private exponent, so the rebuilt key carries no CRT
		// values.
		RSAPrivateKeySpec spec = new RSAPrivateKeySpec(new BigInteger(module), new BigInteger(exponent));
		return KeyFactory.getInstance(Constant.RSA_KEY_ALGORITHM).generatePrivate(spec);
	}

	/**
	 * 根据私钥字符串生成私钥
	 * @param privateKeyStr String类型 base64编码的PKCS#8私钥
	 * @return PrivateKey 私钥
	 * @throws Exception
	 */
	public static PrivateKey generatePrivateKey(String privateKeyStr) throws Exception{
		PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(Base64.base64ToByteArray(privateKeyStr));
		return KeyFactory.getInstance(Constant.RSA_KEY_ALGORITHM).generatePrivate(spec);
	}

	/**
	 * 获取私钥字符串
	 * @param privateKey PrivateKey类型 私钥
	 * @return String base64编码的PKCS#8私钥
	 * @throws Exception
	 */
	public static String getPrivateKeyToString(PrivateKey privateKey) throws Exception{
		return Base64.byteArrayToBase64(privateKey.getEncoded());
	}

	/**
	 * 使用公钥加密
	 * @param publicKey PublicKey类型 公钥
	 * @param plainBytes byte[]类型 明文
	 * @return String base64编码的密文
	 * @throws Exception
	 */
	public static String encryptRSAToString(PublicKey publicKey, byte[] plainBytes) throws Exception{
		// The input is taken as raw bytes; to read it back as text with decryptRSAToString, the
		// caller must have encoded it with Constant.ENCODING.
		return Base64.byteArrayToBase64(doCipher(Cipher.ENCRYPT_MODE, publicKey, plainBytes));
	}

	/**
	 * 使用私钥解密
	 * @param privateKey PrivateKey类型 私钥
	 * @param encText String类型 base64编码的密文
	 * @return String 解密后的明文
	 * @throws Exception
	 */
	public static String decryptRSAToString(PrivateKey privateKey, String encText) throws Exception{
		byte[] decBytes = doCipher(Cipher.DECRYPT_MODE, privateKey, Base64.base64ToByteArray(encText));
		return new String(decBytes, Constant.ENCODING);
	}

	/**
	 * 使用私钥加密的方式签名，报文太长不适合签名（只适合签名hash过的报文）
	 * @param privateKey PrivateKey类型 私钥
	 * @param text String类型 需要签名的原文
	 * @return String base64编码的签名
	 * @throws Exception
	 */
	public static String signWithEncrypt(PrivateKey privateKey, String text) throws Exception{
		// The whole text goes into one doFinal call, so text longer than one RSA block raises an
		// exception instead of being split.
		return Base64.byteArrayToBase64(doCipher(Cipher.ENCRYPT_MODE, privateKey, text.getBytes(Constant.ENCODING)));
	}

	/**
	 * 验证私钥加密方式的签名，使用公钥解密签名并与原文比对
	 * @param publicKey PublicKey类型 公钥
	 * @param text String类型 原文
	 * @param sign String类型 base64编码的签名
	 * @return boolean 验证通过返回true，否则返回false
	 * @throws Exception
	 */
	public static boolean verifyWithEcrypt(PublicKey publicKey, String text, String sign) throws Exception{
		// Recovers the signed bytes with the public key and compares them byte for byte with the
		// encoded text; if the cipher rejects the signature, the exception propagates instead of
		// returning false.
		byte[] decBytes = doCipher(Cipher.DECRYPT_MODE, publicKey, Base64.base64ToByteArray(sign));
		return Arrays.equals(decBytes, text.getBytes(Constant.ENCODING));
	}

	/**
	 * 使用MD5withRSA签名，该方式报文长度不受加密方式签名的限制
	 * @param privateKey PrivateKey类型 私钥
	 * @param text String类型 需要签名的原文
	 * @return String base64编码的签名
	 * @throws Exception
	 */
	public static String signWithMD5RSA(PrivateKey privateKey, String text) throws Exception{
		Signature signature = Signature.getInstance(Constant.RSA_SIGNATURE_ALGORITHM);
		// initSign must come before update, because Signature throws SignatureException if data
		// arrives before it is initialised.
		signature.initSign(privateKey);
		signature.update(text.getBytes(Constant.ENCODING));
		return Base64.byteArrayToBase64(signature.sign());
	}

	/**
	 * 验证MD5withRSA签名
	 * @param publicKey PublicKey类型 公钥
	 * @param text String类型 原文
	 * @param sign String类型 base64编码的签名
	 * @return boolean 验证通过返回true，否则返回false
	 * @throws Exception
	 */
	public static boolean verifyWithMD5RSA(PublicKey publicKey, String text, String sign) throws Exception{
		Signature signature = Signature.getInstance(Constant.RSA_SIGNATURE_ALGORITHM);
		signature.initVerify(publicKey);
		signature.update(text.getBytes(Constant.ENCODING));
		// The signature is Base64-decoded only here, so malformed Base64 throws
		// IllegalArgumentException instead of giving false.
		return signature.verify(Base64.base64ToByteArray(sign));
	}

	//以RSA_CIPHER对数据进行加密或解密
	private static byte[] doCipher(int mode, Key key, byte[] bytes) throws Exception{
		// A new Cipher on each call keeps no state between calls; mode alone sets the direction,
		// which lets signWithEncrypt encrypt with a private key and verifyWithEcrypt decrypt with
		// a public one.
		Cipher cipher = Cipher.getInstance(Constant.RSA_CIPHER);
		cipher.init(mode, key);
		return cipher.doFinal(bytes);
	}
}
