/*
 * Drives WizardDialog over the test controller's steps by clicking its buttons, checking step
 * numbers, the refusal of an invalid step, the step list after going back and the call to finish.
 * Step 1 must have Yes selected before Next is accepted, its combo box chooses between three and
 * four steps, and step 2's text field is filled before moving on. Helpers search the component
 * tree for a button by text or for the first component of a type.
 */
package com.quaterio.components.wizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.junit.Test;

import com.quaterio.components.wizard.test.Step3;
import com.quaterio.components.wizard.test.TestWizardController;

public class WizardDialogTest
{
	/**
	 * Set only by the overriding finish, so the test can see that Finish reached the controller.
	 */
	private boolean finished;

	@Test
	public void nextBackAndFinishDriveTheControllerAndAnInvalidStepIsRefused() throws Exception
	{
		TestWizardController controller = new TestWizardController()
		{
			public void finish()
			{
				finished = true;
			}
		};
		WizardDialog dialog = new WizardDialog( null, false, controller );

		// step 1 starts on "No": Next shows the reason and stays
		Thread next = new Thread( () -> button( dialog, "Next >" ).doClick() );
		next.start();
		JOptionPane message = waitForMessage();
		assertEquals( "Yes must be selected", message.getMessage() );
		// Setting the pane's value answers the message and lets the click return; join then waits
		// at most five seconds for it.
		message.setValue( new Integer( JOptionPane.OK_OPTION ) );
		next.join( 5000 );
		assertEquals( 1, controller.getCurrentStepNum() );

		button( controller.getStep( 1 ), "Yes" ).doClick();
		button( dialog, "Next >" ).doClick();
		assertEquals( 2, controller.getCurrentStepNum() );
		( (JTextField)find( controller.getStep( 2 ), JTextField.class, null ) ).setText( "5" );
		button( dialog, "Next >" ).doClick();
		assertTrue( controller.getCurrentStep() instanceof Step3 );
		// On the last step Next is disabled.
		assertFalse( button( dialog, "Next >" ).isEnabled() );

		button( dialog, "< Back" ).doClick();
		assertEquals( 2, controller.getCurrentStepNum() );
		// After going back, step 3 in the list is an IndeterminateStep until Next moves on again.
		assertTrue( controller.getStep( 3 ) instanceof IndeterminateStep );

		button( dialog, "Next >" ).doClick();
		button( dialog, "Finish" ).doClick();
		assertTrue( finished );
		assertEquals( 3, controller.getSteps().size() );
		// Finish disposes the dialog, so it is no longer displayable.
		assertFalse( dialog.isDisplayable() );
	}

	@Test
	public void withFourStepsGoingBackToStepTwoAndOnAgainListsStepThreeOnce()
	{
		TestWizardController controller = new TestWizardController();
		WizardDialog dialog = new WizardDialog( null, false, controller );

		button( controller.getStep( 1 ), "Yes" ).doClick();
		( (JComboBox)find( controller.getStep( 1 ), JComboBox.class, null ) ).setSelectedItem( "4 Steps" );
		button( dialog, "Next >" ).doClick();
		( (JTextField)find( controller.getStep( 2 ), JTextField.class, null ) ).setText( "5" );
		button( dialog, "Next >" ).doClick();   // step 4
		button( dialog, "Next >" ).doClick();   // step 3
		button( dialog, "< Back" ).doClick();
		button( dialog, "< Back" ).doClick();
		assertEquals( 2, controller.getCurrentStepNum() );
		button( dialog, "Next >" ).doClick();

		// Going back twice and on again must not add step 3 a second time: the list still holds
		// four steps, with Step3 last.
		assertEquals( 4, controller.getSteps().size() );
		assertTrue( controller.getStep( 4 ) instanceof Step3 );
		dialog.dispose();
	}

	private static JOptionPane waitForMessage() throws InterruptedException
	{
		// Looks for a showing window that holds an option pane, up to 100 times, 100 ms apart.
		for( int i = 0; i < 100; i++ )
		{
			Window[] windows = Window.getWindows();
			for( int w = 0; w < windows.length; w++ )
				if( windows[ w ].isShowing() && find( windows[ w ], JOptionPane.class, null ) != null )
					return (JOptionPane)find( windows[ w ], JOptionPane.class, null );
			Thread.sleep( 100 );
		}
		throw new AssertionError( "no message shown" );
	}

	private static AbstractButton button( Container c, String text )
	{
		return (AbstractButton)find( c, AbstractButton.class, text );
	}

	/** The first component of this type (a button: with this text) inside c */
	private static Component find( Container c, Class type, String text )
	{
		for( int i = 0; i < c.getComponentCount(); i++ )
		{
			Component child = c.getComponent( i );
			if( type.isInstance( child ) && ( text == null || text.equals( ( (AbstractButton)child ).getText() ) ) )
				return child;
			// Children that do not match are searched depth-first before the next sibling is
			// tried.
			Component found = child instanceof Container ? find( (Container)child, type, text ) : null;
			if( found != null )
				return found;
		}
		return null;
	}
}
