/*
 * Turns a UTF-8 string into Base64 DES ciphertext and back, in ECB or CBC mode with PKCS5 padding.
 * Each call builds a fresh Cipher and SecretKeySpec from the caller's raw key bytes, so the
 * methods share no state and can be called in any order. Bytes from generateDESKey feed the
 * encrypt and decrypt methods. Text encrypted in one mode decrypts only with the same mode and
 * key. Both CBC methods read the IV from the same constant, so the IV is never sent along with the
 * ciphertext.
 */
package com.lordavo.security.core.symmetric;

import com.lordavo.security.constant.Constant;
import com.lordavo.security.utility.Base64;
import com.lordavo.security.utility.HexByteConvertUtil;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 对称加密算法DES对外接口，用户如要使用DES加密方案可使用该类实现接口的调用 
 *
 */
public class DESWrapper {
	/**
	 * 获取DES密钥，默认长度为56
	 * @return 密钥字节数组
	 * @throws Exception
	 */
	public static byte[] generateDESKey() throws Exception{
		KeyGenerator gen = KeyGenerator.getInstance(Constant.DES_INSTANCE_DES);
		SecretKey desKey = gen.generateKey();
		// Returns the encoded form of the generated key, which is 8 bytes for DES; the other
		// methods take exactly these bytes.
		return desKey.getEncoded();
	}
	
	/**
	 * 使用DES的ECB算法对明文进行加密,可用来对短的敏感数据进行加密。比如各种ID 
	 * @param desKeyBytes 字节类型的，8长度的字节数组
	 * @param plainText 需要加密的明文文本
	 * @return String，base64加密后的密文
	 * @throws Exception
	 */
	public static String encryptDESECB(byte[] desKeyBytes,String plainText)
	 throws Exception
	{
		
		Cipher cipher = Cipher.getInstance(Constant.DES_CIPHER_DES_ECB);
		// SecretKeySpec does not check the key length; a key the DES cipher cannot use only fails
		// when init runs on the next line.
		SecretKey desKey = new SecretKeySpec(desKeyBytes, Constant.DES_INSTANCE_DES);
		cipher.init(Cipher.ENCRYPT_MODE, desKey);
		// PKCS5 padding always adds 1 to 8 bytes. A 5-byte UTF-8 plaintext becomes 8 bytes of
		// ciphertext, and an 8-byte plaintext becomes 16.
		byte[] srcBytes = plainText.getBytes(Constant.ENCODING); 
		//加密数据，返回密文
		byte[] encBytes = cipher.doFinal(srcBytes);
		// Base64 keeps the binary ciphertext printable; decryptDESECB reverses this step before
		// decrypting.
		return Base64.byteArrayToBase64(encBytes);
	}
	
	/**
	 * 使用DES的CBC算法加密,可用来对报文进行加密
	 * @param desKeyBytes byte[]类型 DES密钥
	 * @param plainText String类型  方便的传入字符串进行加密
	 * @return String类型 base64加密后的密文，如果加密失败会抛出Exception异常
	 * @throws Exception
	 */
	public static String encryptDESCBC(byte[] desKeyBytes,String plainText)
	 throws Exception
	{
		Cipher cipher = Cipher.getInstance(Constant.DES_CIPHER_DES_CBC);	
		SecretKey desKey = new SecretKeySpec(desKeyBytes, Constant.DES_INSTANCE_DES);
		// The 16 hex digits decode to the 8 bytes that DES CBC needs as an IV. decryptDESCBC
		// builds the IV from the same constant, and a different IV would corrupt the first block.
		IvParameterSpec ivspec = new IvParameterSpec(HexByteConvertUtil.hex2byte(Constant.DES_CIPHER_IVS));
		cipher.init(Cipher.ENCRYPT_MODE, desKey,ivspec);
		//对明文进行加密
		byte[] srcBytes = plainText.getBytes(Constant.ENCODING);
		byte[] encBytes = cipher.doFinal(srcBytes);
		return Base64.byteArrayToBase64(encBytes);
	}
	
	/**
	 * DES的ECB模式解密
	 * @param desKeyBytes byte[] 8长度
	 * @param desEncTextString String base64加密后的密文
	 * @return String 解密后的明文数据
	 * @throws Exception
	 */
	public static String decryptDESECB(byte[] desKeyBytes,String desEncTextString) 
	throws Exception
	{
		SecretKey desKey = new SecretKeySpec(desKeyBytes,Constant.DES_INSTANCE_DES);
		// Base64 decoding runs first. Input whose decoded length is not a multiple of 8 makes
		// doFinal throw, and a wrong key usually fails the padding check.
		byte[] desEncTextBytes = Base64.base64ToByteArray(desEncTextString);
		Cipher cipher = Cipher.getInstance(Constant.DES_CIPHER_DES_ECB);
		cipher.init(Cipher.DECRYPT_MODE, desKey);
		//解密
		byte[] desDecTextBytes = cipher.doFinal(desEncTextBytes); 
		// Uses the same charset as the encrypt side, so multibyte text round-trips unchanged.
		return new String(desDecTextBytes,Constant.ENCODING);
	}

	/**
	 * DES的CBC模式解密
	 * @param desKeyBytes byte[]类型，DES加密密钥
	 * @param desEncTextString String类型，需要被解密的base64编码内容
	 * @return String 解密后的明文数据
	 * @throws Exception
	 */
	public static String decryptDESCBC(byte[] desKeyBytes,String desEncTextString)
	throws Exception
	{
		
		SecretKey desKey = new SecretKeySpec(desKeyBytes,Constant.DES_INSTANCE_DES);
		// Reverses the Base64 step of encryptDESCBC; this only decrypts text produced in CBC mode,
		// not in ECB mode.
		byte[] desEncTextBytes = Base64.base64ToByteArray(desEncTextString);
		//cipher实例化
		Cipher cipher = Cipher.getInstance(Constant.DES_CIPHER_DES_CBC);
		//向量创建
		IvParameterSpec ivspec = new IvParameterSpec(HexByteConvertUtil.hex2byte(Constant.DES_CIPHER_IVS));
		//cipher初始化，解密模式，传入秘钥和向量
		cipher.init(Cipher.DECRYPT_MODE, desKey, ivspec);
		//下面解密数据，并以字符串返回结果
		byte[] desDecTextBytes = cipher.doFinal(desEncTextBytes);
		// Decoding as UTF-8 mirrors the getBytes call in encryptDESCBC.
		return new String(desDecTextBytes,Constant.ENCODING);
		
	}

}
