/*
 * Checks DESWrapper in ECB and CBC modes, first by a round trip with a random key and then against
 * fixed ciphertexts for a fixed key.
 */
package unittest;

import com.lordavo.security.core.symmetric.DESWrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class TestDES {

	@Test
	public void test() {
		// testDES has no @Test annotation, so it runs only through this call.
		this.testDES();
	}

	//ECB与CBC模式，随机密钥加密后解密
		public void testDES() {
			try {
				byte[] deskey=DESWrapper.generateDESKey();
				String str = "我要DES加密！";
				System.out.println( "加密前："+str);
				String strenc = DESWrapper.encryptDESECB(deskey, str);
				System.out.println("ECB加密后："+strenc);
				assertEquals(str, DESWrapper.decryptDESECB(deskey, strenc));
				strenc = DESWrapper.encryptDESCBC(deskey, str);
				System.out.println("CBC加密后："+strenc);
				assertEquals(str, DESWrapper.decryptDESCBC(deskey, strenc));
			} catch (Exception e) {
				// Any exception becomes a test failure carrying its message instead of a test
				// error.
				e.printStackTrace();
				fail(e.toString());
			}
		}

	//固定密钥"12345678"，密文由openssl enc -des-ecb / -des-cbc -iv 0000000000000000 算出
	@Test
	public void testKnownAnswer() throws Exception {
		byte[] deskey = "12345678".getBytes();
		String str = "我要DES加密！";
		// These fixed values pin down DESWrapper's text encoding, padding and IV as well as the
		// key, so changing any of them breaks these asserts.
		assertEquals("hA6/aEockYWjFwlJ05BpQegbYwmqC4cJ", DESWrapper.encryptDESECB(deskey, str));
		assertEquals("hA9/kTatsMNan1C4J6/kBjWy6hHdlH9h", DESWrapper.encryptDESCBC(deskey, str));
	}

}
