/*
 * Checks three things about Password: the hex digest of "abc" under SHA-256, that an encrypted key
 * fits on one line and decrypts back to text holding a non-ASCII "ñ", and that both non-Base64
 * text and a key with one character altered are refused.
 */
package com.evsaza.commons.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class PasswordTest
{
	@Test
	public void digestoHexadecimal()
	{
		assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
				Password.getStringMessageDigest("abc", Password.SHA256));
	}

	@Test
	public void laClaveEncriptadaSeDesencripta() throws Exception
	{
		String texto = "c0d1g0,01/02/2026,5,12,30,FULL,3,15/03/2026,1,0,11-22222-33333,Compañía,,1";
		String clave = Password.encriptPassWord(texto);
		assertEquals(-1, clave.indexOf('\n'));
		assertEquals(texto, Password.decriptPassWord(clave));
	}

	@Test
	public void unTextoQueNoEsClaveSeRechaza()
	{
		assertThrows(Exception.class, () -> Password.decriptPassWord("no es una clave"));
		String clave = Password.encriptPassWord("c0d1g0,01/02/2026");
		// Index 20 lies past the 16 Base64 characters that carry the 12-byte IV, so the change
		// still decodes but fails the GCM tag.
		String alterada = (clave.charAt(20) == 'A' ? 'B' : 'A') + "";
		assertThrows(Exception.class, () -> Password.decriptPassWord(clave.substring(0, 20) + alterada + clave.substring(21)));
	}
}
