package com.quaterio.components;

import com.quaterio.io.ImageFilter;
import com.quaterio.util.ImageUtil;
import com.quaterio.util.MimeEncoder;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.HierarchyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Shows one picture of a list at a time, scaled to fit the panel. While the panel is enabled, a
 * double click opens a dialog to browse for another picture in place of the shown one, or to clear
 * it.
 */
public class ImagePanel extends JPanel implements ImageItems {
	private ArrayList imageItems = new ArrayList();
	private int imageIndex = 0;
	private BufferedImage scaledImage;
	private Dimension scaledSize;

	private JDialog imageDialog;
	private ImagePanel dialogImagePanel;
	private ImageItem dialogItem;

	public ImagePanel() {
		addHierarchyBoundsListener(new ImagePanel$6(this));
		enableEvents(AWTEvent.MOUSE_EVENT_MASK);
	}

	public void addImage(int id, String filename) {
		imageItems.add(new ImageItem(this, id, filename));
		repaint();
	}

	public void addImage(Image image) {
		imageItems.add(new ImageItem(this, 0, image, null));
		repaint();
	}

	/** Clears the pictures. */
	public void removeAll() {
		imageItems.clear();
		imageIndex = 0;
		scaledImage = null;
		repaint();
	}

	public void setImageIndex(int index) {
		imageIndex = index;
		scaledImage = null;
		repaint();
	}

	public ArrayList getImageItems() {
		return imageItems;
	}

	public int getImageCount() {
		return imageItems.size();
	}

	/** Removes the shown picture and returns its ID; -1 when there is none. */
	public int removeCurrentID() {
		if (imageIndex < 0 || imageIndex >= imageItems.size()) {
			return -1;
		}
		ImageItem item = (ImageItem) imageItems.remove(imageIndex);
		if (imageIndex >= imageItems.size() && imageIndex > 0) {
			imageIndex--;
		}
		scaledImage = null;
		repaint();
		return item.getId();
	}

	private ImageItem getCurrentItem() {
		if (imageIndex < 0 || imageIndex >= imageItems.size()) {
			return null;
		}
		return (ImageItem) imageItems.get(imageIndex);
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		ImageItem item = getCurrentItem();
		if (item == null) {
			return;
		}
		if (item.getImage() == null && item.getFilename() != null) {
			item.setImage(ImageUtil.loadImage(this, item.getFilename()));
		}
		Image image = item.getImage();
		if (image == null || image.getWidth(null) <= 0 || getWidth() <= 0 || getHeight() <= 0) {
			return;
		}
		if (scaledImage == null || !getSize().equals(scaledSize)) {
			scaledSize = getSize();
			scaledImage = ImageUtil.scaleImage(ImageUtil.imageToBufferedImage(this, image), getWidth(), getHeight(), true);
		}
		g.drawImage(scaledImage, (getWidth() - scaledImage.getWidth()) / 2, (getHeight() - scaledImage.getHeight()) / 2, null);
	}

	protected void processMouseEvent(MouseEvent e) {
		super.processMouseEvent(e);
		if (isEnabled() && e.getID() == MouseEvent.MOUSE_CLICKED && e.getClickCount() == 2) {
			showImageDialog();
		}
	}

	private void showImageDialog() {
		if (imageDialog == null) {
			Window owner = SwingUtilities.getWindowAncestor(this);
			imageDialog = owner instanceof java.awt.Frame ? new JDialog((java.awt.Frame) owner, "Image", true)
					: new JDialog((java.awt.Dialog) owner, "Image", true);
			imageDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
			imageDialog.addWindowListener(new ImagePanel$1(this));
			dialogImagePanel = new ImagePanel();
			dialogImagePanel.setEnabled(false);
			dialogImagePanel.setPreferredSize(new Dimension(320, 240));
			imageDialog.getContentPane().add(dialogImagePanel, BorderLayout.CENTER);
			JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
			JButton browseButton = new JButton("Browse...");
			browseButton.addActionListener(new ImagePanel$4(this));
			buttonPanel.add(browseButton);
			JButton clearButton = new JButton("Clear");
			clearButton.addActionListener(new ImagePanel$3(this));
			buttonPanel.add(clearButton);
			JButton okButton = new JButton("OK");
			okButton.addActionListener(new ImagePanel$5(this));
			buttonPanel.add(okButton);
			JButton cancelButton = new JButton("Cancel");
			cancelButton.addActionListener(new ImagePanel$2(this));
			buttonPanel.add(cancelButton);
			imageDialog.getContentPane().add(buttonPanel, BorderLayout.SOUTH);
			imageDialog.pack();
		}
		dialogItem = getCurrentItem();
		dialogImagePanel.removeAll();
		if (dialogItem != null) {
			dialogImagePanel.getImageItems().add(dialogItem);
		}
		imageDialog.setLocationRelativeTo(this);
		imageDialog.setVisible(true);
	}

	void closeWindow() {
		imageDialog.setVisible(false);
	}

	void cancelButtonClicked(ActionEvent e) {
		imageDialog.setVisible(false);
	}

	void onClearClicked(ActionEvent e) {
		dialogItem = null;
		dialogImagePanel.removeAll();
	}

	void onBrowseClicked(ActionEvent e) {
		JFileChooser chooser = new JFileChooser();
		chooser.setFileFilter(new ImageFilter());
		if (chooser.showOpenDialog(imageDialog) == JFileChooser.APPROVE_OPTION) {
			String filename = chooser.getSelectedFile().getPath();
			int id = dialogItem == null ? 0 : dialogItem.getId();
			dialogItem = new ImageItem(this, id, ImageUtil.loadImage(this, filename), null);
			dialogItem.setFilename(filename);
			try {
				dialogItem.setMimeData(new String(MimeEncoder.encodeFileToEncodedMime(filename)));
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			dialogImagePanel.removeAll();
			dialogImagePanel.getImageItems().add(dialogItem);
		}
	}

	/** Puts the dialog's picture in place of the shown one; a cleared picture is removed. */
	void onOKClick(ActionEvent e) {
		if (getCurrentItem() != null) {
			imageItems.remove(imageIndex);
		}
		if (dialogItem != null) {
			imageItems.add(Math.min(imageIndex, imageItems.size()), dialogItem);
		} else if (imageIndex >= imageItems.size() && imageIndex > 0) {
			imageIndex--;
		}
		scaledImage = null;
		repaint();
		imageDialog.setVisible(false);
	}

	void onPanelResized(HierarchyEvent e) {
		scaledImage = null;
		repaint();
	}
}
