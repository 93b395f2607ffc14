/*
 * Runs the start-up on the first show only and keeps all state in one frame. The license pair is
 * kept in ClientProperties, and the DBManager is chosen from the database URL. Every ServiceLoader
 * module receives the same frame, DBManager, status bar, menu bar, help manager and repository
 * map. The modules are then sorted so that buildWindow can group them into menus. moduleFrames
 * maps each open module to its internal frame, and openModule, closeModule and exit all work
 * through that map.
 */
package com.quaterio.client;

import com.quaterio.client.dialogs.AboutDialog;
import com.quaterio.client.dialogs.SavingDataDialog;
import com.quaterio.client.modules.ClientModule;
import com.quaterio.components.SplashScreen2;
import com.quaterio.components.StatusBar;
import com.quaterio.db.DBManager;
import com.quaterio.db.Database;
import com.quaterio.help.HelpManager;
import com.quaterio.security.license.LicenseCertificate;
import com.quaterio.security.license.LicenseData;
import com.quaterio.security.license.LicenseManager;
import com.quaterio.util.ClientProperties;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ServiceLoader;

import javax.swing.JDesktopPane;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

/**
 * The application shell. Showing the client starts it: splash, license, database, help, the modules
 * found through ServiceLoader, then the window with one internal frame per opened module.
 */
public abstract class Client extends JFrame
{
	/**
	 * Key under which checkLicense stores the accepted user name in ClientProperties; the next
	 * start reads it back before prompting.
	 */
	public static final String P_LICENSE_USER = "licenseUser";
	/**
	 * Key for the accepted license key, stored beside the user name.
	 */
	public static final String P_LICENSE_KEY = "licenseKey";
	/**
	 * Class path of the help set that startClient adds to the HelpManager.
	 */
	public static final String HELP_SET = "com/quaterio/client/help/client.hs";

	private String[] args;
	/**
	 * Set by the first show so the start-up runs once; later calls only make the frame visible.
	 */
	private boolean started = false;
	private SplashScreen2 splash;
	private Database database;
	private DBManager dbManager;
	private HelpManager helpManager;
	/**
	 * The same map instance is passed to every module through setRepository.
	 */
	private Map repository = new HashMap();
	/**
	 * Holds every loaded module, sorted by menu group location and then by item location;
	 * buildWindow depends on that order.
	 */
	private ArrayList modules = new ArrayList();
	/**
	 * Module to open internal frame; a missing entry means the module is not open.
	 */
	private Map moduleFrames = new HashMap();
	private JMenuBar menuBar = new JMenuBar();
	private StatusBar statusBar = new StatusBar();
	/**
	 * Holds at most the toolbar of the last activated module frame.
	 */
	private JPanel toolBarPanel = new JPanel( new BorderLayout() );
	private JDesktopPane desktop = new JDesktopPane();

	public Client( String[] args )
	{
		super();
		this.args = args;
	}

	public abstract String getAboutName();
	public abstract Database getDatabase();
	public abstract String getTitle();
	public abstract boolean useLicense();
	public abstract boolean useTips();
	public abstract String getSplashImageClassPath();
	public abstract LicenseCertificate getLicenseCertificate();
	public abstract String getLicenseAgreement();
	public abstract boolean useLicenseAgreement();

	/**
	 * The splash shown while the client starts; none when there is no splash image.
	 */
	public SplashScreen2 getSplashScreen()
	{
		// No image path means no splash; setSplashText then does nothing.
		if( getSplashImageClassPath() == null )
			return null;
		return new SplashScreen2( this, getSplashImageClassPath(), true );
	}

	/**
	 * The first show runs the start-up; declining the agreement or cancelling the license exits.
	 */
	public void show()
	{
		if( started )
		{
			super.show();
			return;
		}
		started = true;
		splash = getSplashScreen();
		setSplashText( "Checking license..." );
		// Exits with status 0 when the agreement is declined or the license prompt is cancelled.
		if( useLicense() && !checkLicense() )
			System.exit( 0 );
		startClient();
	}

	/**
	 * Everything after the license step: database, help, modules and the window.
	 */
	public void startClient()
	{
		setSplashText( "Opening database..." );
		database = getDatabase();
		if( database != null )
		{
			String url = database.getUrl();
			try
			{
				// Takes the characters from index 5 up to the next colon, so the URL must start
				// with a five-character prefix such as "jdbc:". For example, "jdbc:hsqldb:mem:x"
				// yields "hsqldb". If getManager throws, dbManager stays null.
				dbManager = DBManager.getManager( url.substring( 5, url.indexOf( ':', 5 ) ), database );
			}
			catch( InstantiationException e )
			{
				e.printStackTrace();
			}
		}

		setSplashText( "Loading help..." );
		helpManager = new HelpManager( this );
		helpManager.addHelpSet( HELP_SET );

		setSplashText( "Loading modules..." );
		// Each module is wired before it is listed; dbManager may be null here when getDatabase
		// returned null or no manager was made.
		for( Iterator it = ServiceLoader.load( ClientModule.class ).iterator(); it.hasNext(); )
		{
			ClientModule module = (ClientModule)it.next();
			module.setBaseFrame( this );
			module.setDbManager( dbManager );
			module.setStatusBar( statusBar );
			module.setMainMenuBar( menuBar );
			module.setHelpManager( helpManager );
			module.setRepository( repository );
			modules.add( module );
		}
		// Orders by group location first and by item location only on a tie. For example, groups 2
		// and 5 give -3, so group 2 comes first.
		Collections.sort( modules, new Comparator()
		{
			public int compare( Object o1, Object o2 )
			{
				ClientModule m1 = (ClientModule)o1;
				ClientModule m2 = (ClientModule)o2;
				if( m1.getMenuGroupPreferredLocation() != m2.getMenuGroupPreferredLocation() )
					return m1.getMenuGroupPreferredLocation() - m2.getMenuGroupPreferredLocation();
				return m1.getMenuItemPreferredLocation() - m2.getMenuItemPreferredLocation();
			}
		} );

		// The menus and desktop must exist before any module frame is added to them.
		buildWindow();
		super.show();

		ArrayList startup = new ArrayList();
		for( int i = 0; i < modules.size(); i++ )
		{
			if( ( (ClientModule)modules.get( i ) ).showStartup() )
				startup.add( modules.get( i ) );
		}
		// Start-up modules open in ascending getShowStartupOrder, so the last one opened ends up
		// in front and selected.
		Collections.sort( startup, new Comparator()
		{
			public int compare( Object o1, Object o2 )
			{
				return ( (ClientModule)o1 ).getShowStartupOrder() - ( (ClientModule)o2 ).getShowStartupOrder();
			}
		} );
		for( int i = 0; i < startup.size(); i++ )
			openModule( (ClientModule)startup.get( i ) );

		// The splash stays up until the window and the start-up modules are shown.
		if( splash != null )
			splash.end();
	}

	/**
	 * Reads the saved key; when it is missing, invalid or expired, shows the agreement and asks for
	 * user name and key until a valid one is given.
	 * @return false when the agreement is declined or the input cancelled
	 */
	protected boolean checkLicense()
	{
		String user = ClientProperties.getProperty( P_LICENSE_USER );
		String key = ClientProperties.getProperty( P_LICENSE_KEY );
		LicenseData data = getLicenseData( user, key );
		// A stored pair that still validates skips the agreement and every prompt.
		if( data == null )
		{
			if( useLicenseAgreement() && !showLicenseAgreement() )
				return false;
			// Asks repeatedly until a pair validates; the user name field is prefilled with the
			// last name entered.
			while( data == null )
			{
				user = (String)JOptionPane.showInputDialog( this, "User name:", "License",
						JOptionPane.QUESTION_MESSAGE, null, null, user );
				if( user == null )
					return false;
				key = JOptionPane.showInputDialog( this, "License key:", "License", JOptionPane.QUESTION_MESSAGE );
				if( key == null )
					return false;
				data = getLicenseData( user, key );
				if( data == null )
					JOptionPane.showMessageDialog( this, "The license key is missing, invalid or expired.", "License",
							JOptionPane.ERROR_MESSAGE );
			}
			// Stored only after a valid pair is entered, so a cancelled prompt leaves the saved
			// values unchanged.
			ClientProperties.setProperty( P_LICENSE_USER, user );
			ClientProperties.setProperty( P_LICENSE_KEY, key );
		}
		// Publishes the license type and user count as strings in system properties.
		System.setProperty( "clntlt", String.valueOf( data.getLicenseType() ) );
		System.setProperty( "clntlnu", String.valueOf( data.getNumUsers() ) );
		return true;
	}

	/**
	 * @return the decoded license, or null when the key is missing, invalid, not the user's or expired
	 */
	private LicenseData getLicenseData( String user, String key )
	{
		LicenseCertificate certificate = getLicenseCertificate();
		LicenseManager manager = new LicenseManager( certificate );
		try
		{
			if( !manager.isUserIDValid( key, user ) )
				return null;
			LicenseData data = manager.decodeLicense( key );
			// Only the two expiring license types check a date; a null date or a date before now
			// counts as expired. Any other type is accepted without a date check.
			if( data.getLicenseType() == certificate.getExpireLicenseType()
					|| data.getLicenseType() == certificate.getExpireLiteLicenseType() )
			{
				if( data.getExpDate() == null || data.getExpDate().before( Calendar.getInstance() ) )
					return null;
			}
			return data;
		}
		catch( RuntimeException e )
		{
			// a character outside the certificate's set
			return null;
		}
	}

	/**
	 * @return true when the agreement is accepted
	 */
	private boolean showLicenseAgreement()
	{
		JEditorPane agreementPane = new JEditorPane();
		agreementPane.setEditable( false );
		try
		{
			// If the page fails to load, the stack trace is printed and the dialog still opens.
			agreementPane.setPage( getLicenseAgreement() );
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
		JScrollPane scroll = new JScrollPane( agreementPane );
		scroll.setPreferredSize( new Dimension( 500, 350 ) );
		Object[] options = { "Accept", "Decline" };
		// Decline is the default button; only index 0, Accept, returns true, so closing the dialog
		// (-1) counts as declining.
		return JOptionPane.showOptionDialog( this, scroll, "License Agreement", JOptionPane.DEFAULT_OPTION,
				JOptionPane.PLAIN_MESSAGE, null, options, options[ 1 ] ) == 0;
	}

	private void buildWindow()
	{
		setTitle( getTitle() );
		// Closing the window goes through exit(), where a module's save prompt can cancel the
		// close.
		setDefaultCloseOperation( DO_NOTHING_ON_CLOSE );
		addWindowListener( new WindowAdapter()
		{
			public void windowClosing( WindowEvent evt )
			{
				exit();
			}
		} );

		JMenu fileMenu = new JMenu( "File" );
		JMenuItem exitItem = new JMenuItem( "Exit" );
		exitItem.addActionListener( new ActionListener()
		{
			public void actionPerformed( ActionEvent evt )
			{
				exit();
			}
		} );
		fileMenu.add( exitItem );
		menuBar.add( fileMenu );

		JMenu setupMenu = new JMenu( ClientModule.MENU_NAME_SETUP );
		boolean setupAdded = false;
		JMenu groupMenu = null;
		for( int i = 0; i < modules.size(); i++ )
		{
			final ClientModule module = (ClientModule)modules.get( i );
			// Since modules are sorted, the Setup menu is inserted before the first group placed
			// after MENU_LOCATION_SETUP.
			if( !setupAdded && module.getMenuGroupPreferredLocation() > ClientModule.MENU_LOCATION_SETUP )
			{
				menuBar.add( setupMenu );
				setupAdded = true;
			}
			// A new group menu starts whenever the group name differs from the previous module's,
			// so modules share a menu only when they are adjacent in sort order.
			if( groupMenu == null || !groupMenu.getText().equals( module.getMenuGroup() ) )
			{
				groupMenu = new JMenu( module.getMenuGroup() );
				menuBar.add( groupMenu );
			}
			JMenuItem item = new JMenuItem( module.getModuleTitle(), module.getMenuIcon() );
			item.addActionListener( new ActionListener()
			{
				public void actionPerformed( ActionEvent evt )
				{
					openModule( module );
				}
			} );
			groupMenu.add( item );
			// Option entries are collected in the Setup menu, not in the module's own group.
			if( module.hasOptions() )
			{
				JMenuItem optionsItem = new JMenuItem( module.getModuleTitle() + " Options..." );
				optionsItem.addActionListener( new ActionListener()
				{
					public void actionPerformed( ActionEvent evt )
					{
						module.showOptions();
					}
				} );
				setupMenu.add( optionsItem );
			}
		}
		// When no group comes after Setup, it is appended last, still before Help.
		if( !setupAdded )
			menuBar.add( setupMenu );
		// Left disabled when no module has options.
		setupMenu.setEnabled( setupMenu.getItemCount() > 0 );

		JMenu helpMenu = new JMenu( "Help" );
		JMenuItem helpItem = new JMenuItem( "Online Help" );
		helpItem.addActionListener( new ActionListener()
		{
			public void actionPerformed( ActionEvent evt )
			{
				helpManager.showHelp();
			}
		} );
		helpMenu.add( helpItem );
		JMenuItem aboutItem = new JMenuItem( "About " + getAboutName() + "..." );
		aboutItem.addActionListener( new ActionListener()
		{
			public void actionPerformed( ActionEvent evt )
			{
				showAbout();
			}
		} );
		helpMenu.add( aboutItem );
		menuBar.add( helpMenu );
		setJMenuBar( menuBar );

		getContentPane().setLayout( new BorderLayout() );
		getContentPane().add( toolBarPanel, BorderLayout.NORTH );
		getContentPane().add( desktop, BorderLayout.CENTER );
		getContentPane().add( statusBar, BorderLayout.SOUTH );

		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		// Sized to the whole screen from its top-left corner.
		setBounds( 0, 0, screen.width, screen.height );
	}

	/**
	 * Opens the module in its own internal frame, or brings its open frame to the front.
	 */
	public void openModule( final ClientModule module )
	{
		JInternalFrame frame = (JInternalFrame)moduleFrames.get( module );
		boolean opening = frame == null;
		if( opening )
		{
			frame = new JInternalFrame( module.getModuleTitle(), module.resizeable, module.closable,
					module.maximizable, module.iconifiable );
			frame.setFrameIcon( module.getMenuIcon() );
			// Closing is routed to closeModule, which may refuse and keep the frame open.
			frame.setDefaultCloseOperation( JInternalFrame.DO_NOTHING_ON_CLOSE );
			frame.getContentPane().add( module, BorderLayout.CENTER );
			frame.setSize( module.getDimension() );
			frame.addInternalFrameListener( new InternalFrameAdapter()
			{
				public void internalFrameActivated( InternalFrameEvent evt )
				{
					// Each activation swaps in the active module's toolbar and tells the module it
					// is shown.
					toolBarPanel.removeAll();
					toolBarPanel.add( module.getToolBar(), BorderLayout.CENTER );
					toolBarPanel.revalidate();
					toolBarPanel.repaint();
					module.toolBarShown();
				}

				public void internalFrameClosing( InternalFrameEvent evt )
				{
					closeModule( module );
				}
			} );
			moduleFrames.put( module, frame );
			desktop.add( frame );
			frame.setVisible( true );
		}
		// An already open frame is only brought to the front and selected; a veto on selection is
		// ignored.
		frame.toFront();
		try
		{
			frame.setSelected( true );
		}
		catch( java.beans.PropertyVetoException e )
		{
		}
		// laid out with its toolbar first: a bubble tip shown on activation hides when its invoker moves
		if( opening )
		{
			// activateModule runs only when the frame is first created, not when an open frame is
			// fronted again.
			validate();
			module.activateModule();
		}
	}

	private void closeModule( ClientModule module )
	{
		// Cancel in the save prompt, or a false from deactivateModule, leaves the frame and its
		// map entry in place.
		if( module.checkForSave( module.getModuleTitle() ) == JOptionPane.CANCEL_OPTION )
			return;
		if( !module.deactivateModule() )
			return;
		// The toolbar is cleared; the next activated frame fills it again.
		toolBarPanel.removeAll();
		toolBarPanel.revalidate();
		toolBarPanel.repaint();
		// Dropping the entry makes the next openModule build a new frame. The module is taken out
		// of the old content pane so that it can be added to the new one.
		JInternalFrame frame = (JInternalFrame)moduleFrames.remove( module );
		frame.getContentPane().remove( module );
		frame.dispose();
	}

	private void showAbout()
	{
		ArrayList list = new ArrayList();
		for( int i = 0; i < modules.size(); i++ )
		{
			ClientModule module = (ClientModule)modules.get( i );
			// Pairs each module's title and version in sort order, whether or not the module is
			// open.
			list.add( new String[] { module.getModuleTitle(), module.getModuleVersion() } );
		}
		AboutDialog dialog = new AboutDialog( this, true );
		dialog.setTitle( "About " + getAboutName() );
		dialog.setModuleList( list );
		dialog.setSize( AboutDialog.SIZE_W, AboutDialog.SIZE_H );
		dialog.setLocationRelativeTo( this );
		dialog.show();
	}

	/**
	 * Asks each open module to save, saves the client properties and closes the database.
	 */
	public void exit()
	{
		// Iterates over a copy of the open modules; one Cancel aborts the exit before anything is
		// saved.
		for( Iterator it = new ArrayList( moduleFrames.keySet() ).iterator(); it.hasNext(); )
		{
			ClientModule module = (ClientModule)it.next();
			if( module.checkForSave( module.getModuleTitle() ) == JOptionPane.CANCEL_OPTION )
				return;
		}
		ClientProperties.saveProperties();
		// The modal dialog returns before System.exit runs.
		SavingDataDialog dialog = new SavingDataDialog( this, true, dbManager );
		dialog.setLocationRelativeTo( this );
		dialog.show();
		System.exit( 0 );
	}

	private void setSplashText( String text )
	{
		if( splash != null )
			splash.setText( text );
	}
}
