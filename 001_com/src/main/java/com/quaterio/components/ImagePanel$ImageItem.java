package com.quaterio.components;

import java.awt.Image;

/**
 * One image entry of an ImagePanel, holding either a filename or an in-memory image with its mime
 * data, depending on the constructor used.
 */
public class ImagePanel$ImageItem {
    private int id;
    private Image image;
    private String mimeData;
    private String filename;
    private final ImagePanel owner;


    public ImagePanel$ImageItem(ImagePanel owner) {
        this.owner = owner;
    } //end constructor(ImagePanel)


    public ImagePanel$ImageItem(ImagePanel owner, int id, String filename) {
        this.owner = owner;
        this.id = id;
        this.filename = filename;
    } //end constructor(ImagePanel, int, String)


    public ImagePanel$ImageItem(ImagePanel owner, int id, Image image, String mimeData) {
        this.owner = owner;
        this.id = id;
        this.image = image;
        this.mimeData = mimeData;
    } //end constructor(ImagePanel, int, Image, String)


    /**
     * Overloads rather than overrides Object.equals, so collections calling equals(Object) compare
     * by identity. Only the images are compared, and this item's image must be set.
     */
    public boolean equals(ImagePanel$ImageItem item) {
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
