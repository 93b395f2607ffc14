/*
 * Starts the real client on a temporary copy of every plain file in ../db and checks that the Main
 * menu lists Flowers and then Zones. Clicking each item must open an internal frame whose module
 * is wired to this client, its menu bar, a help manager and one shared HSQLDB manager, with that
 * module's toolbar shown at the top of the content pane. At the end it counts the visible windows
 * owned by the client whose class is exactly Window and expects three.
 */
package com.rensalor.fm.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Iterator;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.Test;

import com.quaterio.client.modules.ClientModule;
import com.quaterio.db.DBManager;
import com.quaterio.db.Database;
import com.quaterio.db.dbmanagers.HSQLDBManager;

public class FMClientStartTest
{
	@Test
	public void startCreatesBothModulesThroughServiceLoaderAndBuildsTheMainMenuInTheirOrder() throws Exception
	{
		final Path db = Files.createTempDirectory( "fm" );
		for( Iterator it = Files.list( new File( "../db" ).toPath() ).iterator(); it.hasNext(); )
		{
			Path file = (Path)it.next();
			// Subdirectories, the image folder among them, are skipped because Files.copy would
			// copy only the directory entry and not its contents.
			if( !Files.isDirectory( file ) )
				Files.copy( file, db.resolve( file.getFileName() ) );
		}
		FMClient client = new FMClient( new String[ 0 ] )
		{
			public Database getDatabase()
			{
				return new Database( "org.hsqldb.jdbcDriver", "jdbc:hsqldb:" + db.resolve( "fm" ), "sa", "" );
			}
		};
		client.startClient();

		JMenuBar menuBar = client.getJMenuBar();
		JMenu main = null;
		for( int i = 0; i < menuBar.getMenuCount(); i++ )
		{
			if( menuBar.getMenu( i ).getText().equals( "Main" ) )
				main = menuBar.getMenu( i );
		}
		assertEquals( 2, main.getItemCount() );
		assertEquals( "Flowers", main.getItem( 0 ).getText() );
		assertEquals( "Zones", main.getItem( 1 ).getText() );

		BorderLayout layout = (BorderLayout)client.getContentPane().getLayout();
		JDesktopPane desktop = (JDesktopPane)layout.getLayoutComponent( BorderLayout.CENTER );
		JPanel toolBarSlot = (JPanel)layout.getLayoutComponent( BorderLayout.NORTH );
		DBManager dbManager = null;
		for( int i = 0; i < 2; i++ )
		{
			final JMenuItem item = main.getItem( i );
			// The click runs on the event thread and finishes before the selected frame is read
			// from the desktop.
			SwingUtilities.invokeAndWait( new Runnable() { public void run() { item.doClick(); } } );
			JInternalFrame frame = desktop.getSelectedFrame();
			ClientModule module = (ClientModule)frame.getContentPane().getComponent( 0 );
			assertEquals( main.getItem( i ).getText(), module.getModuleTitle() );
			assertSame( client, module.getBaseFrame() );
			assertSame( menuBar, module.getMainMenuBar() );
			assertNotNull( module.getHelpManager() );
			assertEquals( HSQLDBManager.class, module.getDbManager().getClass() );
			// The first module's manager is kept so that the second module must share the very
			// same instance.
			if( dbManager != null )
				assertSame( dbManager, module.getDbManager() );
			dbManager = module.getDbManager();
			Component shown = toolBarSlot.getComponent( 0 );
			assertSame( module.getToolBar(), shown );
		}
		// Two empty rounds on the event thread let events queued by the clicks run before the
		// windows are counted.
		for( int i = 0; i < 2; i++ )
			SwingUtilities.invokeAndWait( new Runnable() { public void run() {} } );
		int bubbleTips = 0;
		Window[] owned = client.getOwnedWindows();
		// Only windows whose class is exactly Window count; subclasses such as dialogs and frames
		// are excluded.
		for( int i = 0; i < owned.length; i++ )
			if( owned[ i ].getClass() == Window.class && owned[ i ].isVisible() )
				bubbleTips++;
		assertEquals( 3, bubbleTips );
		client.dispose();
		dbManager.close();
	}
}
