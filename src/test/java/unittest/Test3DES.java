/*
 * Round-trips a non-ASCII string through TripleDESWrapper with a freshly generated key and checks
 * that the decrypted text equals the original. Any exception is turned into a test failure.
 */
package unittest;

import com.lordavo.security.core.symmetric.TripleDESWrapper;

import java.security.NoSuchAlgorithmException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class Test3DES {

	@Test
	public void test() {
		// Only this method carries @Test, so test3DES runs solely through this call.
		this.test3DES();
	}
	
	//测试方法,内部调用
		public void test3DES() {
			try {
				byte[] deskey=TripleDESWrapper.generate3DESKey();
				String str = "我要3DES加密！";
				System.out.println( "加密前："+str);
				String strenc = TripleDESWrapper.encrypt3DES(deskey, str);
				System.out.println("加密后："+strenc);
				String strdec = TripleDESWrapper.decrypt3DES(deskey, strenc);
				System.out.println("解密后："+strdec);
				// Chinese characters in the input check that both directions use the same
				// multibyte charset.
				assertEquals(str, strdec);
			} catch (NoSuchAlgorithmException e) {
				// NoSuchAlgorithmException must be caught before Exception, its supertype, or the
				// code does not compile. Both branches fail the same way.
				e.printStackTrace();
				fail(e.toString());
			} catch (Exception e) {
				e.printStackTrace();
				fail(e.toString());
			}
			
		}

}
