package com.quaterio.components.autorun;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/** A button that installs or runs a file
 */
public class ARInstallRunButton extends ARButton {
	/** Launch type constant (see launchType) - determine launch behavior automatically
	 */
	public static final int LAUNCH_TYPE_INSTALL_RUN = 15;
	/** Launch type constant (see launchType) - only "install" button
	 */
	public static final int LAUNCH_TYPE_INSTALL = 25;
	/** Launch type constant (see launchType) - only "run" button
	 */
	public static final int LAUNCH_TYPE_RUN = 35;
	/** Launch type constant (see lastLaunchType) - last launched type unknown
	 */
	public static final int LAST_LAUNCH_TYPE_NONE = 21;
	/** Launch type constant (see lastLaunchType) - last launched type was install
	 */
	public static final int LAST_LAUNCH_TYPE_INSTALL = 22;
	/** Launch type constant (see lastLaunchType) - last launched type was run
	 */
	public static final int LAST_LAUNCH_TYPE_RUN = 23;
	private String fileToDetect = "";
	private String installText = "Install";
	private String runText = "Run";
	private int lastLaunchType, launchType;
	private boolean closeOnRun,showLaunchInProgress;
	private Map installFiles,runFiles;
	/** Gets file to launch for current OS, what is executed depends on launch type
	 * LAUNCH_TYPE_RUN always uses the runFile, LAUNCH_TYPE_INSTALL always uses the installFile.
	 * LAUNCH_TYPE_INSTALL_RUN uses the installFile if the fileToDetect
	 * doesn't exist, or the runFile if it does exist.
	 * @see ARInstallRunButton
	 */
	public String getFileToLaunch() {
		// Falls back to the full lower-case OS name when no known OS matches
		String osSimple = System.getProperty("os.name").toLowerCase();
		// Later matches overwrite earlier ones, so the checks are applied in this order. An OS
		// name matching none of them is used as a key in its full lower-case form, for example
		// "sunos".
		int p = osSimple.indexOf("windows");
		if (p != -1) { osSimple = "windows"; }
		p = osSimple.indexOf("mac");
		if (p != -1) { osSimple = "mac"; }
		p = osSimple.indexOf("linux");
		if (p != -1) { osSimple = "linux"; }
		String fileToLaunch = "";
		// This records lastLaunchType as a side effect. A map with no entry for the OS yields
		// null.
		switch (launchType) {
			case LAUNCH_TYPE_INSTALL_RUN:
				if (isFileToDetectPresent()) {
					fileToLaunch = (String) runFiles.get(osSimple);
					lastLaunchType = LAST_LAUNCH_TYPE_RUN;
				} else {
					fileToLaunch = (String) installFiles.get(osSimple);
					lastLaunchType = LAST_LAUNCH_TYPE_INSTALL;
				}
				break;
			case LAUNCH_TYPE_INSTALL:
				fileToLaunch = (String) installFiles.get(osSimple);
				lastLaunchType = LAST_LAUNCH_TYPE_INSTALL;
				break;
			case LAUNCH_TYPE_RUN:
				fileToLaunch = (String) runFiles.get(osSimple);
				lastLaunchType = LAST_LAUNCH_TYPE_RUN;
				break;
			// This case cannot be reached, because launchType is set only by the constructors and
			// only to the three valid values.
			default:
				break;
		}
		return fileToLaunch;
	}
	/** Creates a new instance of ARInstallRunButton
	 */
	public ARInstallRunButton() {
		super();
		installFiles = new HashMap();
		runFiles = new HashMap();
		launchType = LAUNCH_TYPE_INSTALL_RUN;
		lastLaunchType = LAST_LAUNCH_TYPE_NONE;
		closeOnRun = true;
		showLaunchInProgress = true;
		setType(TYPE_INSTALL_RUN);
	}
	/** Creates a new instance of ARInstallRunButton
	 */
	public ARInstallRunButton(boolean doCloseOnRun) {
		super();
		installFiles = new HashMap();
		runFiles = new HashMap();
		launchType = LAUNCH_TYPE_INSTALL_RUN;
		lastLaunchType = LAST_LAUNCH_TYPE_NONE;
		closeOnRun = doCloseOnRun;
		showLaunchInProgress = true;
		setType(TYPE_INSTALL_RUN);
	}
	/** Creates a new instance of ARInstallRunButton
	 */
	public ARInstallRunButton(int paramLaunchType,boolean doCloseOnRun) {
		super();
		installFiles = new HashMap();
		runFiles = new HashMap();
		lastLaunchType = LAST_LAUNCH_TYPE_NONE;
		showLaunchInProgress = true;
		setType(TYPE_INSTALL_RUN);
		closeOnRun = doCloseOnRun;
		// Any other value throws, so launchType always holds one of the three LAUNCH_TYPE
		// constants.
		switch (paramLaunchType) {
			case LAUNCH_TYPE_INSTALL_RUN:
			case LAUNCH_TYPE_INSTALL:
			case LAUNCH_TYPE_RUN:
				launchType = paramLaunchType;
				break;
			default:
				throw new IllegalArgumentException("Invalid launchType");
		}
	}
	/**
	 * A null or empty path counts as absent, so LAUNCH_TYPE_INSTALL_RUN then falls back to
	 * install.
	 */
	private boolean isFileToDetectPresent() {
		File fileToCheck = null;
		if ((fileToDetect != null) && (!fileToDetect.equals(""))) {
			fileToCheck = new File(fileToDetect);
		}
		return ((fileToCheck != null) && (fileToCheck.exists()));
	}
	public void addFileToInstall(String osSimple, String filename) {
		// Keys are lower-cased to match the lower-case OS names that getFileToLaunch looks up, so
		// "Windows" and "windows" share one entry.
		installFiles.put(osSimple.toLowerCase(),filename);
	}
	public void addFileToRun(String osSimple, String filename) {
		runFiles.put(osSimple.toLowerCase(),filename);
	}
	public String getText() {
		// Under LAUNCH_TYPE_INSTALL_RUN this checks the disk on every call, so the label shows the
		// state at the time of the call.
		switch (launchType) {
			case LAUNCH_TYPE_INSTALL:
				return installText;
			case LAUNCH_TYPE_RUN:
				return runText;
			case LAUNCH_TYPE_INSTALL_RUN:
			default:
				if (isFileToDetectPresent()) {
					return runText;
				} else {
					return installText;
				}
		}
	}
	public String getFileToDetect() { return fileToDetect; }
	public void setFileToDetect(String value) {
		fileToDetect = value;
		// This refreshes the visible label, because whether the file exists may change the text.
		setText(getText());
	}
	public int getLastLaunchType() { return lastLaunchType; }
	/** Gets if AutoRun currently closes after running file
	 */
	public boolean isCloseOnRun() { return closeOnRun; }
	/** Sets whether AutoRun will close when file run or not
	 * Default is true (close when file runs)
	 */
	public void setCloseOnRun(boolean value) { closeOnRun = value; }
	/** Gets if displaying launch in progress when file is run
	 */
	public boolean isShowLaunchInProgress() { return showLaunchInProgress; }
	/** Sets whether AutoRun will display launch in progress or not
	 * Default is true (yes show launch in progress)
	 */
	public void setShowLaunchInProgress(boolean value) { showLaunchInProgress = value; }
	/** Gets the installText
	 */
	public String getInstallText() { return installText; }
	/** Sets the installText
	 */
	public void setInstallText(String value) {
		installText = value;
		// This keeps the shown label in step with the new text.
		setText(getText());
	}
	public String getRunText() { return runText; }
	public void setRunText(String value) {
		runText = value;
		setText(getText());
	}
}
