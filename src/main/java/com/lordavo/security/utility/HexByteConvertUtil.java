/*
 * Converts between hex strings and byte arrays, with two hex digits per byte in both directions.
 */
package com.lordavo.security.utility;

/**
 * 十六进制字符串与字节数组互相转换的工具类
 *
 */
public class HexByteConvertUtil {
	/**
	 * 将十六进制字符串转换为字节数组，每两位十六进制数字转为一个字节
	 * @param hex 十六进制字符串
	 * @return 转换后的字节数组
	 * @throws Exception
	 */
	public static byte[] hex2byte(String hex) throws Exception{
		// The length is halved by integer division, so a trailing odd digit is ignored and an
		// empty string gives an empty array.
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}
		return bytes;
	}

	/**
	 * 将字节数组转换为十六进制字符串，每个字节转为两位小写十六进制数字
	 * @param bytes 字节数组
	 * @return String 十六进制字符串
	 * @throws Exception
	 */
	public static String byte2hex(byte[] bytes) throws Exception{
		StringBuilder hex = new StringBuilder();
		for (byte b : bytes) {
			// b & 0xff lifts a negative byte to 0–255, so (byte)0xab = -85 becomes 171 and prints
			// ab; %02x pads 0x0f to 0f.
			hex.append(String.format("%02x", b & 0xff));
		}
		return hex.toString();
	}
}
