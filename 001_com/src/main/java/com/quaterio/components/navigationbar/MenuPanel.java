/*
 * One menu of the navigation bar: a header button naming the menu, and below it a scrolled
 * single-column grid of MenuItems kept sorted by preferred location. Clicking the header asks the
 * owning NavigationBar to select this menu by its position, which NavigationBar sets to the menu's
 * index in its list. NavigationBar may move the header button into its own north or south strip,
 * and resetButton puts it back on top before the panel is shown in the center.
 */
package com.quaterio.components.navigationbar;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class MenuPanel
	extends JPanel
{
	NavigationBar			navigationBar;
	/**
	 * MenuItems in display order, rebuilt into gridPanel by refreshItems.
	 */
	ArrayList				items;
	ButtonGroup				group;
	
	/**
	 * Index in the NavigationBar's menu list, assigned by NavigationBar.addMenu.
	 */
	private int				position;
	private String			menuName;
	private int				menuOrder;

	private JButton			menuButton;
	private JScrollPane		scrollPane;
	private JPanel			wrapperPanel;
	private JPanel			gridPanel;

	public MenuPanel( NavigationBar navBar )
	{
		super();
		navigationBar	= navBar;
		items			= new ArrayList();
		group			= new ButtonGroup();
		buildUI();
	}

	private void buildUI()
	{
		menuButton		= new JButton();
		scrollPane		= new JScrollPane();
		wrapperPanel	= new JPanel();
		gridPanel		= new JPanel();

		this.setLayout(new BorderLayout());
		menuButton.setFont(new Font("SansSerif", Font.PLAIN, 12));
		menuButton.setText("Menu");
		menuButton.setMargin(new Insets(0, 14, 0, 14));
		menuButton.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				onMenuAction(e);
			}
		});
		this.add(menuButton, BorderLayout.NORTH);
		wrapperPanel.setLayout(new BorderLayout());
		wrapperPanel.setBackground(Color.gray);
		// Zero columns lets the row count decide the shape; refreshItems sets the rows to the item
		// count, so three items give three rows in one column.
		gridPanel.setLayout(new GridLayout(1, 0));
		gridPanel.setBackground(Color.gray);
		// Placing the grid NORTH of the wrapper keeps items at their preferred height instead of
		// stretching them to fill the viewport.
		wrapperPanel.add(gridPanel, BorderLayout.NORTH);
		scrollPane.setViewportView(wrapperPanel);
		this.add(scrollPane, BorderLayout.CENTER);
	}

	private void onMenuAction(ActionEvent e)
	{
		if (navigationBar != null)
		{
			navigationBar.setSelectedMenuID(position);
		}
	}

	public static void main(String[] args)
	{
	}

	public JButton getMenuButton()
	{
		return menuButton;
	}

	public void resetButton()
	{
		// A Swing component has one parent, so re-adding takes the button back from whichever bar
		// strip last held it.
		this.add(menuButton, BorderLayout.NORTH);
	}

	public int getPosition()
	{
		return position;
	}

	public void setPosition(int pos)
	{
		position = pos;
	}

	public String getMenuName()
	{
		return menuName;
	}

	public void setMenuName(String menuName)
	{
		this.menuName	= menuName;
		menuButton.setText(this.menuName);
	}

	/**
	 * Items with equal locations keep arrival order, because a new item goes after all items with
	 * the same value. For example, locations 1,3,3 plus a new 3 give 1,3,3,3, while a new 2 lands
	 * at index 1.
	 */
	public void addMenuItem(MenuItem menuItem)
	{
		int		indexCount		= items.size();
		
		if (indexCount == 0)
		{
			items.add(menuItem);
			refreshItems();
			return;
		}

		// Insert before the first item with a higher preferred location, else append
		boolean	inserted	= false;
		for (int i = 0; i < items.size() && !inserted; i++)
		{
			MenuItem	currentItem		= (MenuItem)items.get(i);
			int			locationNumber	= currentItem.getPreferredMenuLocation();
			if ( locationNumber > menuItem.getPreferredMenuLocation() )
			{
				items.add( i, menuItem );
				inserted	= true;
			}
		}
		if (!inserted)
		{
			items.add(menuItem);
		}
		refreshItems();
	}

	/**
	 * Items are not removed first: adding an item that is already in the grid moves it to the end,
	 * so re-adding all of them in list order leaves the grid in list order.
	 */
	private void refreshItems()
	{
		int size	= items.size();
		
		((GridLayout)gridPanel.getLayout()).setRows(size);
			
		Iterator	iter	= items.iterator();
		while (iter.hasNext())
		{
			MenuItem	mi	= (MenuItem)iter.next();
			gridPanel.add(mi);
		}
		repaint();
	}

	/**
	 * Getter for property menuOrder.
	 * @return Value of property menuOrder.
	 */
	public int getMenuOrder()
	{
		return menuOrder;
	}
	
	/**
	 * Setter for property menuOrder.
	 * @param menuOrder New value of property menuOrder.
	 */
	public void setMenuOrder(int menuOrder)
	{
		this.menuOrder	= menuOrder;
	}
}
