/*
 * Stacks MenuPanels like an accordion: menus before the selected one show only their header
 * buttons in the north strip, the selected menu fills the center, and the rest show their header
 * buttons in the south strip. addMenu keeps the list sorted by menu order and sets each menu's
 * position to its list index. setSelectedMenuID, which a header click reaches through MenuPanel,
 * rebuilds the three areas around that index. showSweepPanel puts a SweepPanel into the center and
 * starts a timer driven by the public listener field.
 */
package com.quaterio.components.navigationbar;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.Timer;
import javax.swing.UIManager;

public class NavigationBar
	extends JPanel
{
	public static final int		DEFAULT_FONT_SIZE		= 12;
	public static final String	DEFAULT_COLORING		= "default";
	
	/**
	 * The timer takes whatever listener this holds when showSweepPanel first creates it, so assign
	 * it before that call.
	 */
	public ActionListener		listener				= null;

	protected SweepPanel		sweepPanel				= null;
	protected Timer 			timer					= null;
	private 	ArrayList		menus;
	/**
	 * Index into menus of the menu chosen for the center; defaults to 0.
	 */
	private   int				selectedMenuID;
	/**
	 * Last selection handed to the sweep; showSweepPanel returns early while it equals
	 * selectedMenuID.
	 */
	private   int				displayedMenuID			= 0;
	
	/**
	 * Panel currently in centerPanel, removed before the next one is added.
	 */
	private   MenuPanel			activeMenu				= null;
	
	private JPanel	northPanel;
	private JPanel	centerPanel;
	private JPanel	southPanel;
	
	public NavigationBar()
	{
		super();

		sweepPanel		= new SweepPanel();
		
		menus			= new ArrayList();
		
		buildLayout();
	}

	private void buildLayout()
	{
		northPanel				= new JPanel();
		centerPanel				= new JPanel();
		southPanel				= new JPanel();

		this.setLayout( new BorderLayout() );
		northPanel.setLayout(new GridLayout(1, 1));
		this.add(northPanel, BorderLayout.NORTH);
		centerPanel.setLayout( new BorderLayout() );
		this.add( centerPanel, BorderLayout.CENTER );
		southPanel.setLayout( new GridLayout( 1, 1 ) );
		this.add(southPanel, BorderLayout.SOUTH);
	}

	public static void main(String[] args)
	{
	}

	/**
	 * Equal orders keep arrival order because the test is strictly greater. For example, with
	 * menus of order 1 and 5 at positions 0 and 1, adding order 3 inserts at index 1 and renumbers
	 * the former second menu to 2. Each call redisplays the bar with index 0 in the center.
	 */
	public void addMenu(MenuPanel newMenu, int menuOrder)
	{
		newMenu.setMenuOrder(menuOrder);
		menus.iterator();
		
		boolean	inserted	= false;
		
		if ( menus.size() == 0 )
		{
			newMenu.setPosition(menus.size());
			menus.add(newMenu);
		}
		else
		{
			for (int x = 0; x < menus.size(); x++)
			{
				MenuPanel	current		= (MenuPanel)menus.get(x);
				if (!inserted && current.getMenuOrder() > newMenu.getMenuOrder())
				{
					newMenu.setPosition(x);
					menus.add(x,newMenu);
					inserted	= true;
					// After the insert, the menu held in current sits at x+1; advancing x lets the
					// setPosition below give it that new index.
					x++;
				}

				// Menus behind the inserted one move down by one position
				if (inserted)
				{
					current.setPosition(x);
				}
				else if (x == menus.size())
				{
					newMenu.setPosition(x);
					menus.add(newMenu);
				}
			}
			if (!inserted)
			{
				newMenu.setPosition(menus.size());
				menus.add(newMenu);
			}
		}
		refreshMenuBars( 0 );
	}

	/**
	 * Looks the menu up by exact name and creates and inserts it only when absent, so menuOrder
	 * has no effect on an existing menu.
	 */
	public void addMenuItem(MenuItem menuItem, String menuName, int menuOrder)
	{
		MenuPanel	menuPanel	= getMenu(menuName);
		if (menuPanel == null)
		{
			menuPanel	= new MenuPanel(this);
			menuPanel.setMenuName(menuName);
			addMenu(menuPanel, menuOrder);
		}
		menuPanel.addMenuItem(menuItem);
	}

	/**
	 * Does nothing while the selection is already displayed. Otherwise it puts the sweep panel in
	 * this bar's center region, creates and starts a repeating 1 ms timer only on first use,
	 * resets the sweep's drawing point, and records the selection as displayed.
	 */
	private void showSweepPanel()
	{
		if (displayedMenuID == selectedMenuID)
		{
			return;
		}

		menus.get( 1 );
		MenuPanel	newMenu		= (MenuPanel)menus.get(selectedMenuID);
		
		remove( newMenu );
		add( sweepPanel, BorderLayout.CENTER);

		if (timer == null)
		{
			timer	= new Timer(1, listener);
			timer.start();
		}
		
		sweepPanel.resetPoints();
		displayedMenuID	= selectedMenuID;
	}
	
	/**
	 * Example with five menus and selectedID 2: menus 0 and 1 go to a two-row north strip, menu 2
	 * fills the center, and menus 3 and 4 go to a south strip of 5-2-1=2 rows. Every menu's button
	 * is re-added somewhere on each call, and adding moves a button out of its old parent, so no
	 * stale buttons stay in either strip.
	 */
	private void refreshMenuBars(int selectedID)
	{
		int		buttonCount	= selectedID;
		remove(sweepPanel);

		((GridLayout)northPanel.getLayout()).setRows(buttonCount);
		
		Iterator	iter		= menus.iterator();

		// Menus before the selected one show their buttons in the north panel
		for (int i = 0; i < buttonCount && iter.hasNext(); i++)
		{
			JButton		northButton	= ((MenuPanel)iter.next()).getMenuButton();
			northPanel.add(northButton);
		}

		// The selected menu is shown in the center panel
		if (iter.hasNext())
		{
			if (activeMenu != null)
			{
				centerPanel.remove(activeMenu);
			}
			activeMenu	= (MenuPanel) iter.next();
			activeMenu.resetButton();
			centerPanel.add(activeMenu,BorderLayout.CENTER);
			activeMenu.revalidate();
			activeMenu.repaint();
		}

		// The remaining menus show their buttons in the south panel
		((GridLayout)southPanel.getLayout()).setRows(menus.size() - buttonCount - 1);
		while (iter.hasNext())
		{
			MenuPanel	southMenu	= (MenuPanel)iter.next();
			JButton		southButton	= southMenu.getMenuButton();
			southPanel.add(southButton);
		}
		
		revalidate();
		repaint();
	}

	public int getSelectedMenuID()
	{
		return selectedMenuID;
	}

	/**
	 * MenuPanel passes its position here; the index is stored and the three areas are rebuilt
	 * around it.
	 */
	public void setSelectedMenuID(int selectMenuRowIndex)
	{
		selectedMenuID	= selectMenuRowIndex;
		refreshMenuBars( selectedMenuID );
	}

	/**
	 * Writes 12-point plain fonts into the application-wide UIManager defaults, which affects
	 * components created afterwards anywhere in the program. Most types get Dialog, text fields
	 * and tooltips get SansSerif, password fields get Monospaced, and text and editor panes get
	 * Serif.
	 */
	private void configureFonts()
	{
		Font dlog   = new Font("Dialog",     Font.PLAIN, 12);
		Font serif  = new Font("Serif",      Font.PLAIN, 12);
		Font sans   = new Font("SansSerif",  Font.PLAIN, 12);
		Font mono   = new Font("Monospaced", Font.PLAIN, 12);

		UIManager.getDefaults().put("Button.font",              dlog);
		UIManager.getDefaults().put("ToggleButton.font",        dlog);
		UIManager.getDefaults().put("RadioButton.font",         dlog);
		UIManager.getDefaults().put("CheckBox.font",            dlog);
		UIManager.getDefaults().put("ColorChooser.font",        dlog);
		UIManager.getDefaults().put("ComboBox.font",            dlog);
		UIManager.getDefaults().put("Label.font",               dlog);
		UIManager.getDefaults().put("List.font",                dlog);
		UIManager.getDefaults().put("MenuBar.font",             dlog);
		UIManager.getDefaults().put("MenuItem.font",            dlog);
		UIManager.getDefaults().put("RadioButtonMenuItem.font", dlog);
		UIManager.getDefaults().put("CheckBoxMenuItem.font",    dlog);
		UIManager.getDefaults().put("Menu.font",                dlog);
		UIManager.getDefaults().put("PopupMenu.font",           dlog);
		UIManager.getDefaults().put("OptionPane.font",          dlog);
		UIManager.getDefaults().put("Panel.font",               dlog);
		UIManager.getDefaults().put("ProgressBar.font",         dlog);
		UIManager.getDefaults().put("ScrollPane.font",          dlog);
		UIManager.getDefaults().put("Viewport.font",            dlog);
		UIManager.getDefaults().put("TabbedPane.font",          dlog);
		UIManager.getDefaults().put("Table.font",               dlog);
		UIManager.getDefaults().put("TableHeader.font",         dlog);
		UIManager.getDefaults().put("TextField.font",           sans);
		UIManager.getDefaults().put("PasswordField.font",       mono);
		UIManager.getDefaults().put("TextArea.font",            dlog);
		UIManager.getDefaults().put("TextPane.font",            serif);
		UIManager.getDefaults().put("EditorPane.font",          serif);
		UIManager.getDefaults().put("TitledBorder.font",        dlog);
		UIManager.getDefaults().put("ToolBar.font",             dlog);
		UIManager.getDefaults().put("ToolTip.font",             sans);
		UIManager.getDefaults().put("Tree.font",                dlog);
	}

	/**
	 * Linear, case-sensitive search that returns the first match or null. Every listed menu must
	 * have a name set, since equals is called on it.
	 */
	public MenuPanel getMenu(String menuName)
	{
		MenuPanel	panel		= null;
		boolean		found		= false;
		
		Iterator iterator	= menus.iterator();

		while (iterator.hasNext() && !found)
		{
			panel	= (MenuPanel)iterator.next();
			if (panel.getMenuName().equals(menuName))
			{
				found	= true;
			}
		}
		if (found)
		{
			return panel;
		}
		return null;
	}
}
