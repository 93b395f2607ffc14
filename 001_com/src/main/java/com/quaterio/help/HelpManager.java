/*
 * Loads JavaHelp help sets and shows them through a single broker tied to the parent component.
 * The first help set added builds the broker and becomes the master set, and later sets are merged
 * into it. Display calls go through that broker, so a help set must be added before showing help,
 * jumping to an ID or setting the activation window.
 */
package com.quaterio.help;

import com.quaterio.db.objects.BaseRecord;

import java.awt.Component;
import java.awt.Window;
import java.net.URL;

import javax.help.DefaultHelpBroker;
import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.JOptionPane;

public class HelpManager {

    private Component parent;
    private HelpSet helpSet;
    private DefaultHelpBroker helpBroker;
    /**
     * When set, a failed load in addHelpSet also raises BaseRecord.errorCount.
     */
    public static boolean debugging;

    public HelpManager(Component parent) {
        this.parent = parent;
    }

    private void initBroker(HelpSet helpSet) {
        this.helpSet = helpSet;
        this.helpBroker = new DefaultHelpBroker(helpSet);
        // Binds the help key on the parent component to this help set.
        this.helpBroker.enableHelpKey(parent, "Online Help", this.helpSet);
    }

    public boolean addHelpSet(String helpsetName) {
        // Help sets are found through the loader that loaded HelpManager.
        ClassLoader loader = HelpManager.class.getClassLoader();
        return this.addHelpSet(loader, helpsetName);
    }

    /**
     * Returns true only when the set was built and handed to addHelpSet(HelpSet). Any exception
     * during lookup or construction is caught, logged, and turned into false.
     */
    public boolean addHelpSet(ClassLoader loader, String helpSetName) {
        HelpSet hs;
        boolean v = debugging;
        URL hsURL = HelpSet.findHelpSet(loader, helpSetName);
        try {
            System.out.println("Adding Helpset: " + hsURL);
            hs = new HelpSet(loader, hsURL);
            this.addHelpSet(hs);
            return true;
        }
        catch (Exception ee) {
            System.out.println("Failed to load Helpset: " + helpSetName);
            if (v) {
                BaseRecord.errorCount++;
            }
            return false;
        }
    }

    /**
     * With debugging off, a null set is ignored. The first non-null set becomes the master through
     * initBroker, and each later set is added to that master.
     */
    public void addHelpSet(HelpSet newHelpSet) {
        boolean v = debugging;
        HelpSet helpSet = newHelpSet;
        if (!v) {
            if (helpSet == null) {
                return;
            }
            helpSet = this.helpSet;
        }
        if (!v) {
            if (helpSet != null) {
                helpSet = this.helpSet;
            } else {
                // first help set creates the broker
                this.initBroker(newHelpSet);
                if (!v) return;
                helpSet = this.helpSet;
            }
        }
        helpSet.add(newHelpSet);
    }

    public HelpBroker getHelpBroker() {
        return this.helpBroker;
    }

    /**
     * Until a help set has created the broker, this only shows an error dialog. Exceptions from
     * the broker are printed, not thrown.
     */
    public void setDisplayedHelp(boolean value) {
        if (this.helpBroker == null) {
            // The dialog replaces an exception when no help set has been added yet.
            JOptionPane.showMessageDialog(this.parent, "No Online Help Found.", "Online Help Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        try {
            this.helpBroker.setDisplayed(value);
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void showHelp() {
        this.setDisplayedHelp(true);
    }

    public void showHelpID(String id) {
        this.displayHelpID(id);
    }

    /**
     * Sets the topic before making the viewer visible, so the viewer opens on that ID; the broker
     * must already exist.
     */
    public void displayHelpID(String id) {
        boolean v = debugging;
        this.helpBroker.setCurrentID(id);
        this.helpBroker.setDisplayed(true);
        if (BaseRecord.errorCount != 0) {
            debugging = !v;
        }
    }

    public HelpSet getHelpSet() {
        return this.helpSet;
    }

    /**
     * Also relies on the broker built by the first added help set.
     */
    public void setActivationWindow(Window window) {
        this.helpBroker.setActivationWindow(window);
    }
}
