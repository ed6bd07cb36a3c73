/*
 * A Swing form that builds, decodes and saves license keys as comma-separated records passed
 * through Password.encriptPassWord and Password.decriptPassWord. The text fields hold the record's
 * values. Two text fields, txtTipoDemo and txtChequearLicencia, are never laid out; they carry the
 * codes chosen in the visible combo boxes, whose listeners write to them. Generar Clave checks the
 * required fields, joins fourteen positions into one record and shows the encrypted result in
 * txtClaveFinal, which Salvar writes to a file the user picks. In the other direction, the "..."
 * button loads the last non-empty line of a .sln file into txtClave, and the ">" button decrypts
 * it through getCheckProducto, which spreads the positions back over the form. Para Instalacion
 * clears the form, fills placeholder defaults and puts an encrypted installation record into
 * txtClave.
 */
package com.evsaza.licencia;

import com.evsaza.commons.util.Password;
import com.evsaza.framework.model.Licencia;
import com.evsaza.framework.model.Sistema;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Runs as its own application through main. All state lives in the Swing components, so each
 * handler reads only the current text of the fields and the state of the combos and check box.
 */
public class actualizarLicencia extends JFrame
{
	private static final long serialVersionUID = 1L;

    /**
     * Holds the encrypted client record. It is filled by the file reader or by Para Instalacion,
     * or typed in, and read by the decrypt button. Generar Clave requires it to be non-empty,
     * although its text is not part of the record it builds.
     */
    private JTextField txtClave = new JTextField();
    private JTextField txtCodigoMaquina;
    private JTextField txtFechaInstalacion;
    private JTextField txtNumeroUsuarios;
    private JTextField txtNumeroIndicadores;
    private JTextField txtDiasVencimiento;
    private JTextField txtSerial;
    /**
     * Shows the encrypted output of Generar Clave; Salvar refuses to run while it is empty.
     */
    private JTextField txtClaveFinal;
    /**
     * Shows the path computed at the end of a save.
     */
    private JTextField txtRuta;
    /**
     * Never added to the layout, so it is not shown. It holds the type code written at position 5
     * of the record and is set by cmbTipoDemoActionPerformed, getCheckProducto and Para
     * Instalacion.
     */
    private JTextField txtTipoDemo;
    private JTextField txtTipoAlgoritmo;
    /**
     * The literal 00/00/0000 in this field is replaced by the current date when Generar Clave
     * builds a record.
     */
    private JTextField txtFechaLicencia;
    /**
     * Also left out of the layout. It holds 1 or 0 for position 8 of the record. It stays empty
     * until the cmbChequearLicencia listener, the clear button, Para Instalacion or a decrypted
     * record sets it.
     */
    private JTextField txtChequearLicencia;
    private JTextField txtCompania;
    /**
     * Becomes the last record position: 1 when ticked and 0 otherwise.
     */
    private JCheckBox chkFileCheck;
    
	private JButton btnActualizar;
	private JButton btnDesencriptar;
	private JButton btnLeer;
	private JButton btnLimpiar;
	private JButton btnSalir;
	private JButton btnSalvar;
	private JButton btnInicializar;	
	
	private JLabel lblClave;
	private JLabel lblCodigoMaquina;

	private JLabel lblFechaInstalacion;	
    private JLabel lblNumeroUsuarios;
    private JLabel lblNumeroIndicadores;
    private JLabel lblDiasVencimiento;
    private JLabel lblSerial;
	private JLabel lblClaveFinal;
	private JLabel lblRuta;
	private JLabel lblTipoDemo;
    private JLabel lblTipoAlgoritmo;
    private JLabel lblFechaLicencia;
    private JLabel lblChequearLicencia;
    private JLabel lblCompania;
    private JLabel lblFileCheck;
    
	/**
	 * The item texts are compared literally in cmbTipoDemoActionPerformed, so renaming an option
	 * changes which code it yields.
	 */
	private JComboBox cmbTipoDemo;
	/**
	 * Index 0 is TRUE and index 1 is FALSE. getCheckProducto, the clear button and Para
	 * Instalacion select by these indexes, not by text.
	 */
	private JComboBox cmbChequearLicencia;
	
	/**
	 * Creates every component, wires each button and combo to its private handler and builds the
	 * GroupLayout. It does not show the window; main does that.
	 */
	public actualizarLicencia()
	{
		//SWINGS
        //txtClave
        txtClave.setBackground(Color.WHITE);
        
		//CodigoMaquina
        txtCodigoMaquina = new JTextField();
        txtCodigoMaquina.setBackground(Color.WHITE);
        // Read-only: its value comes from a decrypted record or from the digest computed by Para
        // Instalacion.
        txtCodigoMaquina.setEditable(false);
        
     

        //FechaInstalacion
        txtFechaInstalacion = new JTextField();
        txtFechaInstalacion.setBackground(Color.WHITE);
        // Read-only: the install date arrives from a decrypted record or as the 00/00/0000
        // placeholder from Para Instalacion.
        txtFechaInstalacion.setEditable(false);        

        //NumeroUsuarios
        txtNumeroUsuarios = new JTextField();
        txtNumeroUsuarios.setBackground(Color.WHITE);
        
        //NumeroIndicadores
        txtNumeroIndicadores = new JTextField();
        txtNumeroIndicadores.setBackground(Color.WHITE);

        //DiasVencimiento
        txtDiasVencimiento = new JTextField();
        txtDiasVencimiento.setBackground(Color.WHITE);
        
        //Serial
        txtSerial = new JTextField();
        txtSerial.setBackground(Color.WHITE);
        
        //ClaveFinal
        txtClaveFinal = new JTextField();
        txtClaveFinal.setBackground(Color.WHITE);
        // Read-only, so the text Salvar writes is what Generar Clave produced, or empty after a
        // clear.
        txtClaveFinal.setEditable(false);
        
        //txtRuta
        txtRuta = new JTextField();
        txtRuta.setBackground(Color.WHITE);
        // Read-only display of the save target.
        txtRuta.setEditable(false);
        
        //cmbTipoDemo
        String [] options = {"Demo", "Licenciamiento Limitado", "Full Licenciamiento"};
        cmbTipoDemo = new JComboBox(options);
        
        //se define x, y, width, height
        cmbTipoDemo.setBounds(10, 10, 80, 20);
        
        //un evento
        cmbTipoDemo.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent evt) {
                cmbTipoDemoActionPerformed(evt);
            }
        });
        
        //txtTipoDemo
        txtTipoDemo = new JTextField();
        txtTipoDemo.setBackground(Color.WHITE);
        // Read-only and hidden; the type code is changed through cmbTipoDemo.
        txtTipoDemo.setEditable(false);
        
        //txtTipoAlgoritmo
        txtTipoAlgoritmo = new JTextField();
        txtTipoAlgoritmo.setBackground(Color.WHITE);
        // The algorithm number comes from Para Instalacion, which draws 1 to 6, or from a
        // decrypted record.
        txtTipoAlgoritmo.setEditable(false);

        //txtFechaLicencia
        txtFechaLicencia = new JTextField();
        txtFechaLicencia.setBackground(Color.WHITE);
        // Read-only, so 00/00/0000 reaches this field only through Para Instalacion or a decrypted
        // record.
        txtFechaLicencia.setEditable(false);

        //cmbChequearLicencia
        String [] options1 = {"TRUE", "FALSE"};
        cmbChequearLicencia = new JComboBox(options1);
        
        //se define x, y, width, height
        cmbChequearLicencia.setBounds(10, 10, 80, 20);
        
        //un evento
        cmbChequearLicencia.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent evt) {
                cmbChequearLicenciaActionPerformed(evt);
            }
        });
        
        //txtChequearLicencia
        txtChequearLicencia = new JTextField();
        txtChequearLicencia.setBackground(Color.WHITE);
        txtChequearLicencia.setEditable(false);
        
        //txtCompania
        txtCompania = new JTextField();
        txtCompania.setBackground(Color.WHITE);

        //chkFileCheck
        chkFileCheck = new JCheckBox();
        chkFileCheck.setBackground(Color.WHITE);

        
        //btnActualizar
        btnActualizar = new JButton();
        btnActualizar.setText("Generar Clave");
        btnActualizar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnActualizarActionPerformed(evt);
            }
        });
        
        //btnDesencriptar
        btnDesencriptar = new JButton();
        btnDesencriptar.setText(">");
        // ImageIcon reads OK.gif relative to the working directory. If the file is absent the icon
        // has no image and the button shows only its > text.
        btnDesencriptar.setIcon(new ImageIcon("OK.gif"));
        btnDesencriptar.setSize(100,100);
        btnDesencriptar.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent evt){
                btnDesencriptarActionPerformed(evt);
            }
        });
        
        //btnLeer
        btnLeer = new JButton();
        btnLeer.setText("...");
        btnLeer.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnLeerActionPerformed(evt);
            }
        });
        
        //btnLimpiar
        btnLimpiar = new JButton();
        btnLimpiar.setText("X");
        btnLimpiar.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent evt){
                btnLimpiarActionPerformed(evt);
            }
        });
        
        //btnSalir
        btnSalir = new JButton();
        btnSalir.setText("Salir");
        btnSalir.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent evt){
                btnSalirActionPerformed(evt);
            }
        });
        
        //btnSalvar
        btnSalvar = new JButton();
        btnSalvar.setText("Salvar");
        btnSalvar.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent evt){
                btnSalvarActionPerformed(evt);
            }
        });
        
        //btnInicializar
        btnInicializar = new JButton();
        btnInicializar.setText("Para Instalacion");
        btnInicializar.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent evt){
                btnInicializarActionPerformed(evt);
            }
        });
        
        //etiqueta clave
        lblClave = new JLabel();
        lblClave.setText("Serial del Cliente:");
        
        //Etiqueta CodigoMaquina
        lblCodigoMaquina = new JLabel();
        lblCodigoMaquina.setText("Clave del Servidor:");
        
        
        //lblFechaInstalacion
        lblFechaInstalacion = new JLabel();
        lblFechaInstalacion.setText("Fecha de Instalacion:");

        //lblNumeroUsuarios
        lblNumeroUsuarios = new JLabel();
        lblNumeroUsuarios.setText("Numero de Usuarios:");
        //lblNumeroIndicadores
        lblNumeroIndicadores = new JLabel();
        lblNumeroIndicadores.setText("Numero de Indicadores:");
        //lblDiasVencimiento
        lblDiasVencimiento = new JLabel();
        lblDiasVencimiento.setText("Dias de Vencimiento:");
        
        //lblSerial
        lblSerial = new JLabel();
        lblSerial.setText("Serial:");
        
        //lblClaveFinal
        lblClaveFinal = new JLabel();
        lblClaveFinal.setText("Clave Generada:");
        
        //Etiqueta Ruta
        lblRuta = new JLabel();
        lblRuta.setText("Ruta:");

        //lblTipoDemo
        lblTipoDemo = new JLabel();
        lblTipoDemo.setText("Tipo de Demo:");

        //lblTipoAlgoritmo
        lblTipoAlgoritmo = new JLabel();
        lblTipoAlgoritmo.setText("Tipo de Algoritmo:");
        //lblFechaLicencia
        lblFechaLicencia = new JLabel();
        lblFechaLicencia.setText("Fecha de Licencia:");
        //lblChequearLicencia
        lblChequearLicencia = new JLabel();
        lblChequearLicencia.setText("Chequear Licencia:");
        //lblCompania
        lblCompania = new JLabel();
        lblCompania.setText("Empresa:");
        //lblFileCheck
        lblFileCheck = new JLabel();
        lblFileCheck.setText("Crear Verificación:");
        
		// Each row is a sequential group of container gap, label, preferred gap, fixed gap and
		// field. The fixed gap differs per row, so where a field starts depends on its label's
		// width plus that gap; changing a label's text moves its field.
		GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The rows are stacked in one LEADING parallel group. txtTipoDemo and txtChequearLicencia
        // appear in neither the horizontal nor the vertical group.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
            .addContainerGap()
            .addComponent(lblClave)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGap(30)
            .addComponent(btnDesencriptar)
            .addGap(5)
            .addComponent(txtClave, GroupLayout.PREFERRED_SIZE, 480, GroupLayout.PREFERRED_SIZE)
            .addGap(2)
            .addComponent(btnLeer)
            .addGap(2)
            .addComponent(btnLimpiar)
            .addContainerGap())
            .addGroup(layout.createSequentialGroup()
            .addContainerGap()
            .addComponent(lblCodigoMaquina)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGap(64)
            .addComponent(txtCodigoMaquina, GroupLayout.PREFERRED_SIZE, 480, GroupLayout.PREFERRED_SIZE))
            .addGroup(layout.createSequentialGroup()
            .addContainerGap()
            .addComponent(lblFechaInstalacion)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGap(50)
            .addComponent(txtFechaInstalacion, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
            .addGroup(layout.createSequentialGroup()
            .addContainerGap()
            .addComponent(lblNumeroUsuarios)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGap(50)
            .addComponent(txtNumeroUsuarios, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
            .addGroup(layout.createSequentialGroup()
            .addContainerGap()
            .addComponent(lblNumeroIndicadores)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGap(34)
            .addComponent(txtNumeroIndicadores, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
            .addGroup(layout.createSequentialGroup()
            .addContainerGap()
            .addComponent(lblDiasVencimiento)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGap(50)
            .addComponent(txtDiasVencimiento, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
            .addGroup(layout.createSequentialGroup()
            .addContainerGap()
            .addComponent(lblSerial)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGap(133)
            .addComponent(txtSerial, GroupLayout.PREFERRED_SIZE, 175, GroupLayout.PREFERRED_SIZE))
            .addGroup(layout.createSequentialGroup()
            .addContainerGap()
            .addComponent(lblTipoDemo)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGap(88)
            .addComponent(cmbTipoDemo, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
            .addGroup(layout.createSequentialGroup()
            .addContainerGap()
            .addComponent(lblTipoAlgoritmo)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGap(66)
            .addComponent(txtTipoAlgoritmo, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))            
            .addGroup(layout.createSequentialGroup()
            .addContainerGap()
            .addComponent(lblFechaLicencia)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGap(64)
            .addComponent(txtFechaLicencia, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
            .addGroup(layout.createSequentialGroup()
            .addContainerGap()
            .addComponent(lblChequearLicencia)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGap(60)
            .addComponent(cmbChequearLicencia, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))            
            .addGroup(layout.createSequentialGroup()
            .addContainerGap()
            .addComponent(lblCompania)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGap(115)
            .addComponent(txtCompania, GroupLayout.PREFERRED_SIZE, 175, GroupLayout.PREFERRED_SIZE))
            .addGroup(layout.createSequentialGroup()
            .addContainerGap()
            .addComponent(lblFileCheck)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGap(65)
            .addComponent(chkFileCheck, GroupLayout.PREFERRED_SIZE, 175, GroupLayout.PREFERRED_SIZE))            
            .addGroup(layout.createSequentialGroup()
            .addContainerGap()
            .addComponent(lblClaveFinal)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGap(77)
            .addComponent(txtClaveFinal, GroupLayout.PREFERRED_SIZE, 480, GroupLayout.PREFERRED_SIZE))
            .addGroup(layout.createSequentialGroup()
            .addContainerGap()
            .addComponent(lblRuta)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGap(140)
            .addComponent(txtRuta, GroupLayout.PREFERRED_SIZE, 480, GroupLayout.PREFERRED_SIZE))
            .addGroup(layout.createSequentialGroup()
            .addGap(200, 200, 200)
            .addComponent(btnActualizar)
            .addGap(30)
            .addComponent(btnSalvar)
            .addGap(30)
            .addComponent(btnSalir)
            .addGap(30)
            .addComponent(btnInicializar)))
            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Every component placed in the horizontal group must also appear in the vertical group,
        // or GroupLayout throws when it lays out the frame. Rows are 5 pixels apart, with 15
        // before the button row.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
            .addContainerGap()
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(btnDesencriptar)
            .addComponent(lblClave)
            .addComponent(txtClave, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addComponent(btnLeer)
            .addComponent(btnLimpiar))
            .addGap(5)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(lblCodigoMaquina)
            .addComponent(txtCodigoMaquina, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addGap(5)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(lblFechaInstalacion)
            .addComponent(txtFechaInstalacion, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addGap(5)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(lblNumeroUsuarios)
            .addComponent(txtNumeroUsuarios, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addGap(5)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(lblNumeroIndicadores)
            .addComponent(txtNumeroIndicadores, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addGap(5)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(lblDiasVencimiento)
            .addComponent(txtDiasVencimiento, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addGap(5)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(lblSerial)
            .addComponent(txtSerial, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addGap(5)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(lblTipoDemo)
            .addComponent(cmbTipoDemo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            
            .addGap(5)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(lblTipoAlgoritmo)
            .addComponent(txtTipoAlgoritmo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            
            .addGap(5)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(lblFechaLicencia)
            .addComponent(txtFechaLicencia, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addGap(5)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(lblChequearLicencia)
            .addComponent(cmbChequearLicencia, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))            
            .addGap(5)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(lblCompania)
            .addComponent(txtCompania, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addGap(5)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(lblFileCheck)
            .addComponent(chkFileCheck, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))            
            .addGap(5)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(lblClaveFinal)
            .addComponent(txtClaveFinal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addGap(5)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(lblRuta)
            .addComponent(txtRuta, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addGap(15)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(btnActualizar)
            .addComponent(btnSalvar)
            .addComponent(btnSalir)
            .addComponent(btnInicializar))
            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        
        // Sizes the frame to the layout's preferred size; main then replaces that with a fixed 800
        // by 490.
        pack();
	}		

	public static void main(String[] args)
	{
		actualizarLicencia ventana=new actualizarLicencia();
        ventana.setSize(800,490);
        ventana.setLocation(150,350);
        ventana.setVisible(true);
        // Closing the window ends the JVM, the same effect as the Salir button.
        ventana.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	}		
	
	/**
	 * Actualizar:
	 * Generar la clave a partir de los campos
	 */
	private void btnActualizarActionPerformed(ActionEvent evt)
	{
	    // Checks seven fields in order and stops at the first empty one with its own message, so
	    // one problem is reported per click. A value of only spaces passes. txtTipoDemo,
	    // txtTipoAlgoritmo, txtFechaLicencia, txtChequearLicencia and txtCompania are not checked
	    // and can enter the record empty.
	    if(txtClave.getText().equals(""))
        {
            JOptionPane.showMessageDialog(null, "El serial del cliente no puede ser nulo","Campo Requerido",JOptionPane.ERROR_MESSAGE);
            return;
        }  
        else 
        {
            if(txtCodigoMaquina.getText().equals(""))
            {
                JOptionPane.showMessageDialog(null, "La clave del servidor no puede ser nulo","Campo Requerido",JOptionPane.ERROR_MESSAGE);
                return;
            }
            else
            {
                if(txtFechaInstalacion.getText().equals(""))
                {
                    JOptionPane.showMessageDialog(null, "La fecha de instalacion no puede ser nulo","Campo Requerido",JOptionPane.ERROR_MESSAGE);
                    return;
                }
                else
                {
                    if(txtNumeroUsuarios.getText().equals(""))
                    {
                        JOptionPane.showMessageDialog(null, "El numero de usuarios no puede ser nulo","Campo Requerido",JOptionPane.ERROR_MESSAGE);
                        return;
                    }
                    else
                    {
                        if(txtNumeroIndicadores.getText().equals(""))
                        {
                            JOptionPane.showMessageDialog(null, "El numero de indicadores no puede ser nulo","Campo Requerido",JOptionPane.ERROR_MESSAGE);
                            return;
                        }
                        else
                        {
                            if(txtDiasVencimiento.getText().equals(""))
                            {
                                JOptionPane.showMessageDialog(null, "Los dias de vencimiento no puede ser nulo","Campo Requerido",JOptionPane.ERROR_MESSAGE);
                                return;
                            }
                            else
                            {
                                if(txtSerial.getText().equals(""))
                                {
                                    JOptionPane.showMessageDialog(null, "El serial no puede ser nulo","Campo Requerido",JOptionPane.ERROR_MESSAGE);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }

        try
        {
            // Positions: 0 machine code, 1 install date, 2 users, 3 indicators, 4 expiry days, 5
            // type code, 6 algorithm, 7 license date, 8 check flag, 9 a fixed 0, 10 serial, 11
            // company, 12 empty, 13 file-check flag. getCheckProducto reads the same indexes. A
            // comma inside any value, such as the company name, adds a position and shifts every
            // later field when the record is split.
            String separador = ",";
            String clave = txtCodigoMaquina.getText() + separador;
            clave += txtFechaInstalacion.getText() + separador;
            clave += txtNumeroUsuarios.getText() + separador;
            clave += txtNumeroIndicadores.getText() + separador;
            clave += txtDiasVencimiento.getText() + separador;
            clave += txtTipoDemo.getText() + separador;
            clave += txtTipoAlgoritmo.getText() + separador;
            //una fecha de licencia sin definir se sustituye por la fecha actual
            if (txtFechaLicencia.getText().equals("00/00/0000"))
            {
                // A license date of 00/00/0000 is written as the current date in dd/MM/yyyy; the
                // form field itself keeps the placeholder.
                clave += new SimpleDateFormat("dd/MM/yyyy").format(new Date()) + separador;
            }
            else
            {
                clave += txtFechaLicencia.getText() + separador;
            }
            clave += txtChequearLicencia.getText() + separador;
            // Position 9 is a constant 0. A reader that finds 11 or more positions takes the
            // serial from position 10 and never reads this one.
            clave += "0" + separador;
            clave += txtSerial.getText() + separador;
            clave += txtCompania.getText() + separador;
            // The extra separator leaves position 12 empty and keeps the file-check flag at index
            // 13.
            clave += separador;
            // The flag is the last position and is never empty, so String.split on decryption
            // keeps the empty positions before it and returns all 14 fields.
            clave += (chkFileCheck.isSelected() ? "1" : "0");

            // The key shown is whatever Password.encriptPassWord returns for the whole record. The
            // success dialog appears only if that call does not throw.
            txtClaveFinal.setText(Password.encriptPassWord(clave));
            JOptionPane.showMessageDialog(null, "La clave fue generada con exito", "Data Salvada", JOptionPane.INFORMATION_MESSAGE);
        }
        catch (Exception e)
        {
        }
	}		

	/**
	 * Desencriptar:
	 * Cargar los campos a partir del serial del cliente
	 */
	private void btnDesencriptarActionPerformed(java.awt.event.ActionEvent evt)
	{
		// Wraps the text of txtClave in a Sistema so getCheckProducto can read it through
		// getCmaxc.
		Sistema sistema = new Sistema();
        sistema.setCmaxc(txtClave.getText());
		
        // A failed decryption, a record with too few positions or a non-numeric count ends here.
        // The stack trace goes to standard error and the success dialog is skipped.
        try
		{
        	this.getCheckProducto(sistema);
        	
        	JOptionPane.showMessageDialog(null, "La clave fue desifrada con exito","Exito", JOptionPane.INFORMATION_MESSAGE);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
        
	}	

	/**
	 * Decrypts the record held by sistema, splits it on commas, copies each position into the form
	 * and returns a Licencia with the same values. When getCmaxc is null it returns a blank
	 * Licencia and leaves the form as it was. Records shorter than the 14 positions written by
	 * Generar Clave are accepted by falling back to defaults, but fewer than 10 positions raise
	 * ArrayIndexOutOfBoundsException.
	 */
	private Licencia getCheckProducto(Sistema sistema) throws Exception
	{
		String separador = ",";
		String serial = null;
		Licencia licencia = new Licencia();
		
		if (sistema.getCmaxc() != null)
		{
			// The text is expected to decrypt to the comma-separated layout that Generar Clave and
			// Para Instalacion build.
			String clave = Password.decriptPassWord(sistema.getCmaxc());

			// String.split drops trailing empty strings, so the length counts positions only up to
			// the last non-empty value; empty positions in the middle stay in place.
			String[] campos = clave.split(separador);
			String codigoMaquina = campos[0];
			
			String fechaInstalacion = campos[1];
			String numeroUsuarios = campos[2];
			String numeroIndicadores = campos[3];
			String diasVencimiento = campos[4];
			String tipoLicencia = campos[5];
			String algoritmo = campos[6];
			String fechaClave = campos[7];
			String chequearLicencia = null;
			String companyName = null;
			String fileCheck = null;

			
			// Example: a 10-position record has no check flag, so the flag defaults to 1 and the
			// serial is read from index 9. With 11 or more positions, index 8 is the flag and
			// index 10 the serial, and index 9 is skipped.
			if (campos.length >= 11)
			{
				chequearLicencia = campos[8];
				serial = campos[10];
			} 
			else
			{
				chequearLicencia = "1";
				serial = campos[9];				
			}
			// With fewer than 12 positions the company becomes an empty string.
			if (campos.length >= 12){
				companyName = campos[11];
			}else
			{
				companyName = "";
			}
			
			// Index 12 is never read. The file-check flag needs all 14 positions and otherwise
			// defaults to 0.
			if (campos.length >= 14){
				fileCheck = campos[13];
			}else
			{
				fileCheck = "0";
			}
	
	        //inicializar  
	        txtCodigoMaquina.setText(codigoMaquina);
	        txtFechaInstalacion.setText(fechaInstalacion);
	        
	        txtNumeroUsuarios.setText(numeroUsuarios);
	        txtNumeroIndicadores.setText(numeroIndicadores);
	        txtDiasVencimiento.setText(diasVencimiento);
	        txtTipoDemo.setText(tipoLicencia);
	        // An empty algorithm shows as 1 in the form, but licencia.setAlgoritmo below receives
	        // the raw, possibly empty, value.
	        txtTipoAlgoritmo.setText(algoritmo != null && !algoritmo.equals("") ? algoritmo : "1");
	        txtFechaLicencia.setText(fechaClave);
	        txtSerial.setText(serial);
	        txtChequearLicencia.setText(chequearLicencia);
	        // Moving the combo to FALSE runs cmbChequearLicenciaActionPerformed. That handler
	        // writes 0 to the hidden flag, puts 00-00000-00000 over the serial shown just above
	        // and disables cmbTipoDemo. A flag other than 1 or 0 leaves the combo where it was.
	        if(chequearLicencia.equals("1")){
	            cmbChequearLicencia.setSelectedIndex(0);
	        }
	        else if(chequearLicencia.equals("0")){
	            cmbChequearLicencia.setSelectedIndex(1);
	        }
                
	        // Matches either the code from Sistema.SistemaTipo or one of the literals Demo,
	        // Licenciamiento and Full Licenciamiento. setSelectedIndex runs the cmbTipoDemo
	        // listener, which replaces the text set on txtTipoDemo above with the SistemaTipo
	        // code. If nothing matches, the combo and the raw text are left as they are.
	        if (tipoLicencia.equals(Sistema.SistemaTipo.getSistemaTipoDemo().toString()) || tipoLicencia.equals("Demo"))
	        {
	        	cmbTipoDemo.setSelectedIndex(0);
	        }	        
	        else if (tipoLicencia.equals(Sistema.SistemaTipo.getSistemaTipoLimitado().toString()) || tipoLicencia.equals("Licenciamiento"))
	        {
	        	
                    cmbTipoDemo.setSelectedIndex(1);
	        }	        
	        else if (tipoLicencia.equals(Sistema.SistemaTipo.getSistemaTipoFull().toString()) || tipoLicencia.equals("Full Licenciamiento"))
	        {
	        	
                    cmbTipoDemo.setSelectedIndex(2);
	        }
	        txtCompania.setText(companyName);
	        // Only 1 ticks the box; any other value leaves it in its current state.
	        if(fileCheck.equals("1"))
	        {
	        	chkFileCheck.setSelected(true);
	        }
    
	        // Built after the form is filled, so a non-numeric user or indicator count throws from
	        // Integer.parseInt with the form already updated and no Licencia returned.
	        licencia = new Licencia();
	        licencia.setSerial(serial);
	        licencia.setTipo(tipoLicencia);
	        licencia.setNumeroIndicadores(Integer.parseInt(numeroIndicadores));
	        licencia.setNumeroUsuarios(Integer.parseInt(numeroUsuarios));
	        licencia.setCmaxc(sistema.getCmaxc());
	        licencia.setCodigoMaquina(codigoMaquina);
	        licencia.setFechaInstalacion(fechaInstalacion);
	        licencia.setDiasVencimiento(diasVencimiento);
	        licencia.setAlgoritmo(algoritmo);
	        licencia.setFechaLicencia(fechaClave);
	        // The string flags become booleans by comparing with 1, so 0, an empty string or any
	        // other value gives false.
	        licencia.setChequearLicencia(chequearLicencia.equals("1"));
	        licencia.setCompanyName(companyName);
	        licencia.setFileCheck(fileCheck.equals("1"));
		}
		
		return licencia;
	}	

	/**
	 * Leer:
	 * Leer archivo de licencia
	 */    
	private void btnLeerActionPerformed(ActionEvent evt)
	{
		// Cleared first, so cancelling the chooser or picking an unsupported file leaves txtClave
		// empty.
		txtClave.setText("");
	
        try{
            JFileChooser selArchivo = new javax.swing.JFileChooser();
            selArchivo.setCurrentDirectory(new File("."));
            selArchivo.setDialogTitle("Directorio donde desea guardar el archivo encriptado");
            // Directories can be selected as well, so the extension check below rejects them
            // unless their name ends in .sln.
            selArchivo.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
            // The filter only narrows what the dialog lists; the endsWith check below is what
            // enforces .sln, and it is case-sensitive.
            FileFilter filtro = new FileNameExtensionFilter("Archivo de licencia (.sln)","sln"); 
            selArchivo.setFileFilter(filtro);
        
            if (selArchivo.showOpenDialog(null) == JFileChooser.APPROVE_OPTION)
            {
            	FileReader FR = null;
        		BufferedReader BR = null;

                try {
                	File archivo = selArchivo.getSelectedFile();
                    String path = selArchivo.getSelectedFile().getAbsolutePath();
        		
                    if (path.endsWith(".sln")){
                        FR = new FileReader(archivo); //esto nos lo abre
                        BR = new BufferedReader(FR); //esto nos lee lo abierto
                        path = archivo.getAbsolutePath(); // ruta al archivo
                        String linea;
                        // Each non-empty line overwrites the field, so after the loop it holds the
                        // last non-empty line. Example: a file with one key line followed by blank
                        // lines yields that key.
                        while (((linea = BR.readLine()) != null) )
                        {
                        	if (!linea.equals(""))
                        		txtClave.setText(linea);
                        }
                    }else{
                        JOptionPane.showMessageDialog(this, "Archivo no soportado", "Oops! Error", JOptionPane.ERROR_MESSAGE);
                    }
                    
                } catch (FileNotFoundException e) {

        		} finally {
                    // Cierre del FileReader
                    try {           
                    	// Closing the FileReader releases the file that the BufferedReader was
                    	// reading from.
                    	if (FR != null)
                    		FR.close();
                    } catch (IOException e2) {}
                }        
            }
        } catch(Exception ex) {
            // If the exception has no cause, the concatenation shows the word null in the dialog.
            JOptionPane.showMessageDialog(null, "No se aceptan valores : "+ ex.getCause());
        }

        // Runs whether or not a file was read, so Para Instalacion stays disabled until the clear
        // button re-enables it.
        btnInicializar.setEnabled(false);
	}	

	/**
	 * Limpiar
	 */
    private void btnLimpiarActionPerformed(java.awt.event.ActionEvent evt){
        // Re-enables the buttons that Leer and Para Instalacion disable. Then it blanks every
        // visible field, sets the hidden check flag to 1 and returns both combos to their first
        // item.
        btnDesencriptar.setEnabled(true);
        btnLeer.setEnabled(true);
        btnActualizar.setEnabled(true);
        btnInicializar.setEnabled(true);
        
        txtClave.setText("");
        txtCodigoMaquina.setText("");
        txtFechaInstalacion.setText("");
        txtNumeroUsuarios.setText("");
        txtNumeroIndicadores.setText("");
        txtDiasVencimiento.setText("");
        txtSerial.setText("");

        txtClaveFinal.setText("");
        txtRuta.setText("");
        txtTipoDemo.setText("");
        txtTipoAlgoritmo.setText("");
        txtFechaLicencia.setText("");
        // Selecting index 0 can run the cmbTipoDemo listener, which writes the Demo code into
        // txtTipoDemo after the line that cleared it.
        cmbTipoDemo.setSelectedIndex(0);
        // Sets the hidden flag to 1 to match TRUE, which is selected next.
        txtChequearLicencia.setText("1");
        // Selecting TRUE runs its listener, which re-enables cmbTipoDemo if an earlier FALSE
        // choice had disabled it.
        cmbChequearLicencia.setSelectedIndex(0);
        txtCompania.setText("");
        chkFileCheck.setSelected(false);
    }
    /**
	 * Salir:
	 * Salir de la aplicacion
	 */    
	private void btnSalirActionPerformed(java.awt.event.ActionEvent evt){
		// Ends the whole JVM, not just this window.
		System.exit(0);
	}	
	/*
     * Salvar
     */
    private void btnSalvarActionPerformed(java.awt.event.ActionEvent evt){
    	// Only the generated key in txtClaveFinal can be saved; a record that exists only in
    	// txtClave cannot be saved from here.
    	if (txtClaveFinal.getText().equals(""))
        {
            JOptionPane.showMessageDialog(null, "Debe generar la clave antes de salvar","Campo Requerido",JOptionPane.ERROR_MESSAGE);
            return;
        }
    		
        try{
            JFileChooser selArchivo = new javax.swing.JFileChooser();
            selArchivo.setCurrentDirectory(new File("."));
            selArchivo.setDialogTitle("Directorio donde desea guardar el archivo encriptado");
            selArchivo.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
            FileFilter filtro = new FileNameExtensionFilter("Archivo de licencia (.sln)","sln"); 
            selArchivo.setFileFilter(filtro);
        
            if (selArchivo.showOpenDialog(null) == JFileChooser.APPROVE_OPTION)
            {
                File selec= selArchivo.getSelectedFile();
                // PrintWriter(File) creates the file or truncates an existing one. print writes
                // the key without a line break, and Leer later reads it back as a single line.
                PrintWriter printwriter=new PrintWriter(selec); // pasas el fichero al stream
                printwriter.print(txtClaveFinal.getText());// escribes en fichero
                printwriter.close(); //cierre del fichero

                //validar si es una extencion valida
                String PATH=selec.getAbsolutePath();
                if(selec.getName()!="vision.sln")
                {
                    // The target is rebuilt as vision.sln in the chosen file's folder by cutting
                    // at the last separator of the platform.
                    PATH=PATH.substring(0, selec.getPath().lastIndexOf(File.separator))+File.separator+"vision.sln";
                    File temp=new File(PATH);
                    selec.renameTo(temp);
                }
                else if (selec.getName()!="vision")
                {
                    PATH=PATH.substring(0, selec.getPath().lastIndexOf(File.separator))+File.separator+"vision.sln";
                    File temp=new File(PATH);
                    selec.renameTo(temp);
                }
                else if(!PATH.endsWith(".sln"))
                {
                    // Adds the extension to a path that lacks it; for example, a file named lic
                    // becomes lic.sln.
                    PATH+=".sln";
                    File temp=new File(PATH);
                    selec.renameTo(temp);
                }
                
                // PATH holds the target computed by whichever branch ran, or the chosen file's own
                // path if none did.
                txtRuta.setText(PATH);
                
                JOptionPane.showMessageDialog(null, "Guardado exitoso!", "Guardado exitoso!", JOptionPane.INFORMATION_MESSAGE);
                // Clearing afterwards also blanks txtRuta and txtClaveFinal, so a second save
                // needs a newly generated key.
                btnLimpiarActionPerformed(evt);

            }
        } catch(Exception ex) {
            // As in the reader, a missing cause shows as null in the message.
            JOptionPane.showMessageDialog(null, "No se aceptan valores : "+ ex.getCause());
        }
    }
    /*
     *cmbTipoDemo
     */
    private void cmbTipoDemoActionPerformed(java.awt.event.ActionEvent evt){
        // Maps each visible label to a code from Sistema.SistemaTipo and stores its toString in
        // the hidden txtTipoDemo, which Generar Clave writes at position 5. An item matching none
        // of the three labels leaves the field unchanged.
        String seleccionado = (String)cmbTipoDemo.getSelectedItem();
        if(seleccionado.equals("Demo")){
             txtTipoDemo.setText(Sistema.SistemaTipo.getSistemaTipoDemo().toString());

        }else if(seleccionado.equals("Licenciamiento Limitado")){
        	txtTipoDemo.setText(Sistema.SistemaTipo.getSistemaTipoLimitado().toString());

        }else if(seleccionado.equals("Full Licenciamiento")){
        	
        	txtTipoDemo.setText(Sistema.SistemaTipo.getSistemaTipoFull().toString());

        }
    }
    /*
     *cmbChequearLicencia
     */
    private void cmbChequearLicenciaActionPerformed(java.awt.event.ActionEvent evt){
        // TRUE stores 1 in the hidden flag and re-enables the type combo. FALSE stores 0 and
        // forces a demo: the type combo goes back to its first item and is disabled, the Demo code
        // is stored and the serial becomes 00-00000-00000. The serial field stays editable
        // afterwards.
        String seleccionado = (String)cmbChequearLicencia.getSelectedItem();
        if(seleccionado.equals("TRUE")){
        	txtChequearLicencia.setText("1");
            cmbTipoDemo.setEnabled(true);
        }else if(seleccionado.equals("FALSE")){
            txtChequearLicencia.setText("0");
            cmbTipoDemo.setSelectedIndex(0);
            txtTipoDemo.setText(Sistema.SistemaTipo.getSistemaTipoDemo().toString());
            txtSerial.setText("00-00000-00000");
            cmbTipoDemo.setEnabled(false);
        }
    }
    
    /*
     * Inicializar valores con algunos por defecto
     * */
    private void btnInicializarActionPerformed(java.awt.event.ActionEvent evt){
    	// Starts from a cleared form, then disables Leer until the clear button runs again,
    	// mirroring Leer disabling this button.
    	this.btnLimpiarActionPerformed(evt);
        
    	btnLeer.setEnabled(false);

    	// Both addresses are fixed placeholders, so the digest input is always the same string and
    	// the machine code depends only on the algorithm drawn below.
    	String macAplicacion = "00-00-00-00";
    	String macServidorBd = "00-00-00-00";
    	// Math.random returns a value in [0, 1), so the cast yields 1 to 6. Example: 0.5 gives
    	// 0.5*6+1 = 4, which selects SHA256.
    	Integer tipoAlgoritmo = (int)(Math.random()*6 + 1);
        String codigoMaquina = null;
        //generando cogigo de la maquina con el algoritmo seleccionado
        if(tipoAlgoritmo==1){
            // Each branch passes the concatenated placeholders and one algorithm constant to
            // Password.getStringMessageDigest; only the constant differs.
            codigoMaquina = Password.getStringMessageDigest(macAplicacion + macServidorBd, Password.MD2);
        }else if(tipoAlgoritmo==2){
            codigoMaquina = Password.getStringMessageDigest(macAplicacion + macServidorBd, Password.MD5);
        }else if(tipoAlgoritmo==3){
            codigoMaquina = Password.getStringMessageDigest(macAplicacion + macServidorBd, Password.SHA1);
        }else if(tipoAlgoritmo==4){
            codigoMaquina = Password.getStringMessageDigest(macAplicacion + macServidorBd, Password.SHA256);
        }else if(tipoAlgoritmo==5){
            codigoMaquina = Password.getStringMessageDigest(macAplicacion + macServidorBd, Password.SHA384);
        }else if(tipoAlgoritmo==6){
            codigoMaquina = Password.getStringMessageDigest(macAplicacion + macServidorBd, Password.SHA512);
        }else{
        	codigoMaquina = Password.getStringMessageDigest(macAplicacion + macServidorBd, Password.SHA512);
        }
        // The digest is shown in the read-only machine-code field, and the record built below
        // reads it back from there.
        txtCodigoMaquina.setText(codigoMaquina);
        // This placeholder is non-empty, so it passes the install-date check in Generar Clave and
        // is written there unchanged.
        txtFechaInstalacion.setText("00/00/0000");
        txtNumeroUsuarios.setText("3");
        txtNumeroIndicadores.setText("10");
        txtDiasVencimiento.setText("60");
        txtSerial.setText("00-00000-00000");

        // Type code 2 is written straight to the hidden field. The combo selection a few lines
        // below can run its listener and replace it with the Demo code before the record reads it.
        txtTipoDemo.setText("2");
        txtTipoAlgoritmo.setText(tipoAlgoritmo.toString());
        // This license date triggers the current-date substitution only if the form is later
        // passed through Generar Clave; the record built below keeps the placeholder.
        txtFechaLicencia.setText("00/00/0000");
        cmbTipoDemo.setSelectedIndex(0);
        txtChequearLicencia.setText("1");
        cmbChequearLicencia.setSelectedIndex(0);
        txtCompania.setText("");
        chkFileCheck.setSelected(false);
        
        // Builds the same positions as Generar Clave from the defaults. For example, with
        // algorithm 4 the record reads
        // digest,00/00/0000,3,10,60,type,4,00/00/0000,1,0,00-00000-00000,,UA-00000000-0,0.
        String separador = ",";
        String clave = txtCodigoMaquina.getText() + separador;
        clave += "00/00/0000" + separador;
        clave += txtNumeroUsuarios.getText() + separador;
        clave += txtNumeroIndicadores.getText() + separador;
        clave += txtDiasVencimiento.getText() + separador;

        clave += txtTipoDemo.getText() + separador;
        clave += txtTipoAlgoritmo.getText() + separador;
        // Same 14-field layout as btnActualizarActionPerformed, with "UA-00000000-0" in the slot
        // that key leaves empty (index 12).
        clave += txtFechaLicencia.getText() + separador;
        clave += txtChequearLicencia.getText() + separador;
        clave += "0" + separador;
        clave += txtSerial.getText() + separador;
        clave += txtCompania.getText() + separador;
        clave += "UA-00000000-0" + separador;
        clave += (chkFileCheck.isSelected() ? "1" : "0");
        
        // The encrypted record goes to txtClave, the field the > button decrypts, not to
        // txtClaveFinal, so Salvar still refuses until Generar Clave has run.
        txtClave.setText(Password.encriptPassWord(clave));
    }
    

}
