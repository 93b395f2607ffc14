/*
 * Runs the Zones module inside a plain frame on a temporary database copy, without the client
 * around it. The module is given its DBManager and base frame, added to the frame and shown before
 * activateModule is called. The test then picks a state in the state combo and reads back the area
 * combo and the frost-date labels, which are private fields read by reflection.
 */
package com.rensalor.fm.modules.zones;

import static org.junit.Assert.assertEquals;

import com.quaterio.components.JLookupComboBox;
import com.quaterio.db.DBManager;
import com.quaterio.db.Database;
import com.rensalor.fm.common.data.frostarea.AreaViewItem;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JLabel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ZonesModuleTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private DBManager db;
	private JFrame frame = new JFrame();
	private ZonesModule module = new ZonesModule();

	@Before
	public void openModuleOnCopyOfShippedDatabase() throws Exception
	{
		for( String name : new String[] { "fm.properties", "fm.script" } )
			Files.copy( new File( "../db", name ).toPath(), new File( folder.getRoot(), name ).toPath() );
		// The manager is built directly from the "hsqldb" key and a Database pointing at the copy
		// in the temporary folder.
		db = DBManager.getManager( "hsqldb", new Database( "org.hsqldb.jdbcDriver",
				"jdbc:hsqldb:" + new File( folder.getRoot(), "fm" ).getPath(), "sa", "" ) );
		module.setDbManager( db );
		module.setBaseFrame( frame );
		frame.getContentPane().add( module );
		frame.pack();
		frame.setVisible( true );
		// Activation comes last, once the module has its database and frame and is on screen.
		module.activateModule();
	}

	@After
	public void shutdown() throws Exception
	{
		frame.dispose();
		db.update( "SHUTDOWN" );
	}

	private Object field( String name ) throws Exception
	{
		java.lang.reflect.Field f = ZonesModule.class.getDeclaredField( name );
		f.setAccessible( true );
		return f.get( module );
	}

	/**
	 * Selecting a state refills the area combo; the names come back in combo order and unsorted,
	 * so the assertion also checks their order.
	 */
	private ArrayList areasOfState( int stateID ) throws Exception
	{
		((JLookupComboBox)field( "stateCombo" )).setSelectedID( stateID );
		JLookupComboBox areaCombo = (JLookupComboBox)field( "areaCombo" );
		ArrayList names = new ArrayList();
		for( int i = 0; i < areaCombo.getItemCount(); i++ )
			names.add( ((AreaViewItem)areaCombo.getItemAt( i )).toString() );
		return names;
	}

	@Test
	public void stateFillsItsOwnAreasAndAreaShowsItsFrostDates() throws Exception
	{
		assertEquals( java.util.Arrays.asList( "Denver", "Grand Junction", "Colorado Springs" ), areasOfState( 7 ) );
		((JLookupComboBox)field( "areaCombo" )).setSelectedID( 2 );
		assertEquals( "Grand Junction", ((JLabel)field( "areaValue" )).getText() );
		assertEquals( "4/20", ((JLabel)field( "lastFrostValue" )).getText() );
		assertEquals( "10/16", ((JLabel)field( "firstFrostValue" )).getText() );
		// State 1 has no areas here, so the combo must end up empty rather than keep the previous
		// state's areas.
		assertEquals( new ArrayList(), areasOfState( 1 ) );
	}
}
