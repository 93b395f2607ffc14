/*
 * Opens DBDetailsDialog on a database held by DBTools, then from a window listener edits every
 * text field and presses Cancel or OK. Afterwards it checks the database's fields and DBTools's
 * list. show returns once the button press has closed the dialog, so edit hands back a dialog
 * whose result can be read.
 */
package com.quaterio.db.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;

import javax.swing.AbstractButton;
import javax.swing.text.JTextComponent;

import org.junit.Test;

import com.quaterio.db.DBTools;
import com.quaterio.db.Database;

public class DBDetailsDialogTest
{
	@Test
	public void cancelLeavesTheDatabaseUnchanged()
	{
		DBTools tools = new DBTools();
		Database db = new Database( "org.hsqldb.jdbcDriver", "jdbc:hsqldb:mem:a", "sa", "" );
		db.setAlias( "a" );
		tools.updateDatabase( db );

		DBDetailsDialog dialog = edit( tools, db, "Cancel" );

		assertFalse( dialog.getSuccess() );
		// Cancel leaves all five fields as they were and the same object first in the list.
		assertEquals( "a|org.hsqldb.jdbcDriver|jdbc:hsqldb:mem:a|sa|", text( db ) );
		assertEquals( db, tools.getDatabases().get( 0 ) );
	}

	@Test
	public void okWritesEveryFieldAndKeepsAStoredDatabaseUnderItsNewAlias()
	{
		DBTools tools = new DBTools();
		// A null password shows as an empty field, so after editing it reads "-x".
		Database db = new Database( "org.hsqldb.jdbcDriver", "jdbc:hsqldb:mem:a", "sa", null );
		db.setAlias( "a" );
		tools.updateDatabase( db );

		DBDetailsDialog dialog = edit( tools, db, "OK" );

		assertTrue( dialog.getSuccess() );
		// The alias moves from a to a-x, and removing the same object still empties the list, so
		// the stored entry follows its new alias.
		assertEquals( "a-x|org.hsqldb.jdbcDriver-x|jdbc:hsqldb:mem:a-x|sa-x|-x", text( db ) );
		tools.removeDatabase( db );
		assertTrue( tools.getDatabases().isEmpty() );
	}

	/**
	 * Shows the dialog for db, appends "-x" to every field once it is open, then presses the
	 * button with the given text.
	 */
	private static DBDetailsDialog edit( DBTools tools, Database db, final String button )
	{
		final DBDetailsDialog dialog = new DBDetailsDialog( null, true, tools );
		dialog.setDb( db );
		// The edits run in windowOpened, once the dialog is on screen, because show does not
		// return until the dialog closes.
		dialog.addWindowListener( new WindowAdapter()
		{
			public void windowOpened( WindowEvent e )
			{
				ArrayList all = new ArrayList();
				collect( dialog.getContentPane(), all );
				for( int i = 0; i < all.size(); i++ )
				{
					if( all.get( i ) instanceof JTextComponent )
					{
						JTextComponent field = (JTextComponent)all.get( i );
						field.setText( field.getText() + "-x" );
					}
				}
				// Buttons are scanned only after every field has been edited, so the press sees
				// all changes; every button with that text gets clicked.
				for( int i = 0; i < all.size(); i++ )
				{
					if( all.get( i ) instanceof AbstractButton && button.equals( ( (AbstractButton)all.get( i ) ).getText() ) )
					{
						( (AbstractButton)all.get( i ) ).doClick();
					}
				}
			}
		} );
		dialog.show();
		return dialog;
	}

	/**
	 * Adds every descendant in depth-first order, each parent before its children.
	 */
	private static void collect( Container parent, ArrayList all )
	{
		Component[] children = parent.getComponents();
		for( int i = 0; i < children.length; i++ )
		{
			all.add( children[i] );
			if( children[i] instanceof Container )
			{
				collect( (Container)children[i], all );
			}
		}
	}

	private static String text( Database db )
	{
		return db.getAlias() + "|" + db.getDriver() + "|" + db.getUrl() + "|" + db.getUsername() + "|" + db.getPassword();
	}
}
