package com.evsaza.framework.model;

/**
 * A system to license; cmaxc is its encrypted key text.
 */
public class Sistema
{
	private String cmaxc;

	public String getCmaxc()
	{
		return cmaxc;
	}

	public void setCmaxc(String cmaxc)
	{
		this.cmaxc = cmaxc;
	}

	/**
	 * Licence types; toString() is the text of a key's type field.
	 */
	public enum SistemaTipo
	{
		DEMO, LIMITADO, FULL;

		public static SistemaTipo getSistemaTipoDemo()
		{
			return DEMO;
		}

		public static SistemaTipo getSistemaTipoLimitado()
		{
			return LIMITADO;
		}

		public static SistemaTipo getSistemaTipoFull()
		{
			return FULL;
		}
	}
}
