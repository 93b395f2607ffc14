package com.rensalor.fm.modules.flowerviewer.panels;

import com.rensalor.fm.common.data.flower.Flower;
import com.rensalor.fm.common.data.flowerimage.FlowerImage;
import com.quaterio.components.ImagePanel;
import com.quaterio.io.ImageFilter;
import com.quaterio.util.ComponentController;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Iterator;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

/**
 * a panel that displays images in an image panel in the central region
 * and contains add and remove buttons for images in the 'east' region to 
 * add and remove images.
 **/
public class SelectImagesPanel extends JPanel
{
	// the flower object
	private Flower flower;
	
	// starts at the image root and then remembers the last directory used
    private static String lastDirectory;
	
	// the root of the image filenames, prepended to the chosen file's name
	private String imageRoot = "../db/images/";
	
	// the image panel
	private ImagePanel imagePanel;

	// the file chooser
	private JFileChooser fileChooser;
	
	private JToolBar toolBar;
	
	// the panel at the bottom
	private JPanel southPanel;

	// buttons
	private JButton addButton;
	private JButton deleteButton;
	
	////////////////////////////////////////////////////////////////
	
	public SelectImagesPanel()
	{
		// The field is static, so every new panel resets the shared start folder to the image
		// root.
		lastDirectory = imageRoot;
		
		ComponentController controller = new ComponentController();
		
		buildLayout();
		
		// set it so it only shows hte filter it likes
		fileChooser.setFileFilter(new ImageFilter());
	}

	////////////////////////////////////////////////////////////////

	public void setData(Flower _flower)
	{
		flower = _flower;

		// clear all images
		imagePanel.removeAll();

		// now add back all images
		FlowerImage image;
		// Raw iterator, so each element is cast to FlowerImage.
		Iterator i = flower.getImages().iterator();
		while(i.hasNext())
		{
			image = (FlowerImage)i.next();
			imagePanel.addImage(image.getID(), image.getFilename());
		}
		// Shows the first image; index 0 is set even when the flower has no images.
		imagePanel.setImageIndex(0);
	}
	
	public Flower getData()
	{
		// get the list of image items
		Iterator i = imagePanel.getImageItems().iterator();
		ImagePanel.ImageItem item;
		while(i.hasNext())
		{
			item = (ImagePanel.ImageItem)i.next();
			int id = item.getId();
			// ID 0 marks an image added through onAddImage, while nonzero IDs came from the flower
			// itself, so only the new ones are added to it.
			if( id==0 )
			{
				flower.addImage(item.getFilename());
			}
		}

		return flower;
	}
	
	////////////////////////////////////////////////////////////////

	private void buildLayout()
	{
		fileChooser = new JFileChooser();
		southPanel = new JPanel();
		imagePanel = new ImagePanel();
		toolBar = new JToolBar();
		addButton = new JButton();
		deleteButton = new JButton();

		this.setLayout(new BorderLayout());
		southPanel.setLayout(new GridBagLayout());
		this.add(southPanel, BorderLayout.SOUTH);
		imagePanel.setFont(new Font("Dialog", Font.PLAIN, 11));
		imagePanel.setMinimumSize(new Dimension(104, 40));
		imagePanel.setPreferredSize(new Dimension(104, 40));
		this.add(imagePanel, BorderLayout.CENTER);
		toolBar.setFloatable(false);
		toolBar.setOrientation(SwingConstants.VERTICAL);
		addButton.setIcon(new ImageIcon(getClass().getResource("/toolbarButtonGraphics/general/Add16.gif")));
		addButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(final ActionEvent e)
			{
				SelectImagesPanel.this.onAddImage(e);
			}
		});

		toolBar.add(addButton);
		deleteButton.setIcon(new ImageIcon(getClass().getResource("/toolbarButtonGraphics/general/Delete16.gif")));
		deleteButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(final ActionEvent e)
			{
				SelectImagesPanel.this.onDeleteImage(e);
			}
		});

		toolBar.add(deleteButton);
		this.add(toolBar, BorderLayout.EAST);
	}

	////////////////////////////////////////////////////////////////
	
	private void onAddImage(ActionEvent e)
	{
		// On the first call the relative imageRoot never equals an absolute path, so the chooser
		// is moved there; later calls compare absolute paths.
		if(!lastDirectory.equals("") &&
		   !fileChooser.getCurrentDirectory().getAbsolutePath().equals(lastDirectory))
		{
			fileChooser.setCurrentDirectory(new File(lastDirectory));
		}
		
		if(fileChooser.showOpenDialog(this)==JFileChooser.APPROVE_OPTION)
		{
			// remember this directory
			lastDirectory = fileChooser.getCurrentDirectory().getAbsolutePath();
			
			// Only the file's name is kept, so picking /pics/rose.jpg stores
			// "../db/images/rose.jpg" whatever folder it came from; a file from another folder is
			// copied there first, and a different picture of that name there is not overwritten.
			String filename = fileChooser.getSelectedFile().getName();
			Path chosen = fileChooser.getSelectedFile().toPath();
			Path stored = new File(imageRoot + filename).toPath();
			try
			{
				if(Files.notExists(stored) || Files.mismatch(chosen, stored) != -1)
					Files.copy(chosen, stored);
			}
			catch(IOException ex)
			{
				JOptionPane.showMessageDialog(this, "The image could not be copied to " + imageRoot + ":\n" + ex, "Add Image", JOptionPane.ERROR_MESSAGE);
				return;
			}
			imagePanel.addImage(0, imageRoot + filename);
			// Selects the image just appended, at index count - 1.
			imagePanel.setImageIndex(imagePanel.getImageCount()-1);
		}
	}
	
	private void onDeleteImage(ActionEvent e)
	{
		if(JOptionPane.showConfirmDialog(
				this, 
				"Are you sure you want to remove this image?",
				"Remove Image",
				JOptionPane.YES_NO_OPTION)==JOptionPane.YES_OPTION)
		{
			// The image leaves the panel first, then the ID it returned is removed from the
			// flower.
			int idToRemove = imagePanel.removeCurrentID();
			flower.removeImage(idToRemove);
		}
	}
	
}
