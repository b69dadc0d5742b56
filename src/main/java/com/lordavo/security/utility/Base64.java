/*
 * Wraps the JDK's basic Base64 codec, which encodes without line breaks and decodes only the
 * standard alphabet.
 */
package com.lordavo.security.utility;

/**
 * Base64编码工具类，标准Base64（RFC 4648，含+和/，以=补位）
 *
 */
public class Base64 {
	/**
	 * 将字节数组编码为Base64字符串
	 * @param bytes 需要编码的字节数组
	 * @return String Base64编码后的字符串
	 * @throws Exception
	 */
	public static String byteArrayToBase64(byte[] bytes) throws Exception{
		return java.util.Base64.getEncoder().encodeToString(bytes);
	}

	/**
	 * 将Base64字符串解码为字节数组
	 * @param base64 Base64编码的字符串
	 * @return 解码后的字节数组
	 * @throws Exception
	 */
	public static byte[] base64ToByteArray(String base64) throws Exception{
		// Whitespace or line breaks in the input make the basic decoder throw
		// IllegalArgumentException.
		return java.util.Base64.getDecoder().decode(base64);
	}
}
