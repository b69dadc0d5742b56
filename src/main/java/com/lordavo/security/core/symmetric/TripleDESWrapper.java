/*
 * Turns a UTF-8 string into Base64 DESede ciphertext in ECB mode with PKCS5 padding, and back. The
 * key comes from generate3DESKey as raw bytes. Each call wraps the key in a new SecretKeySpec and
 * a new Cipher, so the methods keep no state. ECB uses no IV, so the key alone is enough to
 * decrypt.
 */
package com.lordavo.security.core.symmetric;

import com.lordavo.security.constant.Constant;
import com.lordavo.security.utility.Base64;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * 对称加密算法3DES对外接口，用户如要使用3DES加密方案可使用该类实现接口的调用
 *
 */
public class TripleDESWrapper {
	/**
	 * 获取3DES密钥，默认长度为168，即含三个56位key
	 * @return 密钥字节数组
	 * @throws Exception
	 */
	public static byte[] generate3DESKey() throws Exception{
		KeyGenerator gen = KeyGenerator.getInstance(Constant.DES_INSTANCE_DESEDE);
		SecretKey desKey = gen.generateKey();
		// DESede keys encode to 24 bytes, the length encrypt3DES and decrypt3DES expect.
		return desKey.getEncoded();
	}
	

	/**
	 * 使用3DES的ECB算法加密,用来对短敏感数据进行加密，或者用来加密密钥
	 * @param desKeyBytes byte[]类型 长度为24字节
	 * @param plainText String类型  明文
	 * @return String类型 base64加密后的密文，如果加密失败会抛出Exception异常
	 * @throws Exception
	 */
	public static String encrypt3DES(byte[] desKeyBytes,String plainText) 
	throws Exception
	{
		Cipher cipher = Cipher.getInstance(Constant.DES_CIPHER_DESEDE_ECB);
		SecretKey desKey = new SecretKeySpec(desKeyBytes, Constant.DES_INSTANCE_DESEDE);
		// ECB mode takes no IV parameter, unlike the CBC path in DESWrapper.
		cipher.init(Cipher.ENCRYPT_MODE, desKey);
		//对明文进行加密
		byte[] srcBytes = plainText.getBytes(Constant.ENCODING); 
		//加密数据，返回密文
		byte[] encBytes = cipher.doFinal(srcBytes);
		// Padding grows the output to the next multiple of 8 bytes before Base64 encoding: 13
		// plaintext bytes give 16 ciphertext bytes.
		return Base64.byteArrayToBase64(encBytes);

	}
	
	/**
	 * 3DES的ECB模式解密
	 * @param desKeyBytes byte[]类型，3DES加密密钥
	 * @param desEncTextString String类型，需要被解密的base64编码内容
	 * @return String 解密后的明文数据
	 * @throws Exception
	 */
	public static String decrypt3DES(byte[] desKeyBytes,String desEncTextString)
	throws Exception
	{
		SecretKey desKey = new SecretKeySpec(desKeyBytes,Constant.DES_INSTANCE_DESEDE);
		// The Base64 text must come from encrypt3DES with the same key, or doFinal throws.
		byte[] desEncTextBytes = Base64.base64ToByteArray(desEncTextString);
		//cipher实例化
		Cipher cipher = Cipher.getInstance(Constant.DES_CIPHER_DESEDE_ECB);
		cipher.init(Cipher.DECRYPT_MODE, desKey);
		//下面解密数据，并以字符串返回结果
		byte[] desDecTextBytes = cipher.doFinal(desEncTextBytes);
		// Decoding as UTF-8 matches the encoding used in encrypt3DES.
		return new String(desDecTextBytes,Constant.ENCODING);
	}
}
