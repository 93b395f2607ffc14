/*
 * Keeps a registry of Swing look-and-feel choices, keyed by upper-cased name, and applies one on
 * request. The constructor fills the map once, and lookups upper-case the requested name, so they
 * ignore case. Each item has a type code that decides how loadLookAndFeel applies it. A standard
 * item names a LookAndFeel class that is passed to UIManager. A skin item names a theme pack
 * archive that SkinLookAndFeel loads and then enables. Failures while applying are printed rather
 * than thrown, so callers keep the current look and feel.
 */
package com.quaterio.components;

import com.l2fprod.gui.plaf.skin.SkinLookAndFeel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.UIManager;

public class LookAndFeelManager {
    public static final String P_LOOK_AND_FEEL = "ClientLookAndFeel";
    /**
     * Keys are the upper-cased registration string, which is not always the item's display name. A
     * second put under the same key replaces the first.
     */
    private Map<String, LookAndFeelItem> items = new HashMap<String, LookAndFeelItem>();

    public LookAndFeelManager() {
        registerLookAndFeels();
    }

    private void registerLookAndFeels() {
        // The "Windows ONLY" and "Mac ONLY" entries below are keyed differently from their item
        // names. So getLookAndFeelItem("Windows") returns null, while "windows only" finds the
        // Windows item.
        items.put("Kunststoff".toUpperCase(), new LookAndFeelItem("Kunststoff", "com.incors.plaf.kunststoff.KunststoffLookAndFeel"));
        
        // windows look and feels
        items.put("Windows ONLY".toUpperCase(), new LookAndFeelItem("Windows", "com.sun.java.swing.plaf.windows.WindowsLookAndFeel"));
        // Skin entries pass SKINLF_THEME and a relative theme pack path as the reference. The
        // two-argument constructor used for the other entries defaults to STANDARD, where the
        // reference is a class name.
        items.put("WindowsXP".toUpperCase(), new LookAndFeelItem("WindowsXP", "../lib/themes/xplunathemepack.zip", LookAndFeelItem.SKINLF_THEME));
        
        //mac look and feels
        items.put("Mac ONLY".toUpperCase(), new LookAndFeelItem("Mac", "javax.swing.plaf.mac.MacLookAndFeel"));
        items.put("Aqua".toUpperCase(), new LookAndFeelItem("Aqua", "../lib/themes/aquathemepack.zip", LookAndFeelItem.SKINLF_THEME));
        items.put("MacOS".toUpperCase(), new LookAndFeelItem("MacOS", "../lib/themes/macosthemepack.zip", LookAndFeelItem.SKINLF_THEME));
        items.put("BeOS".toUpperCase(), new LookAndFeelItem("BeOS", "../lib/themes/beosthemepack.zip", LookAndFeelItem.SKINLF_THEME));
        items.put("Modern".toUpperCase(), new LookAndFeelItem("Modern", "../lib/themes/modernthemepack.zip", LookAndFeelItem.SKINLF_THEME));
        items.put("Metal".toUpperCase(), new LookAndFeelItem("Metal", "javax.swing.plaf.metal.MetalLookAndFeel"));
        items.put("Metouia".toUpperCase(), new LookAndFeelItem("Metouia", "net.sourceforge.mlf.metouia.MetouiaLookAndFeel"));
    }

    /**
     * @return a new list holding all registered look and feel items
     */
    public ArrayList<LookAndFeelItem> getLookAndFeelItemsView() {
        // Builds a fresh list, so callers can change it without touching the registry. Because it
        // iterates a HashMap, its order is not the registration order.
        java.util.ArrayList<LookAndFeelItem> al = new ArrayList<LookAndFeelItem>();

        for(Iterator<LookAndFeelItem> iter = items.values().iterator(); iter.hasNext();) {
            al.add(iter.next());
        }

        return al;
    }

    /** 
     * Sets the current look and feel
     *
     * @param name
        */
    public void loadLookAndFeel(String name) {
        // An unregistered name yields null here. The overload then throws on item.getType() inside
        // its try, so the exception is only printed and the look and feel stays as it was.
        loadLookAndFeel(getLookAndFeelItem(name));
    }

    /** 
     * Sets the current look and feel
     *
     * @param item
        */
    public void loadLookAndFeel(LookAndFeelItem item) {
        try 
        {
            switch (item.getType()) {
                case LookAndFeelItem.STANDARD: {
                    // Loads the class by name and throws into the catch if it can't be found or
                    // created. Components that are already shown keep their old UI until they are
                    // updated.
                    UIManager.setLookAndFeel(item.getReference());
                    break;
                }
    
                case LookAndFeelItem.SKINLF_THEME: {
                    // The pack is loaded and set as the skin before enable switches Swing to
                    // SkinLookAndFeel. A missing or unreadable pack throws into the catch before
                    // enable runs.
                    SkinLookAndFeel.setSkin(SkinLookAndFeel.loadThemePack(item.getReference()));
                    SkinLookAndFeel.enable();
                    break;
                }
    
                // Any type code other than STANDARD or SKINLF_THEME returns without changing
                // anything.
                default:
                    return;
            }
        } 
        catch (Exception e) 
        {
            e.printStackTrace();
        }
    }

    /** 
     * Gets the look and feel item registered under the given name
     *
     * @param name
     */
    public LookAndFeelItem getLookAndFeelItem(String name) {
        // Upper-cases the name to match the stored keys. A null name throws NullPointerException.
        return items.get(name.toUpperCase());
    }

    /** 
     * Gets the lookandfeels
     */
    public Map getLookAndFeels() {
        // Returns the internal map itself, not a copy. Any change made through it alters what
        // later lookups and item views see.
        return items;
    }

    /**
     * This is a non-static inner class, so each item is created through a manager instance. Its
     * ListItem methods are minimal: getID always returns 0, setID and setValue ignore their
     * arguments, and getValue returns the item itself.
     */
    public class LookAndFeelItem implements ListItem {
        public static final int STANDARD = 10;
        public static final int SKINLF_THEME = 20;
        private String name;
        private String reference;
        private int type;

        public LookAndFeelItem(String name, String reference) {
            this(name, reference, STANDARD);
        }

        public LookAndFeelItem(String name, String reference, int type) {
            this.name = name;
            this.reference = reference;
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getReference() {
            return reference;
        }

        public void setReference(String reference) {
            this.reference = reference;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Swing list and combo renderers show toString by default, so users see the display name,
         * not the map key.
         */
        public String toString() {
            return name;
        }

        public int getID() {
            return 0;
        }

        public Object getValue() {
            return this;
        }

        public void setID(int id) {
        }

        public void setValue(Object value) {
        }
    }
}
