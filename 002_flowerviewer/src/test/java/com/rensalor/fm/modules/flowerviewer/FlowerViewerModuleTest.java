/*
 * Drives the Flowers module through its real Swing screens from start to finish. Each test starts
 * a client on a temporary copy of the shipped HSQLDB files, opens the module from the menu,
 * presses buttons and fills wizard steps and filter fields, then checks both the widgets and the
 * database rows. Helpers walk the container tree to find components (find, input, next) and read
 * private fields by reflection (field). They also keep pace with the event thread: open presses a
 * button later on the event queue and polls until a new modal window shows, and closed polls until
 * that press has returned. Tests must call open, act on the window, then call closed, because a
 * modal window keeps its button's doClick from returning until it is dismissed.
 */
package com.rensalor.fm.modules.flowerviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quaterio.components.JDBTable;
import com.quaterio.components.JLookupComboBox;
import com.quaterio.components.JTable2;
import com.quaterio.components.wizard.WizardDialog;
import com.quaterio.db.DBManager;
import com.quaterio.db.Database;
import com.rensalor.fm.client.FMClient;
import com.rensalor.fm.modules.flowerviewer.dialogs.FlowerSearchFilterDialog;
import com.rensalor.fm.modules.flowerviewer.panels.SelectImagesPanel;
import com.rensalor.fm.modules.flowerviewer.wizards.newflower.IdentificationStep;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The Flowers module as an admin (licence type 4) sees it, started by the client's post-licence
 * start-up on a copy of the shipped database.
 */
public class FlowerViewerModuleTest
{
	/**
	 * Each test gets its own database copy, so a delete or an added constraint in one test never
	 * reaches the next.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private FMClient client;
	private FlowerViewerModule module;
	private DBManager db;

	@Before
	public void openFlowersOnCopyOfShippedDatabase() throws Exception
	{
		// Only these two files are copied; the jdbc url names "fm" in the temporary folder, so
		// HSQLDB reads and writes this copy and the files in ../db stay as shipped.
		for( String name : new String[] { "fm.properties", "fm.script" } )
			Files.copy( new File( "../db", name ).toPath(), new File( folder.getRoot(), name ).toPath() );
		final String url = "jdbc:hsqldb:" + new File( folder.getRoot(), "fm" ).getPath();
		// what the licence step sets for an admin licence
		System.setProperty( "clntlt", "4" );
		// Overriding getDatabase points the client's start-up at the temporary copy.
		client = new FMClient( new String[ 0 ] )
		{
			public Database getDatabase()
			{
				return new Database( "org.hsqldb.jdbcDriver", url, "sa", "" );
			}
		};
		client.startClient();
		// Every item labelled Flowers in any menu of the bar is clicked, which opens the module
		// inside the client.
		for( int m = 0; m < client.getJMenuBar().getMenuCount(); m++ )
		{
			JMenu menu = client.getJMenuBar().getMenu( m );
			for( int i = 0; i < menu.getItemCount(); i++ )
				if( menu.getItem( i ) != null && "Flowers".equals( menu.getItem( i ).getText() ) )
					menu.getItem( i ).doClick();
		}
		// The first FlowerViewerModule anywhere in the client's component tree is taken, and its
		// DBManager is reused for the direct SQL checks and the shutdown.
		module = (FlowerViewerModule)find( client, FlowerViewerModule.class, null );
		db = module.getDbManager();
	}

	@After
	public void shutdown() throws Exception
	{
		client.dispose();
		// SHUTDOWN closes the HSQLDB database so its files are released before the temporary
		// folder is removed.
		db.update( "SHUTDOWN" );
	}

	@Test
	public void newFlowerWithRelationsAndPictureIsSavedAndFoundByTheFilter() throws Exception
	{
		// New while a flower is shown leaves that one as it is
		view( "Garden Cosmos" );
		WizardDialog wizard = (WizardDialog)open( (AbstractButton)field( "newButton" ), WizardDialog.class );
		( (JTextArea)find( (Container)find( wizard, IdentificationStep.class, null ), JTextArea.class, null ) ).setText( "Blanket Flower" );
		// One Next from the identification step reaches the images step, whose toolbar's first
		// button opens the file chooser.
		next( wizard );
		// Images: the picture is chosen from the image folder
		JFileChooser chooser = (JFileChooser)find( open( toolButton( wizard, 0 ), Window.class ), JFileChooser.class, null );
		chooser.setSelectedFile( new File( "../db/images/lavender.jpg" ) );
		SwingUtilities.invokeAndWait( () -> chooser.approveSelection() );
		next( wizard );
		// Two more Nexts reach the fourth step, whose table holds the plant types.
		next( wizard );
		// Plant Type: Annual, with notes
		JTable2 types = (JTable2)find( wizard, JTable2.class, null );
		// Column 0 is the Selected checkbox and column 2 the notes, the two columns the panel lets
		// the user edit; the query below expects row 0 to be plant type ID 1.
		types.setValueAt( Boolean.TRUE, 0, 0 );
		types.setValueAt( "Short-lived", 0, 2 );
		// The loop runs for i from 4 to 12, so it presses Next nine times and moves from step 4 to
		// step 13, the last one, where Finish appears.
		for( int i = 4; i < 13; i++ )
			next( wizard );
		click( wizard, "Finish" );
		closed();

		// This join returns a row only if the flower, its image row and its relation to plant type
		// 1 were all saved.
		ResultSet rs = query( "select Flower.ID, FlowerImage.filename, FlowerPlantTypeRel.notes from Flower, FlowerImage, FlowerPlantTypeRel"
				+ " where Flower.commonName = ? and FlowerImage.flowerID = Flower.ID and FlowerPlantTypeRel.flowerID = Flower.ID and FlowerPlantTypeRel.plantTypeID = ?", "Blanket Flower", 1 );
		assertTrue( rs.next() );
		assertEquals( "../db/images/lavender.jpg", rs.getString( 2 ) );
		assertEquals( "Short-lived", rs.getString( 3 ) );
		assertEquals( "Blanket Flower", ( (JLabel)field( "titleLabel" ) ).getText() );
		// Six means the five sample flowers (the count after Reset in the filter test) plus the
		// new one.
		assertEquals( 6, listed().size() );

		// Filtering on part of the common name together with plant type 1 must narrow the list to
		// the new flower alone.
		FlowerSearchFilterDialog filter = openFilter();
		( (JTextField)input( filter, "Common Name:" ) ).setText( "Blanket" );
		( (JLookupComboBox)input( filter, "Plant Type:" ) ).setSelectedID( 1 );
		click( filter, "Search" );
		closed();
		assertEquals( Arrays.asList( "Blanket Flower" ), listed() );
	}

	@Test
	public void pictureFromAnotherFolderIsPutInTheImageFolder() throws Exception
	{
		File picture = new File( folder.newFolder( "pics" ), "rose.jpg" );
		// The picture is placed in a folder outside the image folder, so choosing it has to copy
		// it.
		Files.copy( new File( "../db/images/lavender.jpg" ).toPath(), picture.toPath() );
		WizardDialog wizard = (WizardDialog)open( (AbstractButton)field( "newButton" ), WizardDialog.class );
		next( wizard );
		// a folder of the test stands for ../db/images, so the shipped one is not written
		File images = folder.newFolder( "images" );
		java.lang.reflect.Field imageRoot = SelectImagesPanel.class.getDeclaredField( "imageRoot" );
		imageRoot.setAccessible( true );
		// The trailing slash matters because the stored name is this root followed directly by the
		// file's name.
		imageRoot.set( find( wizard, SelectImagesPanel.class, null ), images.getPath() + "/" );
		JFileChooser chooser = (JFileChooser)find( open( toolButton( wizard, 0 ), Window.class ), JFileChooser.class, null );
		SwingUtilities.invokeAndWait( () -> {
			chooser.setSelectedFile( picture );
			chooser.approveSelection();
		} );
		// The check runs after Cancel, so the copy must happen when the file is chosen, not when
		// the wizard finishes.
		click( wizard, "Cancel" );
		closed();
		// the stored name is the image folder and the file's name, so the picture must be there
		File stored = new File( images, "rose.jpg" );
		assertTrue( stored.isFile() );
		assertTrue( Arrays.equals( Files.readAllBytes( picture.toPath() ), Files.readAllBytes( stored.toPath() ) ) );
	}

	@Test
	public void eachWizardStepShowsItsOwnTitleAndInstructions() throws Exception
	{
		WizardDialog wizard = (WizardDialog)open( (AbstractButton)field( "newButton" ), WizardDialog.class );
		java.lang.reflect.Field title = WizardDialog.class.getDeclaredField( "titleLabel" );
		java.lang.reflect.Field instructions = WizardDialog.class.getDeclaredField( "instructionsLabel" );
		title.setAccessible( true );
		instructions.setAccessible( true );
		java.util.Set shown = new java.util.HashSet();
		// Titles are read on all 13 steps, but Next is pressed only 12 times, since step 13 is the
		// last one.
		for( int i = 1; i <= 13; i++ )
		{
			shown.add( ( (JLabel)title.get( wizard ) ).getText() + " / " + ( (JLabel)instructions.get( wizard ) ).getText() );
			if( i < 13 )
				next( wizard );
		}
		click( wizard, "Cancel" );
		closed();
		// A set size of 13 means no two steps share the same title and instructions pair.
		assertEquals( 13, shown.size() );
	}

	@Test
	public void failedSaveIsShownToTheUser() throws Exception
	{
		// this copy of the database takes each common name once, so a second Garden Cosmos is refused
		db.update( "ALTER TABLE Flower ADD CONSTRAINT uniqueCommonName UNIQUE (commonName)" );
		WizardDialog wizard = (WizardDialog)open( (AbstractButton)field( "newButton" ), WizardDialog.class );
		( (JTextArea)find( (Container)find( wizard, IdentificationStep.class, null ), JTextArea.class, null ) ).setText( "Garden Cosmos" );
		// Twelve Nexts reach step 13, where Finish is shown.
		for( int i = 1; i < 13; i++ )
			next( wizard );
		// Finish goes through open rather than click because the error message is modal, and
		// click's invokeAndWait would block until it was dismissed.
		JOptionPane error = (JOptionPane)find( open( (AbstractButton)find( wizard, AbstractButton.class, "Finish" ), Window.class ), JOptionPane.class, null );
		assertEquals( JOptionPane.ERROR_MESSAGE, error.getMessageType() );
		// Setting the option pane's value closes its dialog just as pressing OK would, so the
		// Finish press can return and closed can succeed.
		SwingUtilities.invokeAndWait( () -> error.setValue( new Integer( JOptionPane.OK_OPTION ) ) );
		closed();
	}

	@Test
	public void editCancelledLeavesTheFlowerUnchanged() throws Exception
	{
		view( "Garden Cosmos" );
		WizardDialog wizard = (WizardDialog)open( (AbstractButton)field( "editButton" ), WizardDialog.class );
		( (JTextArea)find( (Container)find( wizard, IdentificationStep.class, null ), JTextArea.class, null ) ).setText( "Changed" );
		next( wizard );
		click( wizard, "Cancel" );
		closed();

		// Garden Cosmos has ID 2 in the shipped data, as the delete test also relies on; the row
		// must still hold the old name.
		ResultSet rs = query( "select commonName from Flower where ID = ?", 2 );
		rs.next();
		assertEquals( "Garden Cosmos", rs.getString( 1 ) );
		assertEquals( "Garden Cosmos", ( (JLabel)field( "titleLabel" ) ).getText() );
	}

	@Test
	public void deleteRemovesTheFlowerAndItsRelations() throws Exception
	{
		view( "Garden Cosmos" );
		JOptionPane confirm = (JOptionPane)find( open( (AbstractButton)field( "deleteButton" ), Window.class ), JOptionPane.class, null );
		SwingUtilities.invokeAndWait( () -> confirm.setValue( new Integer( JOptionPane.YES_OPTION ) ) );
		closed();
		assertEquals( Arrays.asList( "English Lavender", "Plantain Lily", "Purple Coneflower", "Sweet Alyssum" ), listed() );

		// Each entry completes "select count(*) from … = ?", so one loop checks the flower row and
		// every relation table; the entry also serves as the failure message.
		String[] tables = { "Flower where ID", "FlowerImage where flowerID", "FlowerGardenRel where flowerID", "FlowerUseRel where flowerID",
				"FlowerSunReqRel where flowerID", "FlowerBloomTimeRel where flowerID", "FlowerPlantTypeRel where flowerID",
				"FlowerSoilTypeRel where flowerID", "FlowerPropagationRel where flowerID" };
		for( int i = 0; i < tables.length; i++ )
		{
			ResultSet rs = query( "select count(*) from " + tables[ i ] + " = ?", 2 );
			rs.next();
			assertEquals( tables[ i ], 0, rs.getInt( 1 ) );
		}
	}

	@Test
	public void filterCriteriaSelectTheRightSampleFlowers() throws Exception
	{
		FlowerSearchFilterDialog filter = openFilter();
		JComboBox heightMoreLess = (JComboBox)input( filter, "Height (in.):" );
		// The height text field is the component right after the more/less combo in the same
		// container.
		JTextField height = (JTextField)next( heightMoreLess );
		height.setText( "40" );
		click( filter, "Search" );
		closed();
		assertEquals( Arrays.asList( "Garden Cosmos", "Purple Coneflower" ), listed() );

		filter = openFilter();
		// The combo and field found on the first opening are set again here, so this search relies
		// on the reopened dialog holding the same components.
		heightMoreLess.setSelectedIndex( 1 );
		height.setText( "10" );
		click( filter, "Search" );
		closed();
		assertEquals( Arrays.asList( "Sweet Alyssum" ), listed() );

		filter = openFilter();
		click( filter, "Reset" );
		// Reset refreshes the list to all five flowers at once, before the dialog is closed.
		assertEquals( 5, listed().size() );
		JLookupComboBox zoneMin = (JLookupComboBox)input( filter, "Zone (min) above:" );
		zoneMin.setSelectedID( 8 );
		click( filter, "Search" );
		closed();
		assertEquals( Arrays.asList( "English Lavender" ), listed() );

		filter = openFilter();
		// The minimum zone is set back to 0 so that only the maximum-zone criterion narrows this
		// search.
		zoneMin.setSelectedID( 0 );
		( (JLookupComboBox)input( filter, "Zone (max) above:" ) ).setSelectedID( 20 );
		click( filter, "Search" );
		closed();
		assertEquals( Arrays.asList( "Purple Coneflower" ), listed() );

		filter = openFilter();
		click( filter, "Reset" );
		( (JLookupComboBox)input( filter, "Plant Type:" ) ).setSelectedID( 1 );
		click( filter, "Search" );
		closed();
		assertEquals( Arrays.asList( "Garden Cosmos", "Sweet Alyssum" ), listed() );
	}

	//--------------------------------------------------------------------------------------

	private ResultSet query( String sql, Object... values ) throws Exception
	{
		PreparedStatement statement = db.getConnection().prepareStatement( sql );
		// Each value is bound to the parameter at its position; JDBC counts parameters from 1.
		for( int i = 0; i < values.length; i++ )
			statement.setObject( i + 1, values[ i ] );
		return statement.executeQuery();
	}

	private Object field( String name ) throws Exception
	{
		java.lang.reflect.Field f = FlowerViewerModule.class.getDeclaredField( name );
		f.setAccessible( true );
		return f.get( module );
	}

	/** The common names in the flower list, sorted */
	private ArrayList listed() throws Exception
	{
		// Column 0 holds the common name; sorting makes the comparisons independent of the table's
		// row order.
		JTable2 table = ( (JDBTable)field( "flowerTable" ) ).getTable();
		ArrayList names = new ArrayList();
		for( int i = 0; i < table.getRowCount(); i++ )
			names.add( table.getValueAt( i, 0 ) );
		Collections.sort( names );
		return names;
	}

	/** Selects a flower in the list and presses View */
	private void view( String name ) throws Exception
	{
		JTable2 table = ( (JDBTable)field( "flowerTable" ) ).getTable();
		int row = 0;
		// If the name is not listed, the scan runs past the last row and getValueAt fails.
		while( !name.equals( table.getValueAt( row, 0 ) ) )
			row++;
		// The copy is needed because row changes in the loop and so cannot be captured by the
		// lambda.
		int selected = row;
		SwingUtilities.invokeAndWait( () -> table.setRowSelectionInterval( selected, selected ) );
		click( module, "View" );
	}

	private FlowerSearchFilterDialog openFilter() throws Exception
	{
		return (FlowerSearchFilterDialog)open( (AbstractButton)field( "filterButton" ), FlowerSearchFilterDialog.class );
	}

	/** The component after the label with this text */
	private static Component input( Container c, String label )
	{
		// Relies on the layout adding each input directly after its label in the same container.
		return next( find( c, JLabel.class, label ) );
	}

	private static Component next( Component c )
	{
		Container parent = c.getParent();
		// Returns the sibling at the next index; calling it on the last child throws.
		return parent.getComponent( Arrays.asList( parent.getComponents() ).indexOf( c ) + 1 );
	}

	private static AbstractButton toolButton( Container c, int i )
	{
		// Returns the child at index i of the first toolbar found inside c.
		return (AbstractButton)( (Container)find( c, javax.swing.JToolBar.class, null ) ).getComponent( i );
	}

	private static void next( WizardDialog wizard ) throws Exception
	{
		click( wizard, "Next >" );
	}

	private static void click( Container c, String text ) throws Exception
	{
		AbstractButton b = (AbstractButton)find( c, AbstractButton.class, text );
		// invokeAndWait returns only after the click's handlers have run, so this must not be used
		// for buttons that open modal windows.
		SwingUtilities.invokeAndWait( () -> b.doClick() );
	}

	// true until the button pressed by open has done all its work
	private static volatile boolean pressing;

	/** Waits until the window opened by the last open has closed and its button has done its work */
	private static void closed() throws Exception
	{
		waitFor( () -> !pressing );
	}

	/** Presses a button that opens a modal window and returns the window once it shows */
	private static Window open( AbstractButton b, Class type ) throws Exception
	{
		java.util.List before = new ArrayList();
		// Windows already showing are recorded so that only a window appearing after the press is
		// returned.
		Window[] windows = Window.getWindows();
		for( int i = 0; i < windows.length; i++ )
			if( windows[ i ].isShowing() )
				before.add( windows[ i ] );
		pressing = true;
		// The press runs later on the event thread so the test thread is not blocked by the modal
		// window, and pressing is cleared only after doClick returns, that is after the window has
		// closed and the button's work has ended.
		SwingUtilities.invokeLater( () -> {
			b.doClick();
			pressing = false;
		} );
		Window[] found = new Window[ 1 ];
		waitFor( () -> {
			Window[] now = Window.getWindows();
			for( int i = 0; i < now.length; i++ )
				if( now[ i ].isShowing() && !before.contains( now[ i ] ) && type.isInstance( now[ i ] ) )
					found[ 0 ] = now[ i ];
			return found[ 0 ] != null;
		} );
		return found[ 0 ];
	}

	interface Condition
	{
		boolean holds() throws Exception;
	}

	private static void waitFor( Condition condition ) throws Exception
	{
		// Polls up to 100 times at 100 ms, about 10 s, and then asserts, so a timeout fails the
		// test; the final empty invokeAndWait lets events already queued run before the test goes
		// on.
		for( int i = 0; i < 100 && !condition.holds(); i++ )
			Thread.sleep( 100 );
		assertTrue( condition.holds() );
		SwingUtilities.invokeAndWait( () -> {} );
	}

	/** The first component of this type (a label or button: with this text) inside c */
	private static Component find( Container c, Class type, String text )
	{
		// Searches depth first and checks each child before its descendants; when text is given, a
		// match of a type other than a label or button fails with a ClassCastException.
		for( int i = 0; i < c.getComponentCount(); i++ )
		{
			Component child = c.getComponent( i );
			if( type.isInstance( child ) && ( text == null || text.equals( child instanceof JLabel ? ( (JLabel)child ).getText() : ( (AbstractButton)child ).getText() ) ) )
				return child;
			Component found = child instanceof Container ? find( (Container)child, type, text ) : null;
			if( found != null )
				return found;
		}
		return null;
	}
}
