/*
 * Drives the licence window through reflection and the Swing event thread. Each test opens the
 * window with main and picks it from the showing frames. It queues button clicks, then polls for
 * the message dialog or file chooser the click opens, answers or closes it on the event thread,
 * and reads fields back by their declared names. Every window is disposed after each test, so a
 * leftover dialog cannot satisfy the next test's search.
 */
package com.evsaza.licencia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Drives the window that main opens: presses its buttons, answers its dialogs and reads its fields.
 */
public class actualizarLicenciaTest
{
	@Rule
	public TemporaryFolder carpeta = new TemporaryFolder();

	private actualizarLicencia ventana;

	@Before
	public void abrir()
	{
		// Disposed frames from earlier tests are not showing, so the loop only takes the window
		// this call opened.
		actualizarLicencia.main(new String[0]);
		for (Frame f : Frame.getFrames())
			if (f instanceof actualizarLicencia && f.isShowing())
				ventana = (actualizarLicencia) f;
	}

	@After
	public void cerrar() throws Exception
	{
		// This waits on the event thread, so the next test's scan of Window.getWindows finds no
		// showing dialog from this one.
		SwingUtilities.invokeAndWait(() -> {
			for (Window w : Window.getWindows())
				w.dispose();
		});
	}

	@Test
	public void mainMuestraLaVentana()
	{
		assertTrue(ventana.isShowing());
	}

	@Test
	public void generarClaveYDesencriptarlaDevuelveLosCampos() throws Exception
	{
		llenar();
		pulsar("btnActualizar");
		// The success dialog must be closed before the key field is read, and mensaje also drains
		// the queue after closing it.
		assertEquals("La clave fue generada con exito", mensaje());
		String clave = texto("txtClaveFinal");
		assertFalse(clave.isEmpty());

		// Clearing before decrypting ensures that the values checked below come from the key and
		// not from llenar.
		pulsar("btnLimpiar");
		escribir("txtClave", clave);
		pulsar("btnDesencriptar");
		assertEquals("La clave fue desifrada con exito", mensaje());
		assertEquals("c0d1g0", texto("txtCodigoMaquina"));
		assertEquals("01/02/2026", texto("txtFechaInstalacion"));
		assertEquals("5", texto("txtNumeroUsuarios"));
		assertEquals("12", texto("txtNumeroIndicadores"));
		assertEquals("30", texto("txtDiasVencimiento"));
		assertEquals("11-22222-33333", texto("txtSerial"));
		assertEquals("3", texto("txtTipoAlgoritmo"));
		assertEquals("15/03/2026", texto("txtFechaLicencia"));
		assertEquals("1", texto("txtChequearLicencia"));
		assertEquals("ACME", texto("txtCompania"));
		assertEquals("Full Licenciamiento", combo("cmbTipoDemo").getSelectedItem());
		assertTrue(boton("chkFileCheck").isSelected());
	}

	@Test
	public void generarClaveSinSerialDelClienteNoHaceClave() throws Exception
	{
		// Without llenar, txtClave, where llenar puts the customer serial, is empty, and no key is
		// written.
		pulsar("btnActualizar");
		assertEquals("El serial del cliente no puede ser nulo", mensaje());
		assertEquals("", texto("txtClaveFinal"));
	}

	@Test
	public void salvarSinClaveGeneradaSeNiega() throws Exception
	{
		pulsar("btnSalvar");
		assertEquals("Debe generar la clave antes de salvar", mensaje());
	}

	@Test
	public void salvarGuardaLaClaveComoVisionSln() throws Exception
	{
		llenar();
		pulsar("btnActualizar");
		mensaje();
		String clave = texto("txtClaveFinal");

		pulsar("btnSalvar");
		// The name chosen is clave.sln, yet the assertions below expect the key in vision.sln in
		// that folder, with clave.sln never created.
		responder(new File(carpeta.getRoot(), "clave.sln"));
		assertEquals("Guardado exitoso!", mensaje());
		assertEquals(clave, Files.readString(new File(carpeta.getRoot(), "vision.sln").toPath()));
		assertFalse(new File(carpeta.getRoot(), "clave.sln").exists());
		assertEquals("", texto("txtClaveFinal"));
	}

	@Test
	public void leerTomaLaUltimaLineaDeUnSlnYRechazaOtrosArchivos() throws Exception
	{
		File sln = carpeta.newFile("licencia.sln");
		// Two lines then a blank one: "segunda" is expected, so trailing blank lines are skipped
		// and the last non-empty line wins.
		Files.writeString(sln.toPath(), "primera\nsegunda\n\n");
		pulsar("btnLeer");
		responder(sln);
		// A successful read shows no message, so esperar alone lets the handler finish before the
		// fields are read.
		esperar();
		assertEquals("segunda", texto("txtClave"));
		assertFalse(boton("btnInicializar").isEnabled());

		pulsar("btnLeer");
		// The second read picks an empty .txt file, and txtClave ends empty rather than keeping
		// "segunda".
		responder(carpeta.newFile("licencia.txt"));
		assertEquals("Archivo no soportado", mensaje());
		assertEquals("", texto("txtClave"));
	}

	@Test
	public void limpiarVaciaLosCamposYHabilitaLosBotones() throws Exception
	{
		llenar();
		pulsar("btnLeer");
		JFileChooser selector = dialogo(JFileChooser.class);
		// Cancelling the chooser still leaves btnInicializar disabled, so pressing Leer disables
		// it even when no file is read.
		SwingUtilities.invokeAndWait(selector::cancelSelection);
		esperar();
		assertFalse(boton("btnInicializar").isEnabled());

		pulsar("btnLimpiar");
		esperar();
		for (String nombre : new String[] {"txtClave", "txtCodigoMaquina", "txtFechaInstalacion", "txtNumeroUsuarios",
				"txtNumeroIndicadores", "txtDiasVencimiento", "txtSerial", "txtTipoAlgoritmo", "txtFechaLicencia", "txtCompania"})
			assertEquals(nombre, "", texto(nombre));
		// Clearing resets the check-licence field to 1 rather than to empty, and turns file check
		// off.
		assertEquals("1", texto("txtChequearLicencia"));
		assertFalse(boton("chkFileCheck").isSelected());
		assertTrue(boton("btnInicializar").isEnabled());
	}

	@Test
	public void chequearLicenciaFalseFuerzaDemoYTrueLaLibera() throws Exception
	{
		JComboBox<?> tipo = combo("cmbTipoDemo");
		// Both changes run in one event-thread task, and the window reacts within it, so the
		// fields can be read as soon as invokeAndWait returns.
		SwingUtilities.invokeAndWait(() -> {
			tipo.setSelectedIndex(2);
			combo("cmbChequearLicencia").setSelectedItem("FALSE");
		});
		// FALSE overrides the Full choice made just before: the serial drops to zeros, the field
		// becomes 0, and the type combo is locked on Demo.
		assertEquals("00-00000-00000", texto("txtSerial"));
		assertEquals("0", texto("txtChequearLicencia"));
		assertEquals("Demo", tipo.getSelectedItem());
		assertFalse(tipo.isEnabled());

		SwingUtilities.invokeAndWait(() -> combo("cmbChequearLicencia").setSelectedItem("TRUE"));
		assertEquals("1", texto("txtChequearLicencia"));
		assertTrue(tipo.isEnabled());
	}

	@Test
	public void paraInstalacionHaceUnaClaveQueDaLosValoresPorDefecto() throws Exception
	{
		// Inicializar shows no dialog, so esperar is enough before txtClave is read.
		pulsar("btnInicializar");
		esperar();
		assertFalse(texto("txtClave").isEmpty());

		pulsar("btnDesencriptar");
		assertEquals("La clave fue desifrada con exito", mensaje());
		assertEquals("3", texto("txtNumeroUsuarios"));
		assertEquals("10", texto("txtNumeroIndicadores"));
		assertEquals("60", texto("txtDiasVencimiento"));
		assertEquals("00-00000-00000", texto("txtSerial"));
		assertEquals("00/00/0000", texto("txtFechaInstalacion"));
		assertEquals("1", texto("txtChequearLicencia"));
		assertEquals("TRUE", combo("cmbChequearLicencia").getSelectedItem());
		assertEquals("Demo", combo("cmbTipoDemo").getSelectedItem());
		assertEquals("", texto("txtCompania"));
		// 32 to 128 lowercase hex characters match the zero-padded hex output of
		// getStringMessageDigest for 128-bit to 512-bit digests.
		assertTrue(texto("txtCodigoMaquina").matches("[0-9a-f]{32,128}"));
	}

	/** Fills every field of a key, with "Full Licenciamiento", TRUE and file check on. */
	void llenar() throws Exception
	{
		escribir("txtClave", "serial-del-cliente");
		escribir("txtCodigoMaquina", "c0d1g0");
		escribir("txtFechaInstalacion", "01/02/2026");
		escribir("txtNumeroUsuarios", "5");
		escribir("txtNumeroIndicadores", "12");
		escribir("txtDiasVencimiento", "30");
		escribir("txtSerial", "11-22222-33333");
		escribir("txtTipoAlgoritmo", "3");
		escribir("txtFechaLicencia", "15/03/2026");
		escribir("txtCompania", "ACME");
		SwingUtilities.invokeAndWait(() -> {
			// In the decrypt test, index 2 reads back as "Full Licenciamiento".
			combo("cmbTipoDemo").setSelectedIndex(2);
			combo("cmbChequearLicencia").setSelectedIndex(0);
			boton("chkFileCheck").setSelected(true);
		});
	}

	/** Clicks a button later on the event thread, so that the dialogs it opens can be answered. */
	void pulsar(String nombre)
	{
		// If the click shows a modal dialog, invokeAndWait would not return until it closed, so
		// the click is queued and the caller finds the dialog by polling.
		SwingUtilities.invokeLater(boton(nombre)::doClick);
	}

	/** Waits until the event thread has run what was queued before. */
	void esperar() throws Exception
	{
		SwingUtilities.invokeAndWait(() -> {});
	}

	/** Closes the message dialog that is showing and gives its text. */
	String mensaje() throws Exception
	{
		JOptionPane panel = dialogo(JOptionPane.class);
		// The pane keeps its message after its window is disposed, so the text can be read
		// afterwards.
		SwingUtilities.invokeAndWait(SwingUtilities.getWindowAncestor(panel)::dispose);
		esperar();
		return String.valueOf(panel.getMessage());
	}

	/** Answers the file chooser that is showing with the file. */
	void responder(File archivo) throws Exception
	{
		JFileChooser selector = dialogo(JFileChooser.class);
		SwingUtilities.invokeAndWait(() -> {
			selector.setSelectedFile(archivo);
			selector.approveSelection();
		});
	}

	/** The component of this type that a showing dialog holds, waited for up to ten seconds. */
	<T> T dialogo(Class<T> tipo) throws Exception
	{
		// 200 tries of 50 ms make the ten seconds. The first showing JDialog whose first content
		// component has the type wins.
		for (int i = 0; i < 200; i++)
		{
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing() && tipo.isInstance(((JDialog) w).getContentPane().getComponent(0)))
					return tipo.cast(((JDialog) w).getContentPane().getComponent(0));
			Thread.sleep(50);
		}
		// When nothing appears in time, the test fails here instead of hanging.
		throw new AssertionError("no dialog with " + tipo.getSimpleName());
	}

	void escribir(String nombre, String valor) throws Exception
	{
		// setText runs on the event thread and is waited for, so the value is in place before any
		// click queued after it.
		SwingUtilities.invokeAndWait(() -> campo(nombre, JTextField.class).setText(valor));
	}

	String texto(String nombre)
	{
		return campo(nombre, JTextField.class).getText();
	}

	AbstractButton boton(String nombre)
	{
		return campo(nombre, AbstractButton.class);
	}

	JComboBox<?> combo(String nombre)
	{
		return campo(nombre, JComboBox.class);
	}

	<T> T campo(String nombre, Class<T> tipo)
	{
		try
		{
			// Components are looked up by their declared field names, so renaming a field in
			// actualizarLicencia breaks this lookup. A wrong name ends as an AssertionError, and a
			// wrong type as a ClassCastException from cast.
			Field f = actualizarLicencia.class.getDeclaredField(nombre);
			f.setAccessible(true);
			return tipo.cast(f.get(ventana));
		}
		catch (ReflectiveOperationException e)
		{
			throw new AssertionError(e);
		}
	}
}
