/*
 * Hashes text with MD5 after encoding it with Constant.ENCODING and renders the digest as
 * lowercase hex, which verifyMD5 recomputes and compares.
 */
package com.lordavo.security.core.hash;

import com.lordavo.security.constant.Constant;
import com.lordavo.security.utility.HexByteConvertUtil;

import java.security.MessageDigest;

/**
 * 单向加密算法MD5对外接口，用户如要使用MD5摘要可使用该类实现接口的调用
 *
 */
public class MD5Wrapper {
	/**
	 * 计算文本的MD5摘要
	 * @param text String类型 需要计算摘要的文本
	 * @return String 32位小写十六进制的MD5值
	 * @throws Exception
	 */
	public static String encryptMD5ToString(String text) throws Exception{
		MessageDigest md5 = MessageDigest.getInstance(Constant.MD5_INSTANCE);
		byte[] digest = md5.digest(text.getBytes(Constant.ENCODING));
		return HexByteConvertUtil.byte2hex(digest);
	}

	/**
	 * 验证文本的MD5值
	 * @param text String类型 需要验证的文本
	 * @param md5 String类型 比对的MD5值
	 * @return boolean 文本的MD5值与给定值相同返回true，否则返回false
	 * @throws Exception
	 */
	public static boolean verifyMD5(String text, String md5) throws Exception{
		// The comparison is exact and case-sensitive, so an expected value written with uppercase
		// A–F does not match, and a null md5 gives false.
		return encryptMD5ToString(text).equals(md5);
	}
}
