package com.lordavo.security.constant;

/**
 * 常量类，保存加密算法用到的常量
 *
 */
public class Constant {
	/*-------------------------------------二进制或字符编码----------------------------------*/
	public static final String ENCODING = "utf-8";//utf-8
	
	/*-------------------------------------对称算法相关常量----------------------------------*/
	/**
	 * DES算法算法名称
	 */
	public static final String DES_INSTANCE_DES = "DES";
	
	/**
	 * 3DES算法算法名称
	 */
	public static final String DES_INSTANCE_DESEDE = "DESede";
	
	/**
	 * DES算法加密或解密算法/工作模式/填充方式
	 */
	public static final String DES_CIPHER_DES_ECB =DES_INSTANCE_DES+"/ECB/PKCS5Padding";
	
	/**
	 * DES算法CBC加密或解密算法/工作模式/填充方式
	 */
	public static final String DES_CIPHER_DES_CBC =DES_INSTANCE_DES+"/CBC/PKCS5Padding";
	
	/**
	 * 3DES算法ECB加密或解密算法/工作模式/填充方式
	 */
	public static final String DES_CIPHER_DESEDE_ECB =DES_INSTANCE_DESEDE+"/ECB/PKCS5Padding";
	
	/**
	 * DES算法CBC加密或解密初始化向量
	 */
	public static final String DES_CIPHER_IVS = "0000000000000000";//8-byte Initialization Vector: Same as for encryption. The type of the algorithm-parameter specification must be IvParameterSpec.
	
	/*-------------------------------------非对称算法相关常量---------------------------------*/
	
	public static final String RSA_KEY_ALGORITHM = "RSA";
	/**
	 * RSA算法签名算法
	 */
	public static final String RSA_SIGNATURE_ALGORITHM = "MD5withRSA";
	/**
	 * 公钥
	 */
	public static final String RSA_PUBLIC_KEY="RSAPublicKey";
	/**
	 * 私钥
	 */
	public static final String RSA_PRIVATE_KEY="RSAPrivateKey";
	/**
	 * 加密算法
	 */
	public static final String RSA_CIPHER = RSA_KEY_ALGORITHM+"/ECB/PKCS1Padding";
	/**
	 * 密钥长度
	 */
	public static final int RSA_KEY_SIZE = 2048;
	
	/*-------------------------------------单向加密算法相关常量--------------------------------*/
	public static final String MD5_INSTANCE = "MD5";

}
