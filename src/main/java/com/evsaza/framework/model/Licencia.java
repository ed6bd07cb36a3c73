/*
 * A plain holder for one licence's values, filled one field at a time through its setters. No
 * setter checks or converts its argument, so each field keeps exactly what was passed, null
 * included. The int counts stay 0 and the two flags stay false until their setter runs.
 */
package com.evsaza.framework.model;

/**
 * The licence read from a decoded key.
 */
public class Licencia
{
	private String serial;
	private String tipo;
	private int numeroIndicadores;
	private int numeroUsuarios;
	private String cmaxc;
	private String codigoMaquina;
	/**
	 * The install date is kept as text, and nothing here fixes its format or checks that it is a
	 * real date.
	 */
	private String fechaInstalacion;
	/**
	 * The days to expiry are text, unlike the two int counts, so a caller must parse them before
	 * doing any arithmetic.
	 */
	private String diasVencimiento;
	private String algoritmo;
	private String fechaLicencia;
	private boolean chequearLicencia;
	private String companyName;
	private boolean fileCheck;

	public void setSerial(String serial)
	{
		this.serial = serial;
	}

	public void setTipo(String tipo)
	{
		this.tipo = tipo;
	}

	public void setNumeroIndicadores(int numeroIndicadores)
	{
		this.numeroIndicadores = numeroIndicadores;
	}

	public void setNumeroUsuarios(int numeroUsuarios)
	{
		this.numeroUsuarios = numeroUsuarios;
	}

	public void setCmaxc(String cmaxc)
	{
		this.cmaxc = cmaxc;
	}

	public void setCodigoMaquina(String codigoMaquina)
	{
		this.codigoMaquina = codigoMaquina;
	}

	public void setFechaInstalacion(String fechaInstalacion)
	{
		this.fechaInstalacion = fechaInstalacion;
	}

	public void setDiasVencimiento(String diasVencimiento)
	{
		this.diasVencimiento = diasVencimiento;
	}

	public void setAlgoritmo(String algoritmo)
	{
		this.algoritmo = algoritmo;
	}

	public void setFechaLicencia(String fechaLicencia)
	{
		this.fechaLicencia = fechaLicencia;
	}

	public void setChequearLicencia(boolean chequearLicencia)
	{
		this.chequearLicencia = chequearLicencia;
	}

	public void setCompanyName(String companyName)
	{
		this.companyName = companyName;
	}

	public void setFileCheck(boolean fileCheck)
	{
		this.fileCheck = fileCheck;
	}
}
