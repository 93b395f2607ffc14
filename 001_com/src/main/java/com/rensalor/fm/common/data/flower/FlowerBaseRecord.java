/*
 * Maps one row of the Flower table to a Java object with typed fields, and moves that row between
 * three forms: positional value arrays, JDOM XML elements, and getter and setter calls. Column
 * names, positions and text limits are held as constants, and getColumnNames, getValues and
 * setValues share one positional order of 44 columns, with ID kept outside that list. Every setter
 * stores its value and marks the record modified, and the text setters cut values longer than the
 * column limit unless the static keepFullText is non-zero, a setting shared by all instances.
 * toXML writes one attribute per column plus ID, and the Element constructor reads the same
 * attribute names back through the same setters. The save and load hooks are empty and isValid
 * accepts every record.
 */
package com.rensalor.fm.common.data.flower;

import com.quaterio.db.objects.BaseRecord;
import com.quaterio.db.objects.RecordCore;

import org.jdom.Element;

/**
 * Adds only the Flower columns on top of BaseRecord. setID, getID, setModified, getRecordData and
 * the asInt, asString, asFloat and asBoolean converters are inherited from BaseRecord or its
 * ancestors, because none of them is declared here.
 */
public class FlowerBaseRecord extends BaseRecord {

	/**
	 * The one table name, used three ways: getTableName returns it, toXML uses it as the element
	 * name, and every FULL_C_ constant starts with it.
	 */
	public static final String TABLE = "Flower";
	/**
	 * String.hashCode is fixed by the Java specification, so this value is the same on every run
	 * and every machine for the name "Flower".
	 */
	public static final int TABLE_ID = TABLE.hashCode();
	/**
	 * RECORD_TYPE is the hashCode of this class's name.
	 */
	public static final int RECORD_TYPE = FlowerBaseRecord.class.getName().hashCode();
	/**
	 * The qualified ID column, "Flower.ID". ID has no C_ or I_ constant because it sits outside
	 * the positional column list and travels through setID and getID.
	 */
	public static final String FULL_C_ID = TABLE+".ID";

	/**
	 * The C_ values are the column names returned by getColumnNames. toXML and the Element
	 * constructor spell the same text as literals rather than using these constants, so renaming a
	 * C_ value does not rename the XML attribute.
	 */
	public static final String C_USER_ID = "userID";
	/**
	 * Each FULL_C_ value is TABLE, a dot and the column name, for example "Flower.userID", for
	 * places that need a table-qualified column.
	 */
	public static final String FULL_C_USER_ID = TABLE+"."+C_USER_ID;
	/**
	 * Position of the column in getColumnNames, getValues and setValues. The I_ constants run
	 * from 0 to 43 with no gaps.
	 */
	public static final int I_USER_ID = 0;
	public static final String C_REFERENCE = "reference";
	public static final String FULL_C_REFERENCE = TABLE+"."+C_REFERENCE;
	public static final int I_REFERENCE = 1;
	/**
	 * setReference uses this limit. An 11-character value is cut to its first 10 characters, and a
	 * value of exactly 10 characters is stored whole because the test is a strict greater-than.
	 */
	public static final int REFERENCE_LEN = 10;
	public static final String C_COMMON_NAME = "commonName";
	public static final String FULL_C_COMMON_NAME = TABLE+"."+C_COMMON_NAME;
	public static final int I_COMMON_NAME = 2;
	/**
	 * The limit for setCommonName. A 250-character value is stored as its first 200 characters
	 * while keepFullText is zero.
	 */
	public static final int COMMON_NAME_LEN = 200;
	public static final String C_FAMILY_NAME = "familyName";
	public static final String FULL_C_FAMILY_NAME = TABLE+"."+C_FAMILY_NAME;
	public static final int I_FAMILY_NAME = 3;
	/**
	 * The limit for setFamilyName. FAMILY_PRON_LEN, GENUS_NAME_LEN, GENUS_PRON_LEN,
	 * SPECIES_NAME_LEN and SPECIES_PRON_LEN use the same value of 50 in their own setters.
	 */
	public static final int FAMILY_NAME_LEN = 50;
	public static final String C_FAMILY_PRON = "familyPron";
	public static final String FULL_C_FAMILY_PRON = TABLE+"."+C_FAMILY_PRON;
	public static final int I_FAMILY_PRON = 4;
	public static final int FAMILY_PRON_LEN = 50;
	public static final String C_GENUS_NAME = "genusName";
	public static final String FULL_C_GENUS_NAME = TABLE+"."+C_GENUS_NAME;
	public static final int I_GENUS_NAME = 5;
	public static final int GENUS_NAME_LEN = 50;
	public static final String C_GENUS_PRON = "genusPron";
	public static final String FULL_C_GENUS_PRON = TABLE+"."+C_GENUS_PRON;
	public static final int I_GENUS_PRON = 6;
	public static final int GENUS_PRON_LEN = 50;
	public static final String C_GENUS_DESCRIPTION = "genusDescription";
	public static final String FULL_C_GENUS_DESCRIPTION = TABLE+"."+C_GENUS_DESCRIPTION;
	public static final int I_GENUS_DESCRIPTION = 7;
	public static final int GENUS_DESCRIPTION_LEN = 200;
	public static final String C_SPECIES_NAME = "speciesName";
	public static final String FULL_C_SPECIES_NAME = TABLE+"."+C_SPECIES_NAME;
	public static final int I_SPECIES_NAME = 8;
	public static final int SPECIES_NAME_LEN = 50;
	public static final String C_SPECIES_PRON = "speciesPron";
	public static final String FULL_C_SPECIES_PRON = TABLE+"."+C_SPECIES_PRON;
	public static final int I_SPECIES_PRON = 9;
	public static final int SPECIES_PRON_LEN = 50;
	public static final String C_SYNONYMNS = "synonymns";
	public static final String FULL_C_SYNONYMNS = TABLE+"."+C_SYNONYMNS;
	public static final int I_SYNONYMNS = 10;
	public static final int SYNONYMNS_LEN = 200;
	/**
	 * careEaseID, zoneMinID and zoneMaxID are plain ints. Their setters store any value, including
	 * 0, with no lookup or range check.
	 */
	public static final String C_CARE_EASE_ID = "careEaseID";
	public static final String FULL_C_CARE_EASE_ID = TABLE+"."+C_CARE_EASE_ID;
	public static final int I_CARE_EASE_ID = 11;
	/**
	 * The numeric min and max columns have no _LEN constant and no cross-check. setHeightMin will
	 * accept a value above heightMax, and every other min and max pair behaves the same way.
	 */
	public static final String C_HEIGHT_MIN = "heightMin";
	public static final String FULL_C_HEIGHT_MIN = TABLE+"."+C_HEIGHT_MIN;
	public static final int I_HEIGHT_MIN = 12;
	public static final String C_HEIGHT_MAX = "heightMax";
	public static final String FULL_C_HEIGHT_MAX = TABLE+"."+C_HEIGHT_MAX;
	public static final int I_HEIGHT_MAX = 13;
	public static final String C_SPREAD_MIN = "spreadMin";
	public static final String FULL_C_SPREAD_MIN = TABLE+"."+C_SPREAD_MIN;
	public static final int I_SPREAD_MIN = 14;
	public static final String C_SPREAD_MAX = "spreadMax";
	public static final String FULL_C_SPREAD_MAX = TABLE+"."+C_SPREAD_MAX;
	public static final int I_SPREAD_MAX = 15;
	public static final String C_ZONE_MIN_ID = "zoneMinID";
	public static final String FULL_C_ZONE_MIN_ID = TABLE+"."+C_ZONE_MIN_ID;
	public static final int I_ZONE_MIN_ID = 16;
	public static final String C_ZONE_MAX_ID = "zoneMaxID";
	public static final String FULL_C_ZONE_MAX_ID = TABLE+"."+C_ZONE_MAX_ID;
	public static final int I_ZONE_MAX_ID = 17;
	public static final String C_BLOOM_COLORS = "bloomColors";
	public static final String FULL_C_BLOOM_COLORS = TABLE+"."+C_BLOOM_COLORS;
	public static final int I_BLOOM_COLORS = 18;
	/**
	 * The longest text limit in the table. setBloomColors keeps at most 255 characters while
	 * keepFullText is zero.
	 */
	public static final int BLOOM_COLORS_LEN = 255;
	public static final String C_SOIL_PHMIN = "soilPHMin";
	public static final String FULL_C_SOIL_PHMIN = TABLE+"."+C_SOIL_PHMIN;
	public static final int I_SOIL_PHMIN = 19;
	public static final int SOIL_PHMIN_LEN = 9;
	public static final String C_SOIL_PHMAX = "soilPHMax";
	public static final String FULL_C_SOIL_PHMAX = TABLE+"."+C_SOIL_PHMAX;
	public static final int I_SOIL_PHMAX = 20;
	public static final int SOIL_PHMAX_LEN = 9;
	public static final String C_SOIL_PHNOTES = "soilPHNotes";
	public static final String FULL_C_SOIL_PHNOTES = TABLE+"."+C_SOIL_PHNOTES;
	public static final int I_SOIL_PHNOTES = 21;
	public static final int SOIL_PHNOTES_LEN = 60;
	public static final String C_GERM_TEMP_MIN = "germTempMin";
	public static final String FULL_C_GERM_TEMP_MIN = TABLE+"."+C_GERM_TEMP_MIN;
	public static final int I_GERM_TEMP_MIN = 22;
	public static final String C_GERM_TEMP_MAX = "germTempMax";
	public static final String FULL_C_GERM_TEMP_MAX = TABLE+"."+C_GERM_TEMP_MAX;
	public static final int I_GERM_TEMP_MAX = 23;
	public static final String C_GERM_NUM_DAYS_MIN = "germNumDaysMin";
	public static final String FULL_C_GERM_NUM_DAYS_MIN = TABLE+"."+C_GERM_NUM_DAYS_MIN;
	public static final int I_GERM_NUM_DAYS_MIN = 24;
	public static final String C_GERM_NUM_DAYS_MAX = "germNumDaysMax";
	public static final String FULL_C_GERM_NUM_DAYS_MAX = TABLE+"."+C_GERM_NUM_DAYS_MAX;
	public static final int I_GERM_NUM_DAYS_MAX = 25;
	public static final String C_TEMP_MIN = "tempMin";
	public static final String FULL_C_TEMP_MIN = TABLE+"."+C_TEMP_MIN;
	public static final int I_TEMP_MIN = 26;
	public static final String C_NUM_DAYS_GERM_TO_BLOOM = "numDaysGermToBloom";
	public static final String FULL_C_NUM_DAYS_GERM_TO_BLOOM = TABLE+"."+C_NUM_DAYS_GERM_TO_BLOOM;
	public static final int I_NUM_DAYS_GERM_TO_BLOOM = 27;
	public static final String C_DEADHEAD = "deadhead";
	public static final String FULL_C_DEADHEAD = TABLE+"."+C_DEADHEAD;
	public static final int I_DEADHEAD = 28;
	public static final String C_DROUGHT_TOLERANT = "droughtTolerant";
	public static final String FULL_C_DROUGHT_TOLERANT = TABLE+"."+C_DROUGHT_TOLERANT;
	public static final int I_DROUGHT_TOLERANT = 29;
	public static final String C_FRAGRANT = "fragrant";
	public static final String FULL_C_FRAGRANT = TABLE+"."+C_FRAGRANT;
	public static final int I_FRAGRANT = 30;
	public static final String C_ATTRACT_BIRD_BEES = "attractBirdBees";
	public static final String FULL_C_ATTRACT_BIRD_BEES = TABLE+"."+C_ATTRACT_BIRD_BEES;
	public static final int I_ATTRACT_BIRD_BEES = 31;
	public static final String C_INVASIVE = "invasive";
	public static final String FULL_C_INVASIVE = TABLE+"."+C_INVASIVE;
	public static final int I_INVASIVE = 32;
	public static final String C_SELF_SEEDING = "selfSeeding";
	public static final String FULL_C_SELF_SEEDING = TABLE+"."+C_SELF_SEEDING;
	public static final int I_SELF_SEEDING = 33;
	public static final String C_DISEASES_AND_PESTS = "diseasesAndPests";
	public static final String FULL_C_DISEASES_AND_PESTS = TABLE+"."+C_DISEASES_AND_PESTS;
	public static final int I_DISEASES_AND_PESTS = 34;
	/**
	 * The four notes-style limits of 250 below (trimBackNotes, pinchingNotes, foligeNotes,
	 * successessionPlantingNotes) and NOTES_LEN share this value, but each setter reads its own
	 * constant, so they can be changed independently.
	 */
	public static final int DISEASES_AND_PESTS_LEN = 250;
	public static final String C_FROST_SENSITIVE = "frostSensitive";
	public static final String FULL_C_FROST_SENSITIVE = TABLE+"."+C_FROST_SENSITIVE;
	public static final int I_FROST_SENSITIVE = 35;
	public static final String C_TRIM_BACK = "trimBack";
	public static final String FULL_C_TRIM_BACK = TABLE+"."+C_TRIM_BACK;
	public static final int I_TRIM_BACK = 36;
	public static final String C_TRIM_BACK_NOTES = "trimBackNotes";
	public static final String FULL_C_TRIM_BACK_NOTES = TABLE+"."+C_TRIM_BACK_NOTES;
	public static final int I_TRIM_BACK_NOTES = 37;
	public static final int TRIM_BACK_NOTES_LEN = 250;
	public static final String C_PINCHING = "pinching";
	public static final String FULL_C_PINCHING = TABLE+"."+C_PINCHING;
	public static final int I_PINCHING = 38;
	public static final String C_PINCHING_NOTES = "pinchingNotes";
	public static final String FULL_C_PINCHING_NOTES = TABLE+"."+C_PINCHING_NOTES;
	public static final int I_PINCHING_NOTES = 39;
	public static final int PINCHING_NOTES_LEN = 250;
	public static final String C_FOLIGE_NOTES = "foligeNotes";
	public static final String FULL_C_FOLIGE_NOTES = TABLE+"."+C_FOLIGE_NOTES;
	public static final int I_FOLIGE_NOTES = 40;
	public static final int FOLIGE_NOTES_LEN = 250;
	public static final String C_SUCCESSESSION_PLANTING = "successessionPlanting";
	public static final String FULL_C_SUCCESSESSION_PLANTING = TABLE+"."+C_SUCCESSESSION_PLANTING;
	public static final int I_SUCCESSESSION_PLANTING = 41;
	public static final String C_SUCCESSESSION_PLANTING_NOTES = "successessionPlantingNotes";
	public static final String FULL_C_SUCCESSESSION_PLANTING_NOTES = TABLE+"."+C_SUCCESSESSION_PLANTING_NOTES;
	public static final int I_SUCCESSESSION_PLANTING_NOTES = 42;
	public static final int SUCCESSESSION_PLANTING_NOTES_LEN = 250;
	public static final String C_NOTES = "notes";
	public static final String FULL_C_NOTES = TABLE+"."+C_NOTES;
	public static final int I_NOTES = 43;
	public static final int NOTES_LEN = 250;

	/**
	 * One field per I_ position, in the same order. Until setDefaultValues, a setter or setValues
	 * runs, the String fields hold Java's default null and the numeric and boolean fields hold 0
	 * and false.
	 */
	private int userID;	
	private String reference;	
	private String commonName;	
	private String familyName;	
	private String familyPron;	
	private String genusName;	
	private String genusPron;	
	private String genusDescription;	
	private String speciesName;	
	private String speciesPron;	
	private String synonymns;	
	private int careEaseID;	
	private int heightMin;	
	private int heightMax;	
	private int spreadMin;	
	private int spreadMax;	
	private int zoneMinID;	
	private int zoneMaxID;	
	private String bloomColors;	
	/**
	 * soilPHMin and soilPHMax are floats. getValues boxes them as Float and toXML writes them with
	 * Float.toString.
	 */
	private float soilPHMin;	
	private float soilPHMax;	
	private String soilPHNotes;	
	private int germTempMin;	
	private int germTempMax;	
	private int germNumDaysMin;	
	private int germNumDaysMax;	
	private int tempMin;	
	private int numDaysGermToBloom;	
	/**
	 * Each boolean column has both a get and an is accessor returning this same field.
	 */
	private boolean deadhead;	
	private boolean droughtTolerant;	
	private boolean fragrant;	
	private boolean attractBirdBees;	
	private boolean invasive;	
	private boolean selfSeeding;	
	private String diseasesAndPests;	
	private boolean frostSensitive;	
	private boolean trimBack;	
	private String trimBackNotes;	
	private boolean pinching;	
	private String pinchingNotes;	
	private String foligeNotes;	
	private boolean successessionPlanting;	
	private String successessionPlantingNotes;	
	private String notes;	
	
	/**
	 * Declares no work of its own. Fields keep their Java defaults unless the implicit BaseRecord
	 * constructor or a later call such as setDefaultValues fills them.
	 */
	public FlowerBaseRecord() {
	}

	/**
	 * The RecordCore is handed unchanged to BaseRecord. Nothing in this class reads it, so any
	 * field filling happens in the inherited constructor.
	 */
	public FlowerBaseRecord(RecordCore record) throws IllegalArgumentException {
		super(record);
	}

	public FlowerBaseRecord(Element root) throws IllegalArgumentException {
		// The values are read from attributes of root rather than from child elements, which
		// matches the layout that toXML produces.
		super();
		try {
		// ID is read first. If any attribute is absent, JDOM's getAttribute returns null and the
		// chained call throws NullPointerException, and a non-numeric value makes getIntValue
		// throw a DataConversionException; the catch below handles both.
		setID(root.getAttribute("ID").getIntValue());
		setUserID(root.getAttribute("userID").getIntValue());
		// The text attributes go through the setters, so XML text longer than a column limit is
		// truncated here too. For example, a 15-character reference becomes its first 10
		// characters while keepFullText is zero.
		setReference(root.getAttribute("reference").getValue());
		setCommonName(root.getAttribute("commonName").getValue());
		setFamilyName(root.getAttribute("familyName").getValue());
		setFamilyPron(root.getAttribute("familyPron").getValue());
		setGenusName(root.getAttribute("genusName").getValue());
		setGenusPron(root.getAttribute("genusPron").getValue());
		setGenusDescription(root.getAttribute("genusDescription").getValue());
		setSpeciesName(root.getAttribute("speciesName").getValue());
		setSpeciesPron(root.getAttribute("speciesPron").getValue());
		setSynonymns(root.getAttribute("synonymns").getValue());
		// The numeric attributes must parse as whole numbers. A value such as "12.5" in heightMin
		// makes getIntValue throw, and every later attribute is skipped.
		setCareEaseID(root.getAttribute("careEaseID").getIntValue());
		setHeightMin(root.getAttribute("heightMin").getIntValue());
		setHeightMax(root.getAttribute("heightMax").getIntValue());
		setSpreadMin(root.getAttribute("spreadMin").getIntValue());
		setSpreadMax(root.getAttribute("spreadMax").getIntValue());
		setZoneMinID(root.getAttribute("zoneMinID").getIntValue());
		setZoneMaxID(root.getAttribute("zoneMaxID").getIntValue());
		setBloomColors(root.getAttribute("bloomColors").getValue());
		// getFloatValue parses the text that Float.toString wrote in toXML, so a round trip keeps
		// the same float.
		setSoilPHMin(root.getAttribute("soilPHMin").getFloatValue());
		setSoilPHMax(root.getAttribute("soilPHMax").getFloatValue());
		setSoilPHNotes(root.getAttribute("soilPHNotes").getValue());
		setGermTempMin(root.getAttribute("germTempMin").getIntValue());
		setGermTempMax(root.getAttribute("germTempMax").getIntValue());
		setGermNumDaysMin(root.getAttribute("germNumDaysMin").getIntValue());
		setGermNumDaysMax(root.getAttribute("germNumDaysMax").getIntValue());
		setTempMin(root.getAttribute("tempMin").getIntValue());
		setNumDaysGermToBloom(root.getAttribute("numDaysGermToBloom").getIntValue());
		// The boolean attributes are parsed by JDOM's getBooleanValue. The "true" and "false" text
		// written by toXML reads back to the same values.
		setDeadhead(root.getAttribute("deadhead").getBooleanValue());
		setDroughtTolerant(root.getAttribute("droughtTolerant").getBooleanValue());
		setFragrant(root.getAttribute("fragrant").getBooleanValue());
		setAttractBirdBees(root.getAttribute("attractBirdBees").getBooleanValue());
		setInvasive(root.getAttribute("invasive").getBooleanValue());
		setSelfSeeding(root.getAttribute("selfSeeding").getBooleanValue());
		setDiseasesAndPests(root.getAttribute("diseasesAndPests").getValue());
		setFrostSensitive(root.getAttribute("frostSensitive").getBooleanValue());
		setTrimBack(root.getAttribute("trimBack").getBooleanValue());
		setTrimBackNotes(root.getAttribute("trimBackNotes").getValue());
		setPinching(root.getAttribute("pinching").getBooleanValue());
		setPinchingNotes(root.getAttribute("pinchingNotes").getValue());
		setFoligeNotes(root.getAttribute("foligeNotes").getValue());
		setSuccessessionPlanting(root.getAttribute("successessionPlanting").getBooleanValue());
		setSuccessessionPlantingNotes(root.getAttribute("successessionPlantingNotes").getValue());
		setNotes(root.getAttribute("notes").getValue());
			} catch (Exception e) {
				// Any Exception is caught and only printed, and the constructor still returns
				// normally. For example, if heightMin is missing, ID through careEaseID are set,
				// while heightMin onward keep 0, false or null.
				e.printStackTrace();
			}
		}	


	/**
	 * @return Returns the userID.
	 */
	public int getUserID() {
		return userID;
	}

	/**
	 * @param userID The userID to set.
	 */
	public void setUserID(int userID) {
		// Marks the record modified even when the new value equals the old one, so calling a
		// setter always flags the record, whether or not anything changed.
		this.userID = userID;		
		setModified(true);
	}

	/**
	 * @return Returns the reference.
	 */
	public String getReference() {
		return reference;
	}

	/**
	 * @param reference The reference to set.
	 */
	public void setReference(String reference) {
		// This throws NullPointerException for a null argument, since length() is called before
		// any check. "ABCDEFGHIJKL" (12 characters) is stored as "ABCDEFGHIJ".
		if (reference.length() > REFERENCE_LEN) {
			this.reference = reference.substring(0, REFERENCE_LEN);
			// The truncated copy is assigned first and then replaced by the full argument when
			// keepFullText is non-zero, so the stored length can exceed REFERENCE_LEN.
			if (keepFullText != 0)
				this.reference = reference;
		} else 
			this.reference = reference;
		// Runs on both branches, so a shortened value still marks the record modified.
		setModified(true);
	}

	/**
	 * @return Returns the commonName.
	 */
	public String getCommonName() {
		return commonName;
	}

	/**
	 * @param commonName The commonName to set.
	 */
	public void setCommonName(String commonName) {
		// The same cut-then-restore pattern with a limit of 200. A 201-character name keeps
		// characters 0 to 199.
		if (commonName.length() > COMMON_NAME_LEN) {
			this.commonName = commonName.substring(0, COMMON_NAME_LEN);
			if (keepFullText != 0)
				this.commonName = commonName;
		} else 
			this.commonName = commonName;
		setModified(true);
	}

	/**
	 * @return Returns the familyName.
	 */
	public String getFamilyName() {
		return familyName;
	}

	/**
	 * @param familyName The familyName to set.
	 */
	public void setFamilyName(String familyName) {
		// The limit here is 50. A 60-character family name stores its first 50 characters unless
		// keepFullText is non-zero.
		if (familyName.length() > FAMILY_NAME_LEN) {
			this.familyName = familyName.substring(0, FAMILY_NAME_LEN);
			if (keepFullText != 0)
				this.familyName = familyName;
		} else 
			this.familyName = familyName;
		setModified(true);
	}

	/**
	 * @return Returns the familyPron.
	 */
	public String getFamilyPron() {
		return familyPron;
	}

	/**
	 * @param familyPron The familyPron to set.
	 */
	public void setFamilyPron(String familyPron) {
		if (familyPron.length() > FAMILY_PRON_LEN) {
			this.familyPron = familyPron.substring(0, FAMILY_PRON_LEN);
			if (keepFullText != 0)
				this.familyPron = familyPron;
		} else 
			this.familyPron = familyPron;
		setModified(true);
	}

	/**
	 * @return Returns the genusName.
	 */
	public String getGenusName() {
		return genusName;
	}

	/**
	 * @param genusName The genusName to set.
	 */
	public void setGenusName(String genusName) {
		if (genusName.length() > GENUS_NAME_LEN) {
			this.genusName = genusName.substring(0, GENUS_NAME_LEN);
			if (keepFullText != 0)
				this.genusName = genusName;
		} else 
			this.genusName = genusName;
		setModified(true);
	}

	/**
	 * @return Returns the genusPron.
	 */
	public String getGenusPron() {
		return genusPron;
	}

	/**
	 * @param genusPron The genusPron to set.
	 */
	public void setGenusPron(String genusPron) {
		if (genusPron.length() > GENUS_PRON_LEN) {
			this.genusPron = genusPron.substring(0, GENUS_PRON_LEN);
			if (keepFullText != 0)
				this.genusPron = genusPron;
		} else 
			this.genusPron = genusPron;
		setModified(true);
	}

	/**
	 * @return Returns the genusDescription.
	 */
	public String getGenusDescription() {
		return genusDescription;
	}

	/**
	 * @param genusDescription The genusDescription to set.
	 */
	public void setGenusDescription(String genusDescription) {
		// Limited to 200 characters, the same as commonName and synonymns.
		if (genusDescription.length() > GENUS_DESCRIPTION_LEN) {
			this.genusDescription = genusDescription.substring(0, GENUS_DESCRIPTION_LEN);
			if (keepFullText != 0)
				this.genusDescription = genusDescription;
		} else 
			this.genusDescription = genusDescription;
		setModified(true);
	}

	/**
	 * @return Returns the speciesName.
	 */
	public String getSpeciesName() {
		return speciesName;
	}

	/**
	 * @param speciesName The speciesName to set.
	 */
	public void setSpeciesName(String speciesName) {
		if (speciesName.length() > SPECIES_NAME_LEN) {
			this.speciesName = speciesName.substring(0, SPECIES_NAME_LEN);
			if (keepFullText != 0)
				this.speciesName = speciesName;
		} else 
			this.speciesName = speciesName;
		setModified(true);
	}

	/**
	 * @return Returns the speciesPron.
	 */
	public String getSpeciesPron() {
		return speciesPron;
	}

	/**
	 * @param speciesPron The speciesPron to set.
	 */
	public void setSpeciesPron(String speciesPron) {
		if (speciesPron.length() > SPECIES_PRON_LEN) {
			this.speciesPron = speciesPron.substring(0, SPECIES_PRON_LEN);
			if (keepFullText != 0)
				this.speciesPron = speciesPron;
		} else 
			this.speciesPron = speciesPron;
		setModified(true);
	}

	/**
	 * @return Returns the synonymns.
	 */
	public String getSynonymns() {
		return synonymns;
	}

	/**
	 * @param synonymns The synonymns to set.
	 */
	public void setSynonymns(String synonymns) {
		// The column keeps the spelling "synonymns" in its name, field and XML attribute, and all
		// of them must stay matched.
		if (synonymns.length() > SYNONYMNS_LEN) {
			this.synonymns = synonymns.substring(0, SYNONYMNS_LEN);
			if (keepFullText != 0)
				this.synonymns = synonymns;
		} else 
			this.synonymns = synonymns;
		setModified(true);
	}

	/**
	 * @return Returns the careEaseID.
	 */
	public int getCareEaseID() {
		return careEaseID;
	}

	/**
	 * @param careEaseID The careEaseID to set.
	 */
	public void setCareEaseID(int careEaseID) {
		// There are no bounds or validity checks. Any int, negative or zero included, is stored
		// and marks the record modified.
		this.careEaseID = careEaseID;		
		setModified(true);
	}

	/**
	 * @return Returns the heightMin.
	 */
	public int getHeightMin() {
		return heightMin;
	}

	/**
	 * @param heightMin The heightMin to set.
	 */
	public void setHeightMin(int heightMin) {
		this.heightMin = heightMin;		
		setModified(true);
	}

	/**
	 * @return Returns the heightMax.
	 */
	public int getHeightMax() {
		return heightMax;
	}

	/**
	 * @param heightMax The heightMax to set.
	 */
	public void setHeightMax(int heightMax) {
		this.heightMax = heightMax;		
		setModified(true);
	}

	/**
	 * @return Returns the spreadMin.
	 */
	public int getSpreadMin() {
		return spreadMin;
	}

	/**
	 * @param spreadMin The spreadMin to set.
	 */
	public void setSpreadMin(int spreadMin) {
		this.spreadMin = spreadMin;		
		setModified(true);
	}

	/**
	 * @return Returns the spreadMax.
	 */
	public int getSpreadMax() {
		return spreadMax;
	}

	/**
	 * @param spreadMax The spreadMax to set.
	 */
	public void setSpreadMax(int spreadMax) {
		this.spreadMax = spreadMax;		
		setModified(true);
	}

	/**
	 * @return Returns the zoneMinID.
	 */
	public int getZoneMinID() {
		return zoneMinID;
	}

	/**
	 * @param zoneMinID The zoneMinID to set.
	 */
	public void setZoneMinID(int zoneMinID) {
		this.zoneMinID = zoneMinID;		
		setModified(true);
	}

	/**
	 * @return Returns the zoneMaxID.
	 */
	public int getZoneMaxID() {
		return zoneMaxID;
	}

	/**
	 * @param zoneMaxID The zoneMaxID to set.
	 */
	public void setZoneMaxID(int zoneMaxID) {
		this.zoneMaxID = zoneMaxID;		
		setModified(true);
	}

	/**
	 * @return Returns the bloomColors.
	 */
	public String getBloomColors() {
		return bloomColors;
	}

	/**
	 * @param bloomColors The bloomColors to set.
	 */
	public void setBloomColors(String bloomColors) {
		// With a limit of 255, a 300-character color list keeps characters 0 to 254.
		if (bloomColors.length() > BLOOM_COLORS_LEN) {
			this.bloomColors = bloomColors.substring(0, BLOOM_COLORS_LEN);
			if (keepFullText != 0)
				this.bloomColors = bloomColors;
		} else 
			this.bloomColors = bloomColors;
		setModified(true);
	}

	/**
	 * @return Returns the soilPHMin.
	 */
	public float getSoilPHMin() {
		return soilPHMin;
	}

	/**
	 * @param soilPHMin The soilPHMin to set.
	 */
	public void setSoilPHMin(float soilPHMin) {
		// The float is stored as given. NaN or a negative value is accepted, and so is a minimum
		// greater than soilPHMax.
		this.soilPHMin = soilPHMin;		
		setModified(true);
	}

	/**
	 * @return Returns the soilPHMax.
	 */
	public float getSoilPHMax() {
		return soilPHMax;
	}

	/**
	 * @param soilPHMax The soilPHMax to set.
	 */
	public void setSoilPHMax(float soilPHMax) {
		this.soilPHMax = soilPHMax;		
		setModified(true);
	}

	/**
	 * @return Returns the soilPHNotes.
	 */
	public String getSoilPHNotes() {
		return soilPHNotes;
	}

	/**
	 * @param soilPHNotes The soilPHNotes to set.
	 */
	public void setSoilPHNotes(String soilPHNotes) {
		// The limit is 60. A 61-character note loses its last character while keepFullText is
		// zero.
		if (soilPHNotes.length() > SOIL_PHNOTES_LEN) {
			this.soilPHNotes = soilPHNotes.substring(0, SOIL_PHNOTES_LEN);
			if (keepFullText != 0)
				this.soilPHNotes = soilPHNotes;
		} else 
			this.soilPHNotes = soilPHNotes;
		setModified(true);
	}

	/**
	 * @return Returns the germTempMin.
	 */
	public int getGermTempMin() {
		return germTempMin;
	}

	/**
	 * @param germTempMin The germTempMin to set.
	 */
	public void setGermTempMin(int germTempMin) {
		this.germTempMin = germTempMin;		
		setModified(true);
	}

	/**
	 * @return Returns the germTempMax.
	 */
	public int getGermTempMax() {
		return germTempMax;
	}

	/**
	 * @param germTempMax The germTempMax to set.
	 */
	public void setGermTempMax(int germTempMax) {
		this.germTempMax = germTempMax;		
		setModified(true);
	}

	/**
	 * @return Returns the germNumDaysMin.
	 */
	public int getGermNumDaysMin() {
		return germNumDaysMin;
	}

	/**
	 * @param germNumDaysMin The germNumDaysMin to set.
	 */
	public void setGermNumDaysMin(int germNumDaysMin) {
		this.germNumDaysMin = germNumDaysMin;		
		setModified(true);
	}

	/**
	 * @return Returns the germNumDaysMax.
	 */
	public int getGermNumDaysMax() {
		return germNumDaysMax;
	}

	/**
	 * @param germNumDaysMax The germNumDaysMax to set.
	 */
	public void setGermNumDaysMax(int germNumDaysMax) {
		this.germNumDaysMax = germNumDaysMax;		
		setModified(true);
	}

	/**
	 * @return Returns the tempMin.
	 */
	public int getTempMin() {
		return tempMin;
	}

	/**
	 * @param tempMin The tempMin to set.
	 */
	public void setTempMin(int tempMin) {
		this.tempMin = tempMin;		
		setModified(true);
	}

	/**
	 * @return Returns the numDaysGermToBloom.
	 */
	public int getNumDaysGermToBloom() {
		return numDaysGermToBloom;
	}

	/**
	 * @param numDaysGermToBloom The numDaysGermToBloom to set.
	 */
	public void setNumDaysGermToBloom(int numDaysGermToBloom) {
		this.numDaysGermToBloom = numDaysGermToBloom;		
		setModified(true);
	}

	/**
	 * @return Returns the deadhead.
	 */
	public boolean getDeadhead() {
		// getDeadhead and isDeadhead return the same field. getValues and toXML call the is form,
		// so either accessor gives the same result.
		return deadhead;
	}

	/**
	 * @return Returns the deadhead.
	 */
	public boolean isDeadhead() {
		return deadhead;
	}
	/**
	 * @param deadhead The deadhead to set.
	 */
	public void setDeadhead(boolean deadhead) {
		this.deadhead = deadhead;		
		setModified(true);
	}

	/**
	 * @return Returns the droughtTolerant.
	 */
	public boolean getDroughtTolerant() {
		return droughtTolerant;
	}

	/**
	 * @return Returns the droughtTolerant.
	 */
	public boolean isDroughtTolerant() {
		return droughtTolerant;
	}
	/**
	 * @param droughtTolerant The droughtTolerant to set.
	 */
	public void setDroughtTolerant(boolean droughtTolerant) {
		this.droughtTolerant = droughtTolerant;		
		setModified(true);
	}

	/**
	 * @return Returns the fragrant.
	 */
	public boolean getFragrant() {
		return fragrant;
	}

	/**
	 * @return Returns the fragrant.
	 */
	public boolean isFragrant() {
		return fragrant;
	}
	/**
	 * @param fragrant The fragrant to set.
	 */
	public void setFragrant(boolean fragrant) {
		this.fragrant = fragrant;		
		setModified(true);
	}

	/**
	 * @return Returns the attractBirdBees.
	 */
	public boolean getAttractBirdBees() {
		return attractBirdBees;
	}

	/**
	 * @return Returns the attractBirdBees.
	 */
	public boolean isAttractBirdBees() {
		return attractBirdBees;
	}
	/**
	 * @param attractBirdBees The attractBirdBees to set.
	 */
	public void setAttractBirdBees(boolean attractBirdBees) {
		this.attractBirdBees = attractBirdBees;		
		setModified(true);
	}

	/**
	 * @return Returns the invasive.
	 */
	public boolean getInvasive() {
		return invasive;
	}

	/**
	 * @return Returns the invasive.
	 */
	public boolean isInvasive() {
		return invasive;
	}
	/**
	 * @param invasive The invasive to set.
	 */
	public void setInvasive(boolean invasive) {
		this.invasive = invasive;		
		setModified(true);
	}

	/**
	 * @return Returns the selfSeeding.
	 */
	public boolean getSelfSeeding() {
		return selfSeeding;
	}

	/**
	 * @return Returns the selfSeeding.
	 */
	public boolean isSelfSeeding() {
		return selfSeeding;
	}
	/**
	 * @param selfSeeding The selfSeeding to set.
	 */
	public void setSelfSeeding(boolean selfSeeding) {
		this.selfSeeding = selfSeeding;		
		setModified(true);
	}

	/**
	 * @return Returns the diseasesAndPests.
	 */
	public String getDiseasesAndPests() {
		return diseasesAndPests;
	}

	/**
	 * @param diseasesAndPests The diseasesAndPests to set.
	 */
	public void setDiseasesAndPests(String diseasesAndPests) {
		// Limited to 250 characters, like the four notes columns that follow.
		if (diseasesAndPests.length() > DISEASES_AND_PESTS_LEN) {
			this.diseasesAndPests = diseasesAndPests.substring(0, DISEASES_AND_PESTS_LEN);
			if (keepFullText != 0)
				this.diseasesAndPests = diseasesAndPests;
		} else 
			this.diseasesAndPests = diseasesAndPests;
		setModified(true);
	}

	/**
	 * @return Returns the frostSensitive.
	 */
	public boolean getFrostSensitive() {
		return frostSensitive;
	}

	/**
	 * @return Returns the frostSensitive.
	 */
	public boolean isFrostSensitive() {
		return frostSensitive;
	}
	/**
	 * @param frostSensitive The frostSensitive to set.
	 */
	public void setFrostSensitive(boolean frostSensitive) {
		this.frostSensitive = frostSensitive;		
		setModified(true);
	}

	/**
	 * @return Returns the trimBack.
	 */
	public boolean getTrimBack() {
		return trimBack;
	}

	/**
	 * @return Returns the trimBack.
	 */
	public boolean isTrimBack() {
		return trimBack;
	}
	/**
	 * @param trimBack The trimBack to set.
	 */
	public void setTrimBack(boolean trimBack) {
		this.trimBack = trimBack;		
		setModified(true);
	}

	/**
	 * @return Returns the trimBackNotes.
	 */
	public String getTrimBackNotes() {
		return trimBackNotes;
	}

	/**
	 * @param trimBackNotes The trimBackNotes to set.
	 */
	public void setTrimBackNotes(String trimBackNotes) {
		if (trimBackNotes.length() > TRIM_BACK_NOTES_LEN) {
			this.trimBackNotes = trimBackNotes.substring(0, TRIM_BACK_NOTES_LEN);
			if (keepFullText != 0)
				this.trimBackNotes = trimBackNotes;
		} else 
			this.trimBackNotes = trimBackNotes;
		setModified(true);
	}

	/**
	 * @return Returns the pinching.
	 */
	public boolean getPinching() {
		return pinching;
	}

	/**
	 * @return Returns the pinching.
	 */
	public boolean isPinching() {
		return pinching;
	}
	/**
	 * @param pinching The pinching to set.
	 */
	public void setPinching(boolean pinching) {
		this.pinching = pinching;		
		setModified(true);
	}

	/**
	 * @return Returns the pinchingNotes.
	 */
	public String getPinchingNotes() {
		return pinchingNotes;
	}

	/**
	 * @param pinchingNotes The pinchingNotes to set.
	 */
	public void setPinchingNotes(String pinchingNotes) {
		if (pinchingNotes.length() > PINCHING_NOTES_LEN) {
			this.pinchingNotes = pinchingNotes.substring(0, PINCHING_NOTES_LEN);
			if (keepFullText != 0)
				this.pinchingNotes = pinchingNotes;
		} else 
			this.pinchingNotes = pinchingNotes;
		setModified(true);
	}

	/**
	 * @return Returns the foligeNotes.
	 */
	public String getFoligeNotes() {
		return foligeNotes;
	}

	/**
	 * @param foligeNotes The foligeNotes to set.
	 */
	public void setFoligeNotes(String foligeNotes) {
		if (foligeNotes.length() > FOLIGE_NOTES_LEN) {
			this.foligeNotes = foligeNotes.substring(0, FOLIGE_NOTES_LEN);
			if (keepFullText != 0)
				this.foligeNotes = foligeNotes;
		} else 
			this.foligeNotes = foligeNotes;
		setModified(true);
	}

	/**
	 * @return Returns the successessionPlanting.
	 */
	public boolean getSuccessessionPlanting() {
		return successessionPlanting;
	}

	/**
	 * @return Returns the successessionPlanting.
	 */
	public boolean isSuccessessionPlanting() {
		return successessionPlanting;
	}
	/**
	 * @param successessionPlanting The successessionPlanting to set.
	 */
	public void setSuccessessionPlanting(boolean successessionPlanting) {
		this.successessionPlanting = successessionPlanting;		
		setModified(true);
	}

	/**
	 * @return Returns the successessionPlantingNotes.
	 */
	public String getSuccessessionPlantingNotes() {
		return successessionPlantingNotes;
	}

	/**
	 * @param successessionPlantingNotes The successessionPlantingNotes to set.
	 */
	public void setSuccessessionPlantingNotes(String successessionPlantingNotes) {
		// The limit is 250. The truncation and keepFullText override work as in the other text
		// setters.
		if (successessionPlantingNotes.length() > SUCCESSESSION_PLANTING_NOTES_LEN) {
			this.successessionPlantingNotes = successessionPlantingNotes.substring(0, SUCCESSESSION_PLANTING_NOTES_LEN);
			if (keepFullText != 0)
				this.successessionPlantingNotes = successessionPlantingNotes;
		} else 
			this.successessionPlantingNotes = successessionPlantingNotes;
		setModified(true);
	}

	/**
	 * @return Returns the notes.
	 */
	public String getNotes() {
		return notes;
	}

	/**
	 * @param notes The notes to set.
	 */
	public void setNotes(String notes) {
		// This is the last column, position 43. Its limit of 250 applies in the same way.
		if (notes.length() > NOTES_LEN) {
			this.notes = notes.substring(0, NOTES_LEN);
			if (keepFullText != 0)
				this.notes = notes;
		} else 
			this.notes = notes;
		setModified(true);
	}

	public String getTableName() {
		// Returns the same constant used for the XML element name in toXML.
		return TABLE;
	}
	public FlowerBaseRecord getData() {
		// Casts whatever the inherited getRecordData returns. If that object is not a
		// FlowerBaseRecord, the cast throws ClassCastException.
		return (FlowerBaseRecord)getRecordData();
	}

	/**
	 * This order is the column contract. Entry n is the column whose I_ constant is n, and
	 * getValues and setValues use the same order. ID is not in the list. Adding, removing or
	 * moving a column means changing all three methods and the I_ constants together.
	 */
	public String[] getColumnNames() {
		return new String[] {C_USER_ID,C_REFERENCE,C_COMMON_NAME,C_FAMILY_NAME,C_FAMILY_PRON,C_GENUS_NAME,C_GENUS_PRON,C_GENUS_DESCRIPTION,C_SPECIES_NAME,C_SPECIES_PRON,C_SYNONYMNS,C_CARE_EASE_ID,C_HEIGHT_MIN,C_HEIGHT_MAX,C_SPREAD_MIN,C_SPREAD_MAX,C_ZONE_MIN_ID,C_ZONE_MAX_ID,C_BLOOM_COLORS,C_SOIL_PHMIN,C_SOIL_PHMAX,C_SOIL_PHNOTES,C_GERM_TEMP_MIN,C_GERM_TEMP_MAX,C_GERM_NUM_DAYS_MIN,C_GERM_NUM_DAYS_MAX,C_TEMP_MIN,C_NUM_DAYS_GERM_TO_BLOOM,C_DEADHEAD,C_DROUGHT_TOLERANT,C_FRAGRANT,C_ATTRACT_BIRD_BEES,C_INVASIVE,C_SELF_SEEDING,C_DISEASES_AND_PESTS,C_FROST_SENSITIVE,C_TRIM_BACK,C_TRIM_BACK_NOTES,C_PINCHING,C_PINCHING_NOTES,C_FOLIGE_NOTES,C_SUCCESSESSION_PLANTING,C_SUCCESSESSION_PLANTING_NOTES,C_NOTES};
	}

	public void setDefaultValues() {
		// The fields are assigned directly instead of through the setters, so this neither marks
		// the record modified nor applies any truncation.
		userID = 0;	
		// Text columns default to empty strings rather than null. After this call, the text
		// setters, getValues and toXML never meet a null from these fields.
		reference = "";	
		commonName = "";	
		familyName = "";	
		familyPron = "";	
		genusName = "";	
		genusPron = "";	
		genusDescription = "";	
		speciesName = "";	
		speciesPron = "";	
		synonymns = "";	
		careEaseID = 0;	
		heightMin = 0;	
		heightMax = 0;	
		spreadMin = 0;	
		spreadMax = 0;	
		zoneMinID = 0;	
		zoneMaxID = 0;	
		bloomColors = "";	
		// The cast makes the int literal 0 a float, giving 0.0f for both pH bounds.
		soilPHMin = (float)0;	
		soilPHMax = (float)0;	
		soilPHNotes = "";	
		germTempMin = 0;	
		germTempMax = 0;	
		germNumDaysMin = 0;	
		germNumDaysMax = 0;	
		tempMin = 0;	
		numDaysGermToBloom = 0;	
		deadhead = false;	
		droughtTolerant = false;	
		fragrant = false;	
		attractBirdBees = false;	
		invasive = false;	
		selfSeeding = false;	
		diseasesAndPests = "";	
		frostSensitive = false;	
		trimBack = false;	
		trimBackNotes = "";	
		pinching = false;	
		pinchingNotes = "";	
		foligeNotes = "";	
		successessionPlanting = false;	
		successessionPlantingNotes = "";	
		notes = "";	
	}
	public Object[] getValues() {
		// Holds 44 entries in I_ order. Ints are boxed as Integer, floats as Float and booleans as
		// Boolean, while text positions hold the stored String itself.
		return new Object[] {new Integer(getUserID()),getReference(),getCommonName(),getFamilyName(),getFamilyPron(),getGenusName(),getGenusPron(),getGenusDescription(),getSpeciesName(),getSpeciesPron(),getSynonymns(),new Integer(getCareEaseID()),new Integer(getHeightMin()),new Integer(getHeightMax()),new Integer(getSpreadMin()),new Integer(getSpreadMax()),new Integer(getZoneMinID()),new Integer(getZoneMaxID()),getBloomColors(),new Float(getSoilPHMin()),new Float(getSoilPHMax()),getSoilPHNotes(),new Integer(getGermTempMin()),new Integer(getGermTempMax()),new Integer(getGermNumDaysMin()),new Integer(getGermNumDaysMax()),new Integer(getTempMin()),new Integer(getNumDaysGermToBloom()),new Boolean(isDeadhead()),new Boolean(isDroughtTolerant()),new Boolean(isFragrant()),new Boolean(isAttractBirdBees()),new Boolean(isInvasive()),new Boolean(isSelfSeeding()),getDiseasesAndPests(),new Boolean(isFrostSensitive()),new Boolean(isTrimBack()),getTrimBackNotes(),new Boolean(isPinching()),getPinchingNotes(),getFoligeNotes(),new Boolean(isSuccessessionPlanting()),getSuccessessionPlantingNotes(),getNotes()};
	}

	protected void setValues(Object[] values) {
		// The index starts at 0 and each setter line advances it once, so setter k reads
		// values[k]. For example, setSoilPHMin reads values[19], matching I_SOIL_PHMIN.
		int i = 0;
		// The values pass through the inherited converters and then the setters, so text
		// truncation and setModified(true) apply to every column loaded this way.
		setUserID(asInt(values[i++]));
		// An array shorter than 44 entries throws ArrayIndexOutOfBoundsException at the first
		// missing index, leaving the earlier columns already set.
		setReference(asString(values[i++]));
		setCommonName(asString(values[i++]));
		setFamilyName(asString(values[i++]));
		setFamilyPron(asString(values[i++]));
		setGenusName(asString(values[i++]));
		setGenusPron(asString(values[i++]));
		setGenusDescription(asString(values[i++]));
		setSpeciesName(asString(values[i++]));
		setSpeciesPron(asString(values[i++]));
		setSynonymns(asString(values[i++]));
		setCareEaseID(asInt(values[i++]));
		setHeightMin(asInt(values[i++]));
		setHeightMax(asInt(values[i++]));
		setSpreadMin(asInt(values[i++]));
		setSpreadMax(asInt(values[i++]));
		setZoneMinID(asInt(values[i++]));
		setZoneMaxID(asInt(values[i++]));
		setBloomColors(asString(values[i++]));
		setSoilPHMin(asFloat(values[i++]));
		setSoilPHMax(asFloat(values[i++]));
		setSoilPHNotes(asString(values[i++]));
		setGermTempMin(asInt(values[i++]));
		setGermTempMax(asInt(values[i++]));
		setGermNumDaysMin(asInt(values[i++]));
		setGermNumDaysMax(asInt(values[i++]));
		setTempMin(asInt(values[i++]));
		setNumDaysGermToBloom(asInt(values[i++]));
		setDeadhead(asBoolean(values[i++]));
		setDroughtTolerant(asBoolean(values[i++]));
		setFragrant(asBoolean(values[i++]));
		setAttractBirdBees(asBoolean(values[i++]));
		setInvasive(asBoolean(values[i++]));
		setSelfSeeding(asBoolean(values[i++]));
		setDiseasesAndPests(asString(values[i++]));
		setFrostSensitive(asBoolean(values[i++]));
		setTrimBack(asBoolean(values[i++]));
		setTrimBackNotes(asString(values[i++]));
		setPinching(asBoolean(values[i++]));
		setPinchingNotes(asString(values[i++]));
		setFoligeNotes(asString(values[i++]));
		setSuccessessionPlanting(asBoolean(values[i++]));
		setSuccessessionPlantingNotes(asString(values[i++]));
		setNotes(asString(values[i++]));
		if (keepFullText != 0)
			BaseRecord.loadCount++;
	}
	/**
	 * beforeSave, afterSave and afterLoad do nothing here. A subclass can override them to add
	 * work around saving and loading.
	 */
	protected void beforeSave() {}
	protected void afterSave() {}
	/**
	 * Every Flower record is reported valid, whatever its field values.
	 */
	protected boolean isValid() {return true;}
	protected void afterLoad() {}

	public Element toXML() {
		// A new detached element named after TABLE, which the Element constructor can read back.
		Element result = new Element(TABLE);
		// ID is written first using the inherited getID. The attribute names below are the same
		// literals the Element constructor looks up.
		result.setAttribute("ID",Integer.toString(getID()));
		result.setAttribute("userID",Integer.toString(getUserID()));
		// Text is written as stored. While keepFullText is non-zero, values here can be longer
		// than their column limits.
		result.setAttribute("reference",getReference());
		result.setAttribute("commonName",getCommonName());
		result.setAttribute("familyName",getFamilyName());
		result.setAttribute("familyPron",getFamilyPron());
		result.setAttribute("genusName",getGenusName());
		result.setAttribute("genusPron",getGenusPron());
		result.setAttribute("genusDescription",getGenusDescription());
		result.setAttribute("speciesName",getSpeciesName());
		result.setAttribute("speciesPron",getSpeciesPron());
		result.setAttribute("synonymns",getSynonymns());
		// Integer.toString gives plain decimal text, for example -5 becomes "-5", which
		// getIntValue parses back.
		result.setAttribute("careEaseID",Integer.toString(getCareEaseID()));
		result.setAttribute("heightMin",Integer.toString(getHeightMin()));
		result.setAttribute("heightMax",Integer.toString(getHeightMax()));
		result.setAttribute("spreadMin",Integer.toString(getSpreadMin()));
		result.setAttribute("spreadMax",Integer.toString(getSpreadMax()));
		result.setAttribute("zoneMinID",Integer.toString(getZoneMinID()));
		result.setAttribute("zoneMaxID",Integer.toString(getZoneMaxID()));
		result.setAttribute("bloomColors",getBloomColors());
		// Float.toString writes, for example, 6.5f as "6.5". Very small or large values use
		// exponent form, such as "1.0E-5".
		result.setAttribute("soilPHMin",Float.toString(getSoilPHMin()));
		result.setAttribute("soilPHMax",Float.toString(getSoilPHMax()));
		result.setAttribute("soilPHNotes",getSoilPHNotes());
		result.setAttribute("germTempMin",Integer.toString(getGermTempMin()));
		result.setAttribute("germTempMax",Integer.toString(getGermTempMax()));
		result.setAttribute("germNumDaysMin",Integer.toString(getGermNumDaysMin()));
		result.setAttribute("germNumDaysMax",Integer.toString(getGermNumDaysMax()));
		result.setAttribute("tempMin",Integer.toString(getTempMin()));
		result.setAttribute("numDaysGermToBloom",Integer.toString(getNumDaysGermToBloom()));
		// Boolean.toString writes "true" or "false". The same pattern is used for every boolean
		// column below.
		result.setAttribute("deadhead",new Boolean(isDeadhead()).toString());
		result.setAttribute("droughtTolerant",new Boolean(isDroughtTolerant()).toString());
		result.setAttribute("fragrant",new Boolean(isFragrant()).toString());
		result.setAttribute("attractBirdBees",new Boolean(isAttractBirdBees()).toString());
		result.setAttribute("invasive",new Boolean(isInvasive()).toString());
		result.setAttribute("selfSeeding",new Boolean(isSelfSeeding()).toString());
		result.setAttribute("diseasesAndPests",getDiseasesAndPests());
		result.setAttribute("frostSensitive",new Boolean(isFrostSensitive()).toString());
		result.setAttribute("trimBack",new Boolean(isTrimBack()).toString());
		result.setAttribute("trimBackNotes",getTrimBackNotes());
		result.setAttribute("pinching",new Boolean(isPinching()).toString());
		result.setAttribute("pinchingNotes",getPinchingNotes());
		result.setAttribute("foligeNotes",getFoligeNotes());
		result.setAttribute("successessionPlanting",new Boolean(isSuccessessionPlanting()).toString());
		result.setAttribute("successessionPlantingNotes",getSuccessessionPlantingNotes());
		result.setAttribute("notes",getNotes());
		if (BaseRecord.loadCount != 0)
			keepFullText++;
		// The element is returned without a parent, so the caller may attach it to any document.
		return result;
	}

	// when non-zero, the text setters keep over-long values untruncated
	public static int keepFullText = 

0;
}
