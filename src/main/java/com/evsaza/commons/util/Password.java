package com.evsaza.commons.util;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Digests for the machine code, and the reversible encryption of the licence key text.
 */
public class Password
{
	public static final String MD2 = "MD2";
	public static final String MD5 = "MD5";
	public static final String SHA1 = "SHA-1";
	public static final String SHA256 = "SHA-256";
	public static final String SHA384 = "SHA-384";
	public static final String SHA512 = "SHA-512";

	// AES-GCM under the class's fixed key. An encrypted key is Base64 on one line of the IV
	// followed by the cipher text, whose tag makes any other text fail to decrypt.
	private static final SecretKeySpec CLAVE = new SecretKeySpec("evsaza-licencia!".getBytes(StandardCharsets.UTF_8), "AES");
	private static final String CIFRADO = "AES/GCM/NoPadding";
	private static final int LARGO_IV = 12;
	private static final int LARGO_TAG = 128;

	/**
	 * Hex digest of the message under a MessageDigest algorithm such as MD5 or SHA256.
	 */
	public static String getStringMessageDigest(String message, String algorithm)
	{
		try
		{
			byte[] digest = MessageDigest.getInstance(algorithm).digest(message.getBytes(StandardCharsets.UTF_8));
			return String.format("%0" + (digest.length * 2) + "x", new BigInteger(1, digest));
		}
		catch (GeneralSecurityException e)
		{
			throw new IllegalArgumentException(algorithm, e);
		}
	}

	public static String encriptPassWord(String texto)
	{
		try
		{
			byte[] iv = new byte[LARGO_IV];
			new SecureRandom().nextBytes(iv);
			Cipher cipher = Cipher.getInstance(CIFRADO);
			cipher.init(Cipher.ENCRYPT_MODE, CLAVE, new GCMParameterSpec(LARGO_TAG, iv));
			byte[] cifrado = cipher.doFinal(texto.getBytes(StandardCharsets.UTF_8));
			byte[] datos = new byte[LARGO_IV + cifrado.length];
			System.arraycopy(iv, 0, datos, 0, LARGO_IV);
			System.arraycopy(cifrado, 0, datos, LARGO_IV, cifrado.length);
			return Base64.getEncoder().encodeToString(datos);
		}
		catch (GeneralSecurityException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Gives back the text of encriptPassWord; text that is not such a key throws.
	 */
	public static String decriptPassWord(String clave) throws GeneralSecurityException
	{
		byte[] datos = Base64.getDecoder().decode(clave);
		Cipher cipher = Cipher.getInstance(CIFRADO);
		cipher.init(Cipher.DECRYPT_MODE, CLAVE, new GCMParameterSpec(LARGO_TAG, datos, 0, LARGO_IV));
		return new String(cipher.doFinal(datos, LARGO_IV, datos.length - LARGO_IV), StandardCharsets.UTF_8);
	}
}
