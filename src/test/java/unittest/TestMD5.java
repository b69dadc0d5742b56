/*
 * Checks the MD5 helpers: a hash of one string must verify against an identical string and fail
 * against a shorter one. A second test compares one input with a fixed expected hex digest.
 */
package unittest;

import com.lordavo.security.core.hash.MD5Wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class TestMD5 {

	@Test
	public void test() {
		String text1 = "md5加密字符串！";
		String text2 = "md5加密字符串！";
		System.out.println("原文："+text1);
		System.out.println("比对报文："+text2);
		try {
			String sign = MD5Wrapper.encryptMD5ToString(text1);
			System.out.println("MD5加密后的值："+sign);
			// text2 is a separate literal equal to text1, so verification depends on content
			// alone.
			boolean res = MD5Wrapper.verifyMD5(text2, sign);
			System.out.println("MD5验证签名结果："+res);
			assertTrue(res);
			// Removing only the final character must make verification return false.
			assertFalse(MD5Wrapper.verifyMD5("md5加密字符串", sign));
		} catch (Exception e) {
			e.printStackTrace();
			fail(e.toString());
		}
	}

	//已知结果："abc"的MD5值
	@Test
	public void testKnownAnswer() throws Exception {
		// The expected value is 32 lowercase hex digits, so this also fixes the output format of
		// encryptMD5ToString.
		assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5Wrapper.encryptMD5ToString("abc"));
	}

}
