/*
 * Configures the Flower Master desktop client on top of the Client base class. Its overriding
 * methods supply the title, an HSQLDB connection description, the license certificate and the
 * splash screen. main builds the client from the command-line arguments and calls show. The
 * license certificate is created on first request and reused after that.
 */
package com.rensalor.fm.client;

import com.rensalor.fm.client.security.FMLicenseCertificate;
import com.quaterio.client.Client;
import com.quaterio.components.SplashScreen2;
import com.quaterio.db.Database;
import com.quaterio.security.license.LicenseCertificate;
import com.quaterio.util.ClientProperties;

public class FMClient extends Client{
    public final static String P_VENDOR = "vendor";
    public final static String VENDOR_FM = "FM";

  //hsql database
   private final static String DB_USER="sa";
  private final static String DB_PASSWORD="";
  private final static String DB_DRIVER = "org.hsqldb.jdbcDriver";
  /**
   * The HSQLDB file URL is relative, so the database location depends on the process's working
   * directory.
   */
  private final static String DB_URL = "jdbc:hsqldb:../db/fm";
  private LicenseCertificate licenseCertificate = null;
  
  public FMClient(String[] args) {
        super(args);
    }

    public String getAboutName(){
        return "Flower Master";
    }
    
    public Database getDatabase(){
        // A new Database object is built on every call; nothing here caches it.
        return new Database(DB_DRIVER, DB_URL, DB_USER, DB_PASSWORD);
        
    }

    public String getTitle(){
        return "Flower Master";
    }
    
    public boolean useLicense(){
        return true;
    }
    
    public LicenseCertificate getLicenseCertificate(){
        // The first caller creates the certificate, and later calls return the same instance.
        if (licenseCertificate == null){
            licenseCertificate = new FMLicenseCertificate();
        }
        return licenseCertificate;
    }
    
    public boolean useTips(){
        return true;
    }
    
    public SplashScreen2 getSplashScreen(){
        String splashCP = "/com/rensalor/fm/client/images/splash.jpg";
        int xPos = 0, yPos = 0;
        // Only a vendor property equal to FM moves the splash text to 275, 200. A missing or
        // different vendor keeps 0, 0, and the image path is the same either way.
        String vendor = ClientProperties.getProperty(P_VENDOR);
        if ( vendor != null){
            if (vendor.equals(VENDOR_FM)){
                splashCP = "/com/rensalor/fm/client/images/splash.jpg";
                xPos = 275;
                yPos = 200;
            }
        }
        SplashScreen2 splash = new SplashScreen2(this, splashCP, true);
        splash.setTextXPos(xPos);
        splash.setTextYPos(yPos);
        return splash;
    }
    
    public String getSplashImageClassPath(){
        return null;
    }
    
    public static void main(String[] args) {
    FMClient fmClient = new FMClient(args);
    fmClient.show();

    }
    
    public String getLicenseAgreement(){
        return "file:license.html";
    }
    
    public boolean useLicenseAgreement(){
        return true;
    }
}
