/*
 * Describes the layout of a 27-character license key for the licensing framework. It gives the
 * index that holds each encoded value and its confirm value, fixed per-field offsets, the alphabet
 * of allowed characters, and the license type codes with their display names. The constructor runs
 * assignPositions to fill the position fields. getKeyLength runs it again, which writes the same
 * indices and returns the length. The position getters only return what assignPositions stored, so
 * changing the layout means editing that one method.
 */
package com.rensalor.fm.client.security;

import com.quaterio.components.DefaultListItem;
import com.quaterio.security.license.LicenseCertificate;

import java.util.ArrayList;

/**
 * <p>Title: FMLicenseCertificate</p>
 * <p>Description: Implementation of LicenseCertificate.  Defines
 * the actual numbers and positions in the setup methods.</p>
 */
public class FMLicenseCertificate implements LicenseCertificate{
    /**
     * These are license type codes. getLicenseTypes pairs each code with a label, and the two
     * expire getters return the expire codes.
     */
    public final static int TYPE_FULL = 2;
    public final static int TYPE_LITE = 3;
    public final static int TYPE_TRIAL = 1;
    public final static int TYPE_EXPIRE_FULL = 5;
    public final static int TYPE_EXPIRE_LITE = 6;
    public final static int TYPE_ADMIN = 4;

    /**
     * These are zero-based indices into the key, all set by assignPositions. Each value field
     * pairs with a Confirm field, and the user count and license number are split over three and
     * five indices.
     */
    private int yearPosition;
    private int yearConfirmPosition;

    private int monthPosition;
    private int monthConfirmPosition;

    private int dayPosition;
    private int dayConfirmPosition;

    private int userPosition;
    private int userConfirmPosition;

    private int licenseTypePosition;
    private int licenseTypeConfirmPosition;

    private int numberOfUsers1Position;
    private int numberOfUsers2Position;
    private int numberOfUsers3Position;
    private int numberOfUsersConfirmPosition;

    private int licenseNumber1Position;
    private int licenseNumber2Position;
    private int licenseNumber3Position;
    private int licenseNumber4Position;
    private int licenseNumber5Position;
    private int licenseNumberConfirmPosition;

    public FMLicenseCertificate() {
        assignPositions();
    }

    public int getExpireLicenseType(){
        return TYPE_EXPIRE_FULL;
    }
    
    public int getExpireLiteLicenseType(){
        return TYPE_EXPIRE_LITE;
    }
    /**
     * Defines the vital length of the security key.  DashPositions defines the
     * moments to insert the hyphens in the display.
     *
     * @return int length of the key
     */
    public int getKeyLength(){
        // The length is recomputed rather than stored. The positions written are the same each
        // time, so calling this after construction changes no field.
        return assignPositions();
    }

    /**
     * Positions correspond to the security key position in 0 based offset.
     *
     * @return int[] The position to insert a space before
     */
    public int[] getDashPositions(){
       // Indices 6, 13 and 20 are slots that assignPositions leaves unassigned, and they match the
       // breaks between its four groups of assignments.
       return new int[]{6, 13, 20};
    }

    /**
     * Determines the sizing of the key for the getKeyLength() method and the
     * actual positions for all values in the key.  The char[0] is the confirm
     * value for the year of expiration value at char[10].
     *
     * @return int the number of characters in the key
     */
    private int assignPositions(){
        // Each counter++ both hands out the current index and advances it, so reordering lines
        // moves fields. Bare counter++ lines reserve indices 1, 6, 12, 13, 15 and 20 with no
        // field.
        int counter = 0;

        this.yearConfirmPosition = counter++;   //0
        counter++;                              //1 unused
        licenseTypePosition = counter++;        //2
        numberOfUsers1Position = counter++;     //3
        licenseNumberConfirmPosition = counter++; //4
        licenseNumber4Position = counter++;     //5
        counter++;                              //6 unused

        userConfirmPosition = counter++;            //7
        numberOfUsers2Position = counter++;         //8
        numberOfUsersConfirmPosition = counter++;   //9
        yearPosition = counter++;                   //10
        licenseNumber5Position = counter++;         //11
        counter++;                                  //12 unused
        counter++;                                  //13 unused

        dayPosition = counter++;             //14
        counter++;                           //15 unused
        monthConfirmPosition = counter++;    //16
        licenseNumber2Position = counter++;  //17
        monthPosition = counter++;           //18
        licenseNumber1Position = counter++;  //19
        counter++;                           //20 unused

        dayConfirmPosition = counter++;      //21
        licenseNumber3Position = counter++;  //22
        userPosition = counter++;            //23
        numberOfUsers3Position = counter++;  //24
        licenseTypeConfirmPosition = counter++;  //25

        // After index 25 is assigned the counter is 26, so the method returns 27, one more than
        // the count of indices handed out.
        return counter + 1;
    }

    public String getApplicationName(){
        return "Sample Application";
    }

    public String getApplicationVersion(){
        return "1.0";
    }

    /**
     * Defines a list of accepted license types from the encoded value in
     * the security key generated.  values are DefaultListItems
     *
     * @return ArrayList Containing List of license types
     */
    public ArrayList getLicenseTypes(){
        // A new list is built on each call, so a caller that changes it does not affect later
        // calls. Each item pairs a TYPE_ code with its label.
        ArrayList licTypes = new ArrayList();
        licTypes.add(new DefaultListItem(TYPE_FULL, "Full"));
        licTypes.add(new DefaultListItem(TYPE_LITE, "Lite"));
        licTypes.add(new DefaultListItem(TYPE_TRIAL, "Trial"));
        licTypes.add(new DefaultListItem(TYPE_EXPIRE_FULL, "Expire Full"));
        licTypes.add(new DefaultListItem(TYPE_EXPIRE_LITE, "Expire Lite"));
        licTypes.add(new DefaultListItem(TYPE_ADMIN, "Admin"));
        return licTypes;
    }


    /**
     * A new array is returned on each call. It holds 34 characters, none repeated.
     */
    public char[] getCharacterSet(){
         return new char[]{'X','E','7','3',
                  'N','L','Y','Z','A','F','9','D','Q','P','5','K','V','W','T','H',
                  'U','8','R','6','B','4','S','G','J','I','C','M','1','2'};
     }
     /**
      * The offset getters return fixed numbers that pair by name with the position getters. How an
      * offset is applied is up to the code that reads this certificate.
      */
     public int getDayConfirmOffset(){
         return 1;
     }

     public int getDayConfirmPosition(){
         return dayConfirmPosition;
     }

     public int getDayOffset(){
         return 2;
     }

     public int getDayPosition(){
         return dayPosition;
     }

     public int getMonthConfirmOffset(){
         return 3;
     }

     public int getMonthConfirmPosition(){
         return monthConfirmPosition;
     }

     public int getMonthOffset(){
         return 8;
     }

     public int getMonthPosition(){
         return monthPosition;
     }

     public int getLicenseTypeConfirmOffset(){
         return 2;
     }

     public int getLicenseTypeConfirmPosition(){
         return licenseTypeConfirmPosition;
     }

     public int getLicenseTypeOffset(){
         return 10;
     }

     public int getLicenseTypePosition(){
         return licenseTypePosition;
     }

     public int getUserConfirmOffset(){
         return 3;
     }

     public int getUserConfirmPosition(){
         return userConfirmPosition;
     }

     public int getUserOffset(){
         return 4;
     }

     public int getUserPosition(){
         return userPosition;
     }

     public int getYearConfirmOffset(){
         return 12;
     }

     public int getYearConfirmPosition(){
         return yearConfirmPosition;
     }

     public int getYearOffset(){
         return 5;
     }

     public int getYearPosition(){
         return yearPosition;
     }

     public int getNumberOfUsersConfirmOffset(){
         return 8;
     }

     public int getNumberOfUsersConfirmPosition(){
         return numberOfUsersConfirmPosition;
     }

     public int getNumberOfUsersOffset(){
         return 1;
     }

     public int getNumberOfUsers2Offset(){
         return 3;
     }

     /**
      * License number parts are not stored in order: part 1 sits at index 19, part 2 at 17, part 3
      * at 22, part 4 at 5 and part 5 at 11, with the confirm value at 4.
      */
     public int getLicenseNumber1Position(){
         return licenseNumber1Position;
     }

     public int getLicenseNumber2Position(){
         return licenseNumber2Position;
     }

     public int getLicenseNumber3Position(){
         return licenseNumber3Position;
     }

     public int getLicenseNumber4Position(){
         return licenseNumber4Position;
     }

     public int getLicenseNumber5Position(){
         return licenseNumber5Position;
     }

     public int getLicenseNumberConfirmPosition(){
         return licenseNumberConfirmPosition;
     }

     public int getLicenseNumberOffset(){
         return 2;
     }

     /**
      * User count parts sit at indices 3, 8 and 24, with the confirm value at 9.
      */
     public int getNumberOfUsers1Position(){
         return numberOfUsers1Position;
     }

     public int getNumberOfUsers2Position(){
         return numberOfUsers2Position;
     }

     public int getNumberOfUsers3Position(){
         return numberOfUsers3Position;
     }
}
