/*
 * Builds one navigation entry: a gray panel with a 36x36 icon button above a white caption, which
 * runs a method chosen by name through reflection when the button fires. setExecuteMethod resolves
 * and stores the method, target and arguments, and each button action calls invokeTarget to invoke
 * them. Moving the mouse into or out of the button or the surrounding top panel adds or removes an
 * etched border on the button. preferredMenuLocation is only stored here; MenuPanel reads it to
 * order its items.
 */
package com.quaterio.components.navigationbar;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.Method;

import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

public class MenuItem
	extends JPanel
{
	/**
	 * Sort key read by MenuPanel.addMenuItem; lower values are placed earlier, and the default is
	 * 0.
	 */
	private int					preferredMenuLocation			= 0;
	
	/**
	 * These three are set together by setExecuteMethod and read by invokeTarget; method stays null
	 * until a name matches.
	 */
	private Method				method;
	private Object				target;
	private Object[]			arguments;
	
	private JPanel				topPanel;
	private JPanel				buttonPanel;
	private JButton				button;
	private JPanel				labelPanel;
	private JLabel				label;

	public static boolean		trace							= false;

	public MenuItem()
	{
		buildLayout();
	}

	private void buildLayout()
	{
		topPanel		= new JPanel();
		buttonPanel		= new JPanel();
		button			= new JButton();
		labelPanel		= new JPanel();
		label			= new JLabel();

		this.setLayout( new BorderLayout() );
		this.setBackground(Color.gray);
		topPanel.setLayout(new BoxLayout(topPanel, BoxLayout.Y_AXIS));
		topPanel.setBackground(Color.gray);
		// The listener sits on the whole top panel, so hovering over the caption area also shows
		// the button's border.
		topPanel.addMouseListener(new java.awt.event.MouseAdapter()
		{
			public void mouseClicked(MouseEvent e)
			{
				onItemClick(e);
			}

			public void mouseExited(MouseEvent e)
			{
				onItemExit(e);
			}

			public void mouseEntered(MouseEvent e)
			{
				onItemEnter(e);
			}
		});
		buttonPanel.setBackground(Color.gray);
		button.setBackground(Color.gray);
		// The button starts without a border; the hover handlers swap the etched border in and
		// out.
		button.setBorder(null);
		button.setPreferredSize(new Dimension(36, 36));
		button.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				onButtonAction(e);
			}
		});
		button.addMouseListener(new java.awt.event.MouseAdapter()
		{
			public void mouseExited(MouseEvent e)
			{
				removeButtonBorder(e);
			}

			public void mouseEntered(MouseEvent e)
			{
				addButtonBorder(e);
			}
		});
		buttonPanel.add(button);
		topPanel.add(buttonPanel);
		labelPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 0));
		labelPanel.setBackground(Color.gray);
		label.setFont(new Font("Dialog", Font.PLAIN, 12));
		label.setForeground(Color.white);
		// Placeholder caption until setText replaces it.
		label.setText("jLabel2");
		labelPanel.add(label);
		topPanel.add(labelPanel);
		this.add(topPanel, BorderLayout.NORTH);
	}

	private void removeButtonBorder(MouseEvent e)
	{
		button.setBorder(null);
	}

	private void addButtonBorder(MouseEvent e)
	{
		button.setBorder(new EtchedBorder());
	}

	private void onButtonAction(ActionEvent e)
	{
		invokeTarget();
	}

	private void onItemExit(MouseEvent e)
	{
		button.setBorder(null);
	}

	private void onItemEnter(MouseEvent e)
	{
		button.setBorder(new EtchedBorder());
	}

	private void onItemClick(MouseEvent e)
	{
	}

	private void onButtonActionNoop(ActionEvent e)
	{
	}

	public static void main(String[] args)
	{
	}

	public JButton getButton()
	{
		return button;
	}

	public void setIcon(Icon icon)
	{
		button.setIcon(icon);
	}

	public void setText(String text)
	{
		label.setText(text);
	}

	/**
	 * Matching is by name and parameter count only, never by parameter types, and a null args
	 * counts as zero parameters. For example, name "open" with a two-element args array matches
	 * open(String,int) but not open(String). If methodClass is null, the lookup throws inside the
	 * try, only the message is printed, and target becomes null.
	 */
	public void setExecuteMethod(String methodName, Object methodClass, Object[] args)
	{
		try
		{
			method	= null;
			Method[]	m	= methodClass.getClass().getMethods();
			// The last public method whose name matches and that takes as many parameters as args
			// holds is used
			for ( int i = 0; i < m.length; i++ )
			{
				// Case is ignored, so overloads of one arity and names differing only in case compete.
				// getMethods returns them in no particular order.
				if ( m[ i ].getName().equalsIgnoreCase( methodName ) && m[ i ].getParameterTypes().length == ( args == null ? 0 : args.length ) )
				{
					method	= m[ i ];
				}
			}
		}
		catch ( Exception ex )
		{
			System.out.println(ex.getMessage());
		}

		// target and arguments are replaced even when no method matched. method is then null.
		target		= methodClass;
		arguments	= args;
	}

	/**
	 * Runs from the button's action listener on the Swing event thread; exceptions thrown by the
	 * invoked method arrive wrapped in an InvocationTargetException and are only printed.
	 */
	private void invokeTarget()
	{
		try
		{
			// If no method matched, method is null and the resulting exception is only
			// printed.
			method.invoke(target, arguments);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	public int getPreferredMenuLocation()
	{
		return preferredMenuLocation;
	}

	public void setPreferredMenuLocation(int preferredMenuLocation)
	{
		this.preferredMenuLocation = preferredMenuLocation;
	}
}
