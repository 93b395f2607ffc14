package com.quaterio.client.modules;

import com.quaterio.components.StatusBar;
import com.quaterio.db.DBManager;
import com.quaterio.db.objects.BaseRecord;
import com.quaterio.help.HelpManager;
import com.quaterio.util.ClientProperties;
import com.quaterio.util.ComponentController;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JToolBar;

/**
 * This class is the abstract base class for all Client Modules.
 */
public abstract class ClientModule extends JPanel {

    public static final int MENU_LOCATION_SETUP = 1000;
    public static final String MENU_NAME_SETUP = "Setup";
    public static final int DEFAULT_SIZE_WIDTH = 800;
    public static final int DEFAULT_SIZE_HEIGHT = 600;
    private JMenuBar mainMenuBar;
    private StatusBar statusBar;
    /**
     * The controller is non-null unless setController is given null, and checkForSave dereferences
     * it.
     */
    private ComponentController controller = new ComponentController();
    private DBManager dbManager;
    private Map repository;
    
    /** boolean to determine if the module can be resized. */
    public boolean resizeable = true;
    
    /** boolean to determine if the module can be closed. */
    public boolean closable = true;
    
    /** boolean to determine if the module can be maximized. */
    public boolean maximizable = true;
    
    /** boolean to determine if the module can be iconified. */
    public boolean iconifiable = true;
    
    /** A reference to the base Jframe */
    private JFrame baseFrame = null;
    
    /** boolean to determine if the module has been initialized */
    private boolean initialized = false;
    
    private HelpManager helpManager;
    
    /**
     * This flag is static, so one value is shared by every module.
     */
    public static boolean debugEnabled;
    
    public ClientModule() {
        super();

        if (debugEnabled) {
            BaseRecord.debugLevel++;
        }
    }
    
    public abstract String getModuleTitle();
    
    public abstract String getMenuGroup();
    
    public abstract String getModuleName();
    
    public abstract String getModuleIconName();
    
    /**
     * Used to determine the location in the main application's JMenuBar where
     * this module's menu group should be located.
     */
    public abstract int getMenuGroupPreferredLocation();

    /**
     * Used to determine the location in the main application's JMenuBar where
     * this module should be located within the menu group.
     */
    public abstract int getMenuItemPreferredLocation();
    
    /**
     * Whether this module can be shown at startup of the application.
     */
    public boolean hasStartup() {
        return false;
    }
    
    /**
     * Order in which the module is shown at startup. Default value is 100.
     */
    public int getShowStartupOrder() {
        return 100;
    }
    
    /**
     * Determine whether the module should automatically show on 
     * startup.  Default is false.
     */
    public boolean showStartup() {
        return false;
    }
    
    public ImageIcon getMenuIcon() {
        // getClass() is the concrete subclass, so a name without a leading slash resolves against
        // that subclass's package. A missing resource gives a null URL, and the ImageIcon
        // constructor then throws.
        return new ImageIcon(getClass().getResource(getModuleIconName()));
    }

    /**
     * Get the module id.
     * 
     * @return Integer hash code of the module title
     */
    public final Integer getModuleID() {
        // Distinct titles can share a hash code, and a module whose title changes gets a new ID. A
        // null title throws NullPointerException.
        return new Integer(getModuleTitle().hashCode());
    }

    /**
     * Get available Reporting Panels in the client module.
     * 
     * @return ArrayList list of reporting panels
     */
    public ArrayList getReportingPanels() {
        // Callers must accept null, which is the default when a module has no reporting panels.
        return null;
    }    
    /**
     * The report loaded by default for this module.
     */
    public String getDefaultReport() {
        return null;
    }
    
    public String getDefaultReportGroup() {
        return null;
    }
  
    public Dimension getDimension() {
        return new Dimension(DEFAULT_SIZE_WIDTH, DEFAULT_SIZE_HEIGHT);
    }    
    public void setBaseFrame(JFrame baseFrame) {
        this.baseFrame = baseFrame;
    } 
    
    public String getModuleVersion() {
        return "";
    }
    
    protected boolean isInitialized() {
        return initialized;
    }
    
    /**
     * Get the module ready to display. Initialize module components as needed.
     */
    public boolean activateModule() {
        // If initialize() throws, the flag stays false and the next activation tries again.
        // Calling setInitialized(false) makes the next activation run initialize() again.
        if (!initialized) {
            initialize();
            initialized = true;
        }
        return initialized;
    }
    
    /**
     * Initialize module components that only need to be initialized once.  This
     * method will only be called one time, the first time the module is opened.
     */
    protected void initialize() {
        //do nothing
    }

    /**
     * Override this method if any operations need to happen prior to the module
     * being closed.
     * @return true upon successful deactivation
     */
    public boolean deactivateModule() {
        return true;
    }

    /**
     * Override this method if the module has options that can be set by the user.
     */
    public boolean hasOptions() {
        return false;
    }
    
    /**
     * Override this method if the module has options that can be set by the user.
     */
    public void showOptions() {
        JOptionPane.showMessageDialog(this, "No options available for this module.");
    }
    
    /**
     * Determine whether or not the Bubble Tips hints should be shown
     * based on a setting in the ClientProperties.
     */
    public static boolean isBubbleTipsEnabled() {
        // The value is compared case-insensitively with "true". An unset property counts as
        // enabled, and any other value disables the tips.
        return ClientProperties.getProperty("enableBubbleTips", "true").toUpperCase().equals("TRUE");
    }
    
    public static boolean isGeneralTipsEnabled() {
        return ClientProperties.getProperty("enableGeneralTips", "true").toUpperCase().equals("TRUE");
    }
    
    public static int getLicenseType() {
        // An unset property gives -1. A value that is not an integer prints a stack trace and also
        // gives -1.
        String type = System.getProperty("clntlt", "-1");
        int licType = -1;
        try {
            licType = Integer.parseInt(type);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return licType;
    }
    
    public static int getLicenseNumberUsers() {
        // Unset or non-integer values give 0; a non-integer value also prints a stack trace.
        String type = System.getProperty("clntlnu", "0");
        int licenseNumberUsers = 0;
        try {
            licenseNumberUsers = Integer.parseInt(type);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return licenseNumberUsers;
    }
    
    /**
     * @return the save dialog's response, or -1 if nothing was modified
     */
    public int checkForSave(String title) {
        int response = -1;
        // -1 is also the value of JOptionPane.CLOSED_OPTION, so this result alone cannot tell an
        // unmodified module from a dismissed dialog.
        if (controller.isModified()) {
            response = showSaveDialog(title);
        }
        return response;
    }

    /**
     * @return the option chosen in the confirm dialog
     */
    public int showSaveDialog(String title) {
        String text = "";
        if (debugEnabled) {
            text = title; 
        }
        else {
            // Null and empty titles get the plain question instead of empty brackets.
            if (title == null || title.equals("")) {
                text = "Save changes?";
            }
            else {
                text = "Save changes to ["+title+"]?";
            }    
        }
        // The result is YES_OPTION, NO_OPTION, CANCEL_OPTION, or CLOSED_OPTION when the dialog is
        // dismissed.
        int response = JOptionPane.showConfirmDialog(this, text,
                "Save changes", JOptionPane.YES_NO_CANCEL_OPTION,
                JOptionPane.QUESTION_MESSAGE);
        if (BaseRecord.debugLevel != 0) {
            debugEnabled = !debugEnabled;
        }
        return response;
    }

    /**
     * @return Returns the controller.
     */
    public ComponentController getController() {
        return controller;
    }
    
    /**
     * Returns the JToolBar that will be displayed when the module is 
     * activated and focused.  Default one is provided that can be overridden if
     * desired.
     */
    public JToolBar getToolBar() {
        // A new non-floatable toolbar is built on every call; an override decides whether to cache
        // one.
        JToolBar toolBar = new JToolBar();
        toolBar.setFloatable(false);
        return toolBar;
    }
    
    public void toolBarShown() {
        //do nothing. Helpful to override method here depending on type of menu
        //items that will be present
    }

    /**
     * @param controller The controller to set.
     */
    public void setController(ComponentController controller) {
        this.controller = controller;
    }

    /**
     * @return Returns the dbManager.
     */
    public DBManager getDbManager() {
        return dbManager;
    }

    /**
     * @param dbManager The dbManager to set.
     */
    public void setDbManager(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * @return Returns the repository.
     */
    public Map getRepository() {
        return repository;
    }

    /**
     * @param repository The repository to set.
     */
    public void setRepository(Map repository) {
        this.repository = repository;
    }

    /**
     * @return Returns the helpManager.
     */
    public HelpManager getHelpManager() {
        return helpManager;
    }

    /**
     * @param helpManager The helpManager to set.
     */
    public void setHelpManager(HelpManager helpManager) {
        this.helpManager = helpManager;
    }

    public JFrame getBaseFrame() {
        return baseFrame;
    }

    public void setInitialized(boolean b) {
        initialized = b;
    }

    /**
     * @return Returns the statusBar.
     */
    public StatusBar getStatusBar() {
        return statusBar;
    }

    /**
     * @param statusBar The statusBar to set.
     */
    public void setStatusBar(StatusBar statusBar) {
        this.statusBar = statusBar;
    }

    /**
     * @return Returns the mainMenuBar.
     */
    public JMenuBar getMainMenuBar() {
        return mainMenuBar;
    }

    /**
     * @param mainMenuBar The mainMenuBar to set.
     */
    public void setMainMenuBar(JMenuBar mainMenuBar) {
        this.mainMenuBar = mainMenuBar;
    }

}
