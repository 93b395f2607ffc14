/*
 * Shows one image from a list of ImageItem entries and keeps a scaled copy of it cached, which is
 * dropped whenever the list, the index or the size changes, so the next paint rescales. An item
 * that names a file is loaded on its first paint. A double click on an enabled panel opens a modal
 * dialog. The dialog is built once and reused, and holds a disabled ImagePanel preview with
 * Browse, Clear, OK and Cancel buttons. Those buttons work on a pending dialogItem, and only OK
 * writes it back into the list.
 */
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
import java.awt.event.ActionListener;
import java.awt.event.HierarchyBoundsListener;
import java.awt.event.HierarchyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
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
public class ImagePanel extends JPanel {
	/**
	 * Holds ImageItem objects. getImageItems hands out this live list, so anything added through
	 * it skips the repaint that addImage does.
	 */
	private ArrayList imageItems = new ArrayList();
	/**
	 * setImageIndex does no range check. An index outside the list makes getCurrentItem return
	 * null, so nothing is drawn.
	 */
	private int imageIndex = 0;
	/**
	 * The cached scaled image, valid only while the panel size still equals scaledSize.
	 */
	private BufferedImage scaledImage;
	private Dimension scaledSize;

	/**
	 * Built on the first double click and kept afterwards. dialogItem is the replacement waiting
	 * for OK; null means the picture was cleared.
	 */
	private JDialog imageDialog;
	private ImagePanel dialogImagePanel;
	private ImageItem dialogItem;

	public ImagePanel() {
		// ancestorResized clears the cache, and paintComponent also rescales when its own size
		// differs from scaledSize.
		addHierarchyBoundsListener(new ResizeListener(this));
		// Mouse events are enabled so processMouseEvent runs even when no MouseListener is
		// registered.
		enableEvents(AWTEvent.MOUSE_EVENT_MASK);
	}

	public void addImage(int id, String filename) {
		imageItems.add(new ImageItem(this, id, filename));
		repaint();
	}

	public void addImage(Image image) {
		// This item gets ID 0 and no filename, so paintComponent never tries to load it from disk.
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
		// Keeps the index on the list. For example, removing index 2 from three items leaves two
		// items and index 1; removing the only item leaves index 0.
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
		// Lazy load. A null result leaves the image unset, so the next paint tries again.
		if (item.getImage() == null && item.getFilename() != null) {
			item.setImage(ImageUtil.loadImage(this, item.getFilename()));
		}
		Image image = item.getImage();
		// A width of 0 or less means the image size is not known yet, or the panel has no area, so
		// there is nothing to draw.
		if (image == null || image.getWidth(null) <= 0 || getWidth() <= 0 || getHeight() <= 0) {
			return;
		}
		if (scaledImage == null || !getSize().equals(scaledSize)) {
			scaledSize = getSize();
			scaledImage = ImageUtil.scaleImage(ImageUtil.imageToBufferedImage(this, image), getWidth(), getHeight(), true);
		}
		// Centres the scaled image. For example, a 400x300 panel with a 400x200 image draws it at
		// (0, 50).
		g.drawImage(scaledImage, (getWidth() - scaledImage.getWidth()) / 2, (getHeight() - scaledImage.getHeight()) / 2, null);
	}

	protected void processMouseEvent(MouseEvent e) {
		super.processMouseEvent(e);
		// The preview panel inside the dialog is disabled, so double clicking it does not open a
		// second dialog.
		if (isEnabled() && e.getID() == MouseEvent.MOUSE_CLICKED && e.getClickCount() == 2) {
			showImageDialog();
		}
	}

	private void showImageDialog() {
		if (imageDialog == null) {
			Window owner = SwingUtilities.getWindowAncestor(this);
			imageDialog = owner instanceof java.awt.Frame ? new JDialog((java.awt.Frame) owner, "Image", true)
					: new JDialog((java.awt.Dialog) owner, "Image", true);
			// The window's close box goes through closeWindow, which only hides the dialog like
			// Cancel does, so the dialog can be shown again.
			imageDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
			imageDialog.addWindowListener(new CloseWindowListener(this));
			dialogImagePanel = new ImagePanel();
			dialogImagePanel.setEnabled(false);
			dialogImagePanel.setPreferredSize(new Dimension(320, 240));
			imageDialog.getContentPane().add(dialogImagePanel, BorderLayout.CENTER);
			JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
			JButton browseButton = new JButton("Browse...");
			browseButton.addActionListener(new BrowseListener(this));
			buttonPanel.add(browseButton);
			JButton clearButton = new JButton("Clear");
			clearButton.addActionListener(new ClearListener(this));
			buttonPanel.add(clearButton);
			JButton okButton = new JButton("OK");
			okButton.addActionListener(new OKListener(this));
			buttonPanel.add(okButton);
			JButton cancelButton = new JButton("Cancel");
			cancelButton.addActionListener(new CancelListener(this));
			buttonPanel.add(cancelButton);
			imageDialog.getContentPane().add(buttonPanel, BorderLayout.SOUTH);
			imageDialog.pack();
		}
		// The preview shares the current item object itself. It is added straight to the preview's
		// list, after removeAll has already asked for a repaint.
		dialogItem = getCurrentItem();
		dialogImagePanel.removeAll();
		if (dialogItem != null) {
			dialogImagePanel.getImageItems().add(dialogItem);
		}
		imageDialog.setLocationRelativeTo(this);
		// The dialog is modal, so this call returns only after OK, Cancel or close hides it.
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
			// The new item keeps the ID of the item it replaces, or 0 when there was none.
			int id = dialogItem == null ? 0 : dialogItem.getId();
			// This constructor takes no filename, so it is set afterwards. If encoding fails, the
			// trace is printed, mimeData stays null, and the item is still used.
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
		// Replaces the item in place. With no current item, for example index 5 in a list of two,
		// nothing is removed, and Math.min turns the insert into an append at position 2.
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

	/**
	 * One list entry: an ID, an image that may be loaded later, encoded file data, and the file
	 * path.
	 */
	public static class ImageItem {
		private int id;
		private Image image;
		private String mimeData;
		private String filename;
		private final ImagePanel owner;


		public ImageItem(ImagePanel owner) {
			this.owner = owner;
		} //end constructor(ImagePanel)


		public ImageItem(ImagePanel owner, int id, String filename) {
			this.owner = owner;
			this.id = id;
			this.filename = filename;
		} //end constructor(ImagePanel, int, String)


		public ImageItem(ImagePanel owner, int id, Image image, String mimeData) {
			this.owner = owner;
			this.id = id;
			this.image = image;
			this.mimeData = mimeData;
		} //end constructor(ImagePanel, int, Image, String)


		/**
		 * This overloads equals rather than overriding equals(Object), so ArrayList.remove and
		 * indexOf still compare items by identity.
		 */
		public boolean equals(ImageItem item) {
			return (item != null && image.equals(item.getImage()));
		} //end equals


		public int getId() {
			return (id);
		} //end getId


		public void setId(int id) {
			this.id = id;
		} //end setId


		public Image getImage() {
			return (image);
		} //end getImage


		public void setImage(Image image) {
			this.image = image;
		} //end setImage


		public String getMimeData() {
			return (mimeData);
		} //end getMimeData


		public void setMimeData(String mimeData) {
			this.mimeData = mimeData;
		} //end setMimeData


		public String getFilename() {
			return (filename);
		} //end getFilename


		public void setFilename(String filename) {
			this.filename = filename;
		} //end setFilename
	}

	/**
	 * Each listener class below only forwards its event to the matching package-private handler on
	 * the panel.
	 */
	private static class CloseWindowListener extends WindowAdapter {
		private final ImagePanel panel;

		CloseWindowListener(ImagePanel panel) {
			this.panel = panel;
		}

		public void windowClosing(WindowEvent e) {
			panel.closeWindow();
		}
	}

	private static class CancelListener implements ActionListener {
		private final ImagePanel panel;

		CancelListener(ImagePanel panel) {
			this.panel = panel;
		}

		public void actionPerformed(ActionEvent e) {
			panel.cancelButtonClicked(e);
		}
	}

	private static class ClearListener implements ActionListener {
		private final ImagePanel panel;

		ClearListener(ImagePanel panel) {
			this.panel = panel;
		}

		public void actionPerformed(ActionEvent e) {
			panel.onClearClicked(e);
		}
	}

	private static class BrowseListener implements ActionListener {
		private final ImagePanel panel;

		BrowseListener(ImagePanel panel) {
			this.panel = panel;
		}

		public void actionPerformed(ActionEvent e) {
			panel.onBrowseClicked(e);
		}
	}

	private static class OKListener implements ActionListener {
		private final ImagePanel panel;

		OKListener(ImagePanel panel) {
			this.panel = panel;
		}

		public void actionPerformed(ActionEvent e) {
			panel.onOKClick(e);
		}
	}

	private static class ResizeListener implements HierarchyBoundsListener {
		private final ImagePanel panel;

		ResizeListener(ImagePanel panel) {
			this.panel = panel;
		}

		/**
		 * Moving an ancestor does not change the panel's size, so the cache is kept.
		 */
		public void ancestorMoved(HierarchyEvent e) {}


		public void ancestorResized(HierarchyEvent e) {
			panel.onPanelResized(e);
		}
	}
}
