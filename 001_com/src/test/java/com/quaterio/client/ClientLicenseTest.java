/*
 * Runs FMClient's license check while a helper thread answers the dialogs it shows, then checks
 * that a declined or cancelled check fails and that refused keys leave nothing stored. answer
 * starts the thread and returns a list that fills with each answered pane's message. waitForPane
 * finds the next unanswered pane owned by the client window, and the answer is set on the event
 * dispatch thread.
 */
package com.quaterio.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

import com.quaterio.util.ClientProperties;
import com.rensalor.fm.client.FMClient;

public class ClientLicenseTest
{
	/**
	 * The refusal text, expected once per bad key.
	 */
	private static final String REFUSED = "The license key is missing, invalid or expired.";

	@Test
	public void refusesMissingMalformedAndUnissuedKeysAndStopsOnDeclineOrCancel() throws Exception
	{
		FMClient client = new FMClient( new String[ 0 ] );
		// A key of the certificate's exact length, made of one character from its set.
		char[] wellFormed = new char[ client.getLicenseCertificate().getKeyLength() ];
		Arrays.fill( wellFormed, client.getLicenseCertificate().getCharacterSet()[ 5 ] );

		// Declining ends the check with false.
		List messages = answer( client, new String[] { "Decline" } );
		assertFalse( client.checkLicense() );

		// no saved key; then an empty key, keys of the wrong length and outside the character set,
		// one not issued to the user, and Cancel
		messages = answer( client, new String[] { "Accept", "gardener", "", "OK", "gardener", "XEN7", "OK",
				"gardener", new String( wellFormed ).toLowerCase(), "OK", "gardener", new String( wellFormed ), "OK", null } );
		assertFalse( client.checkLicense() );
		// One refusal for each of the four bad keys.
		assertEquals( 4, Collections.frequency( messages, REFUSED ) );
		// A refused key must leave no system property, no saved key and no menu bar.
		assertNull( System.getProperty( "clntlt" ) );
		assertNull( ClientProperties.getProperty( Client.P_LICENSE_KEY ) );
		assertNull( client.getJMenuBar() );
		client.dispose();
	}

	/**
	 * Answers the next option panes over the owner in turn from another thread: an option or input
	 * text, or null for Cancel.
	 * @return the messages of the panes answered
	 */
	private static List answer( final Window owner, final String[] replies )
	{
		// Synchronized because the event dispatch thread adds to it while the test thread may read
		// it.
		final List messages = Collections.synchronizedList( new ArrayList() );
		new Thread()
		{
			public void run()
			{
				for( int i = 0; i < replies.length; i++ )
				{
					final JOptionPane pane = waitForPane( owner );
					final String reply = replies[ i ];
					try
					{
						// invokeAndWait changes the pane on the event dispatch thread and returns
						// only once it is answered, before the next pane is awaited.
						SwingUtilities.invokeAndWait( new Runnable()
						{
							public void run()
							{
								messages.add( String.valueOf( pane.getMessage() ) );
								// A null reply cancels the pane.
								if( reply == null )
									pane.setValue( new Integer( JOptionPane.CANCEL_OPTION ) );
								else if( pane.getWantsInput() )
								{
									// The input goes in before the OK value that closes the pane.
									pane.setInputValue( reply );
									pane.setValue( new Integer( JOptionPane.OK_OPTION ) );
								}
								else
									pane.setValue( pane.getOptions() == null ? (Object)new Integer( JOptionPane.OK_OPTION ) : reply );
							}
						} );
					}
					catch( Exception e )
					{
						e.printStackTrace();
					}
				}
			}
		}.start();
		return messages;
	}

	private static JOptionPane waitForPane( Window owner )
	{
		while( true )
		{
			Window[] windows = Window.getWindows();
			for( int i = 0; i < windows.length; i++ )
			{
				// Only a showing dialog owned by the client window counts.
				if( windows[ i ] instanceof JDialog && windows[ i ].getOwner() == owner && windows[ i ].isShowing() )
				{
					Object content = ( (JDialog)windows[ i ] ).getContentPane().getComponent( 0 );
					// A pane that already has a value is skipped, so one answered but not yet
					// closed is not answered twice.
					if( content instanceof JOptionPane && ( (JOptionPane)content ).getValue() == JOptionPane.UNINITIALIZED_VALUE )
						return (JOptionPane)content;
				}
			}
			try
			{
				// Polls every 50 ms until such a pane appears.
				Thread.sleep( 50 );
			}
			catch( InterruptedException e )
			{
			}
		}
	}
}
