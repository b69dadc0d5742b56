/*
 * Exercises the RSA helpers end to end: key-pair generation, rebuilding keys from modulus and
 * exponent strings or from their string form, public-key encryption with private-key decryption,
 * and two signing schemes. The single JUnit entry runs five scenario methods in a fixed order.
 * Each scenario generates its own key pair, so they share no state. Keys are read from the
 * returned map under the RSA_PUBLIC_KEY and RSA_PRIVATE_KEY constants and cast to the RSA key
 * interfaces.
 */
package unittest;

import com.lordavo.security.constant.Constant;
import com.lordavo.security.core.asymmetric.RSAWrapper;

import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class TestRSA {
	@Test
	public void test(){
		// The scenarios run top to bottom inside one test, so the first failure stops all later
		// ones.
		testPublicKeyGenerate();
		testPrivateKeyGenerate();
		testEncryptAndDecrypt();
		testSignWithEncrypt();
		testSignWithMD5RSA();
	}

	/**
	 * 测试RSA公钥生成的流程
	 */
	public void testPublicKeyGenerate(){
		System.out.println("testPublicKeyGenerate......");
		try {
			RSAPublicKey publicKey =null;
			//生成密钥对
			Map<String,Object> map = RSAWrapper.generateRSAKey();
			System.out.println("testPublicKeyGenerate生成公私钥对......");
			//得到公钥
			publicKey =(RSAPublicKey) map.get(Constant.RSA_PUBLIC_KEY);
			//公钥模N串-字符串
			String publicModule = RSAWrapper.getPublicKeyModule(publicKey);	
			System.out.println("testPublicKeyGenerate得到公钥publicKey的N串publicModule:"+publicModule);
			//公钥指数E串-字符串
			String publicExponent = RSAWrapper.getPublicKeyExponent(publicKey);	
			System.out.println("testPublicKeyGenerate得到公钥publicKey的E串publicExponent:"+publicExponent);
			//RSA公钥生成1-根据模与公钥指数，生成公钥
			PublicKey publicKey1 = RSAWrapper.generatePublicKey(publicModule, publicExponent);
			//公钥字符串publicKeyStr1
			String publicKeyStr1 = RSAWrapper.getPublicKeyToString(publicKey1);
			System.out.println("testPublicKeyGenerate得到公钥的字符串publicKeyStr1:"+publicKeyStr1);
			//RSA公钥生成2-根据公钥字符串生成公钥
			PublicKey publicKey2 = RSAWrapper.generatePublicKey(publicKeyStr1);
			//公钥字符串publicKeyStr2
			String publicKeyStr2 = RSAWrapper.getPublicKeyToString(publicKey2);
			System.out.println("testPublicKeyGenerate得到公钥的字符串publicKeyStr2:"+publicKeyStr2);			
			// 2048 matches RSA_KEY_SIZE; changing that constant means changing this literal too.
			assertEquals(2048, publicKey.getModulus().bitLength());
			// Checks that rebuilding from modulus and exponent yields the same string as the
			// generated key. The next assertion checks that the string form parses back to itself.
			assertEquals(RSAWrapper.getPublicKeyToString(publicKey), publicKeyStr1);
			assertEquals(publicKeyStr1, publicKeyStr2);
		} catch (Exception e) {
			// Failed assertions throw AssertionError, which is not an Exception, so they skip this
			// catch. Only exceptions from the helpers end up in fail.
			e.printStackTrace();
			fail(e.toString());
		}
		
	}
	
	/**
	 * 测试RSA私钥生成的流程
	 */
	public void testPrivateKeyGenerate(){
		System.out.println("testPrivateKeyGenerate......");
		try {
			RSAPrivateKey privateKey =null;
			//生成密钥对
			Map<String,Object> map = RSAWrapper.generateRSAKey();
			System.out.println("testPrivateKeyGenerate生成公私钥对......");
			//得到私钥
			privateKey =(RSAPrivateKey) map.get(Constant.RSA_PRIVATE_KEY);
			//私钥模N串-字符串
			String privateModule = RSAWrapper.getPrivateKeyModule(privateKey);	
			System.out.println("testPrivateKeyGenerate得到私钥privateKey的N串privateModule:"+privateModule);
			//私钥指数串-字符串
			String privateExponent = RSAWrapper.getPrivateKeyExponent(privateKey);	
			System.out.println("testPrivateKeyGenerate得到私钥privateKey的E串privateExponent:"+privateExponent);
			//RSA私钥生成1-根据模与私钥指数，生成私钥
			PrivateKey privateKey1 = RSAWrapper.generatePrivateKey(privateModule, privateExponent);
			//私钥字符串privateKeyStr1
			String privateKeyStr1 = RSAWrapper.getPrivateKeyToString(privateKey1);
			System.out.println("testPrivateKeyGenerate得到私钥的字符串privateKeyStr1:"+privateKeyStr1);
			//RSA私钥生成2-根据私钥字符串生成私钥
			PrivateKey privateKey2 = RSAWrapper.generatePrivateKey(privateKeyStr1);
			//私钥字符串privateKeyStr2
			String privateKeyStr2 = RSAWrapper.getPrivateKeyToString(privateKey2);
			System.out.println("testPrivateKeyGenerate得到私钥的字符串privateKeyStr2:"+privateKeyStr2);			
			// BigInteger equals compares values, so the rebuilt key must carry the same modulus
			// and private exponent as the generated one.
			assertEquals(privateKey.getModulus(), ((RSAPrivateKey) privateKey1).getModulus());
			assertEquals(privateKey.getPrivateExponent(), ((RSAPrivateKey) privateKey1).getPrivateExponent());
			// The private string forms are compared only with each other, not with the generated
			// key's string.
			assertEquals(privateKeyStr1, privateKeyStr2);
		} catch (Exception e) {
			e.printStackTrace();
			fail(e.toString());
		}
	}
	
	/**
	 * 测试加密和解密的流程
	 */
	public void testEncryptAndDecrypt(){
		System.out.println("testPrivateKeyGenerate......");
		try {
			RSAPrivateKey privateKey =null;
			RSAPublicKey publicKey =null;
			//生成密钥对
			Map<String,Object> map = RSAWrapper.generateRSAKey();
			System.out.println("testPrivateKeyGenerate生成公私钥对......");
			//得到公钥、私钥
			privateKey =(RSAPrivateKey) map.get(Constant.RSA_PRIVATE_KEY);
			publicKey =(RSAPublicKey) map.get(Constant.RSA_PUBLIC_KEY);
			//测试加密解密
			String text = "我是原文";
			System.out.println("testPrivateKeyGenerateRSA加密原文："+text);
			//加密
			String enc = RSAWrapper.encryptRSAToString(publicKey, text.getBytes());
			System.out.println("testPrivateKeyGenerateRSA加密后的密文："+enc);
			//解密
			System.out.println("testPrivateKeyGenerate使用privateKey解密......");
			String res = RSAWrapper.decryptRSAToString(privateKey, enc);
			System.out.println("testPrivateKeyGenerate解密后的报文是："+res);
			// Success means the public-key encryption and private-key decryption round trip keeps
			// the text unchanged.
			assertEquals(text, res);
		} catch (Exception e) {
			e.printStackTrace();
			fail(e.toString());
		}	
	}
	
	/**
	 * 使用加密解密方案模拟的RSA签名，报文太长不适合签名（只适合签名hash过的报文）
	 */
	public void testSignWithEncrypt(){
		System.out.println("testSignWithEncrypt......");
		try {
			String text1 = "我是原文";
			System.out.println("SignWithEncrypt签名原文："+text1);
			String text2 = "我是原文";
			RSAPrivateKey privateKey =null;
			RSAPublicKey publicKey =null;
			//生成密钥对
			Map<String,Object> map = RSAWrapper.generateRSAKey();
			System.out.println("SignWithEncrypt生成公私钥对......");
			//得到公钥、私钥
			privateKey =(RSAPrivateKey) map.get(Constant.RSA_PRIVATE_KEY);
			publicKey =(RSAPublicKey) map.get(Constant.RSA_PUBLIC_KEY);
			//签名
			String sign = RSAWrapper.signWithEncrypt(privateKey, text1);
			System.out.println("SignWithEncrypt签名后的值："+sign);
			//验签
			boolean res = RSAWrapper.verifyWithEcrypt(publicKey, text2, sign);
			System.out.println("SignWithEncrypt验证签名结果："+res);
			assertTrue(res);
			// A changed message must make verification return false rather than throw; an
			// exception would end in fail instead.
			assertFalse(RSAWrapper.verifyWithEcrypt(publicKey, "我是假文", sign));
		} catch (Exception e) {
			e.printStackTrace();
			fail(e.toString());
		}	
	}
	
	/**
	 * 使用MD5RSA的签名方式，该方式算法长度不受Encrypt方式限制
	 */
	public void testSignWithMD5RSA(){
		System.out.println("testSignWithMD5RSA......");
		try {
			String text1 = "我是原文";
			System.out.println("SignWithMD5RSA签名原文："+text1);
			String text2 = "我是原文";
			RSAPrivateKey privateKey =null;
			RSAPublicKey publicKey =null;
			//生成密钥对
			Map<String,Object> map = RSAWrapper.generateRSAKey();
			System.out.println("SignWithMD5RSA生成公私钥对......");
			//得到公钥、私钥
			privateKey =(RSAPrivateKey) map.get(Constant.RSA_PRIVATE_KEY);
			publicKey =(RSAPublicKey) map.get(Constant.RSA_PUBLIC_KEY);
			
			//签名
			String sign = RSAWrapper.signWithMD5RSA(privateKey, text1);
			System.out.println("SignWithMD5RSA签名后的值："+sign);
			//验签
			boolean res = RSAWrapper.verifyWithMD5RSA(publicKey,text2 , sign);
			System.out.println("SignWithMD5RSA验证签名结果："+res);
			assertTrue(res);
			// As with the encrypt-based scheme, a different message under the same signature must
			// fail verification.
			assertFalse(RSAWrapper.verifyWithMD5RSA(publicKey, "我是假文", sign));
		} catch (Exception e) {
			e.printStackTrace();
			fail(e.toString());
		}	
	}

}
