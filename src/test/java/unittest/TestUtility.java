/*
 * Tests the Base64 and hex utilities against fixed byte patterns.
 */
package unittest;

import com.lordavo.security.utility.Base64;
import com.lordavo.security.utility.HexByteConvertUtil;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TestUtility {

	//标准Base64：含+和/，以=补位
	@Test
	public void testBase64() throws Exception {
		// fb ff bf splits into the 6-bit groups 62, 63, 62, 63, giving +/+/; the lone 00 then
		// gives AA plus two = pads.
		byte[] bytes = {(byte) 0xfb, (byte) 0xff, (byte) 0xbf, 0x00};
		String base64 = Base64.byteArrayToBase64(bytes);
		assertEquals("+/+/AA==", base64);
		assertArrayEquals(bytes, Base64.base64ToByteArray(base64));
	}

	//每两位十六进制数字转为一个字节
	@Test
	public void testHex2byte() throws Exception {
		// Mixed case is accepted, because parseInt with radix 16 reads both ab and FF.
		assertArrayEquals(new byte[] {0x00, 0x1f, (byte) 0xab, (byte) 0xFF}, HexByteConvertUtil.hex2byte("001fabFF"));
	}

}
