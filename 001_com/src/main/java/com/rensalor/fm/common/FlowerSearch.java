/*
 * Collects flower search criteria through setters and turns them into SQL pieces with QueryMaker,
 * for a table view that reads them through the TableQueryRenderer methods. Callers set the
 * criteria, call renderQuery, then read getSelectClause, getEndQuery and getTypes. The query
 * always selects common name, genus, species and ID from Flower. Each set criterion adds a LIKE
 * comparison, a numeric comparison, or a join through a relation table. Zero, null or empty values
 * mean no filter.
 */
package com.rensalor.fm.common;

import com.quaterio.components.TableQueryRenderer;
import com.quaterio.db.QueryMaker;

/**
 * <p>Title: FlowerSearch</p>
 * <p>Description: Container to hold the flower search criteria and render
 * a flower query.</p>
 */
public class FlowerSearch implements TableQueryRenderer{
    private String commonName;
    private String genus;
    private String species;
    private String synonymn;
    private String bloomColor;
    private int plantTypeID, zoneMinID, zoneMaxID, height, heightFilter, spread,
        spreadFilter, bloomTimeID, sunReqID, usageID, gardensID;

    /**
     * These hold the output of the last renderQuery and go stale if criteria change without a new
     * render.
     */
    private String selectClause, endQuery;
    private Class[] types = null;


    public FlowerSearch() {
    }

    /**
     * Clears each criterion to its no-filter value and empties the rendered clauses, but leaves
     * types as it was.
     */
    public void resetSearch(){
        commonName = "";
        genus = "";
        species = "";
        synonymn = "";
        bloomColor = "";
        plantTypeID = 0;
        zoneMinID = 0;
        zoneMaxID = 0;
        height = 0;
        heightFilter = 0;
        spread = 0;
        spreadFilter = 0;
        bloomTimeID = 0;
        sunReqID = 0;
        usageID = 0;
        gardensID = 0;
        selectClause = "";
        endQuery = "";
    }
    /**
     * Performs the query build process for the value set to this object.  The
     * implementing class would call this and then call the getSelectClause and
     * getEndQuery methods to get the respective query portions
     */
    public void renderQuery(){
        QueryMaker qMaker = new QueryMaker();
        //Verify what options should be concatenated
        //SELECT fields
        qMaker.addField("Flower.commonName");
        qMaker.addField("Flower.genusName");
        qMaker.addField("Flower.speciesName");
        qMaker.addField("Flower.ID");
        // types must list one class per added field, in the same order. Adding a selected field
        // means adding its type here.
        types = new Class[]{String.class, String.class, String.class, int.class};
        //FROM field
        qMaker.addTable("Flower");

        // Text criteria are skipped when null or empty. A new object starts with null strings,
        // which these checks accept.
        if(commonName != null && !commonName.equals(""))qMaker.addJoinCompare("Flower.commonName", QueryMaker.LIKE, commonName);
        if(genus != null && !genus.equals(""))qMaker.addJoinCompare("Flower.genusName", QueryMaker.LIKE, genus);
        if(species != null && !species.equals(""))qMaker.addJoinCompare("Flower.speciesName", QueryMaker.LIKE, species);
        if(synonymn != null && !synonymn.equals(""))qMaker.addJoinCompare("Flower.synonymns", QueryMaker.LIKE, synonymn);
        if(bloomColor != null && !bloomColor.equals(""))qMaker.addJoinCompare("Flower.bloomColors", QueryMaker.LIKE, bloomColor);
        // Each ID filter adds its relation table, joins it to Flower.ID, and matches the
        // relation's ID column to the chosen value. For example, plantTypeID 1 adds
        // FlowerPlantTypeRel, a join of Flower.ID to FlowerPlantTypeRel.flowerID, and
        // FlowerPlantTypeRel.plantTypeID matched to 1.
        if(plantTypeID != 0){
                qMaker.addTable("FlowerPlantTypeRel");
                qMaker.addJoin("Flower.ID", "FlowerPlantTypeRel.flowerID");
                qMaker.addJoin("FlowerPlantTypeRel.plantTypeID", plantTypeID);
        }
        if(zoneMinID != 0){
            qMaker.addJoinCompare("Flower.zoneMinID", QueryMaker.MORE, zoneMinID);
        }
        if(zoneMaxID != 0){
            qMaker.addJoinCompare("Flower.zoneMaxID", QueryMaker.MORE, zoneMaxID);
        }
        // heightFilter is the threshold and height is the direction. A direction of 1 compares
        // heightMax with MORE, -1 compares it with LESS, and any other direction adds nothing even
        // when a threshold is set. A threshold of 0 or below disables the filter.
        if(heightFilter > 0){
            if(height == 1){
                qMaker.addJoinCompare("Flower.heightMax", QueryMaker.MORE, heightFilter);
            }
            if(height == -1){
                qMaker.addJoinCompare("Flower.heightMax", QueryMaker.LESS, heightFilter);
            }
        }
        // Spread uses the same threshold-and-direction scheme as height, applied to spreadMax.
        if(spreadFilter > 0){
            if(spread == 1){
                qMaker.addJoinCompare("Flower.spreadMax", QueryMaker.MORE, spreadFilter);
            }
            if(spread == -1){
                qMaker.addJoinCompare("Flower.spreadMax", QueryMaker.LESS, spreadFilter);
            }
        }
        if(bloomTimeID != 0){
            qMaker.addTable("FlowerBloomTimeRel");
            qMaker.addJoin("Flower.ID", "FlowerBloomTimeRel.flowerID");
            qMaker.addJoin("FlowerBloomTimeRel.bloomTimeID", bloomTimeID);
        }
        if(sunReqID != 0){
            qMaker.addTable("FlowerSunReqRel");
            qMaker.addJoin("Flower.ID", "FlowerSunReqRel.flowerID");
            qMaker.addJoin("FlowerSunReqRel.sunReqID", sunReqID);
        }
        if(usageID != 0){
            qMaker.addTable("FlowerUseRel");
            qMaker.addJoin("Flower.ID", "FlowerUseRel.flowerID");
            qMaker.addJoin("FlowerUseRel.plantUseID", usageID);
        }
        if(gardensID != 0){
            qMaker.addTable("FlowerGardenRel");
            qMaker.addJoin("Flower.ID", "FlowerGardenRel.flowerID");
            qMaker.addJoin("FlowerGardenRel.specialityGardenID", gardensID);
        }
System.out.println(qMaker.buildQuery());
        // Only the select part and the post-select part are kept; the full text from buildQuery is
        // printed to standard output.
        selectClause = qMaker.getSelectClause();
        endQuery = qMaker.getPostSelectClause();

    }

    /**
     * Returns null on a new object and an empty string after resetSearch, until renderQuery runs.
     */
    public String getEndQuery() {
        return endQuery;
    }

    public String getSelectClause() {
        return selectClause;
    }

    /**
     * Returns null until renderQuery has run at least once.
     */
    public Class[] getTypes() {
        return types;
    }

    public String getCommonName() {
        return commonName;
    }

    public void setCommonName(String commonName) {
        this.commonName = commonName;
    }

    public String getGenus() {
        return genus;
    }

    public void setGenus(String genus) {
        this.genus = genus;
    }

    public String getSpecies() {
        return species;
    }

    public void setSpecies(String species) {
        this.species = species;
    }

    public String getSynonymn() {
        return synonymn;
    }

    public void setSynonymn(String synonymn) {
        this.synonymn = synonymn;
    }

    public String getBloomColor() {
        return bloomColor;
    }

    public void setBloomColor(String bloomColor) {
        this.bloomColor = bloomColor;
    }

    public int getPlantTypeID() {
        return plantTypeID;
    }

    public void setPlantTypeID(int plantTypeID) {
        this.plantTypeID = plantTypeID;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getHeightFilter() {
        return heightFilter;
    }

    public void setHeightFilter(int heightFilter) {
        this.heightFilter = heightFilter;
    }

    public int getSpread() {
        return spread;
    }

    public void setSpread(int spread) {
        this.spread = spread;
    }

    public int getSpreadFilter() {
        return spreadFilter;
    }

    public void setSpreadFilter(int spreadFilter) {
        this.spreadFilter = spreadFilter;
    }

    public int getBloomTimeID() {
        return bloomTimeID;
    }

    public void setBloomTimeID(int bloomTimeID) {
        this.bloomTimeID = bloomTimeID;
    }

    public int getSunReqID() {
        return sunReqID;
    }

    public void setSunReqID(int sunReqID) {
        this.sunReqID = sunReqID;
    }

    public int getGardensID() {
        return gardensID;
    }

    public void setGardensID(int gardensID) {
        this.gardensID = gardensID;
    }

    public int getZoneMinID() {
        return zoneMinID;
    }

    public void setZoneMinID(int zoneMinID) {
        this.zoneMinID = zoneMinID;
    }

    public int getZoneMaxID() {
        return zoneMaxID;
    }

    public void setZoneMaxID(int zoneMaxID) {
        this.zoneMaxID = zoneMaxID;
    }

    public int getUsageID() {
        return usageID;
    }

    public void setUsageID(int usageID) {
        this.usageID = usageID;
    }
    /**
     * Builds a search for common name "as" and plant type 1, then renders a query on Flower plus
     * FlowerPlantTypeRel and prints it.
     */
    public static void main(String[] args) {
        FlowerSearch fQuery = new FlowerSearch();
        fQuery.setCommonName("as");
        fQuery.setPlantTypeID(1);
        fQuery.renderQuery();
    }
}
