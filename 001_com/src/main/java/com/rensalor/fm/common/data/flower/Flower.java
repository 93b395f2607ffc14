/*
 * Keeps a flower row together with eight in-memory lists of child records (pictures and seven
 * kinds of relation) and turns them into HTML summaries. loadRelations fills all the lists at once
 * on first use, and each method that reads or edits them calls it first; commit instead skips the
 * children when they were never loaded. The add, remove and set*Items methods change only these
 * lists and the removed queue, and nothing reaches the database until commit or delete. The
 * summaries map relation IDs to labels through the matching *Const tables.
 */
package com.rensalor.fm.common.data.flower;

import com.quaterio.db.DBManager;
import com.quaterio.db.objects.BaseRecord;
import com.quaterio.db.objects.RecordCore;
import com.rensalor.fm.common.data.bloomtime.BloomTimeConst;
import com.rensalor.fm.common.data.easeofcare.EaseOfCareConst;
import com.rensalor.fm.common.data.flowerbloomtimerel.FlowerBloomTimeRel;
import com.rensalor.fm.common.data.flowerbloomtimerel.FlowerBloomTimeRelManager;
import com.rensalor.fm.common.data.flowerbloomtimerel.FlowerBloomTimeViewItem;
import com.rensalor.fm.common.data.flowergardenrel.FlowerGardenRel;
import com.rensalor.fm.common.data.flowergardenrel.FlowerGardenRelManager;
import com.rensalor.fm.common.data.flowerimage.FlowerImage;
import com.rensalor.fm.common.data.flowerimage.FlowerImageManager;
import com.rensalor.fm.common.data.flowerplanttyperel.FlowerPlantTypeRel;
import com.rensalor.fm.common.data.flowerplanttyperel.FlowerPlantTypeRelManager;
import com.rensalor.fm.common.data.flowerplanttyperel.FlowerPlantViewItem;
import com.rensalor.fm.common.data.flowerpropagationrel.FlowerPropagationRel;
import com.rensalor.fm.common.data.flowerpropagationrel.FlowerPropagationRelManager;
import com.rensalor.fm.common.data.flowerpropagationrel.FlowerPropagationViewItem;
import com.rensalor.fm.common.data.flowersoiltyperel.FlowerSoilTypeRel;
import com.rensalor.fm.common.data.flowersoiltyperel.FlowerSoilTypeRelManager;
import com.rensalor.fm.common.data.flowersoiltyperel.FlowerSoilTypeViewItem;
import com.rensalor.fm.common.data.flowersunreqrel.FlowerSunReqRel;
import com.rensalor.fm.common.data.flowersunreqrel.FlowerSunReqRelManager;
import com.rensalor.fm.common.data.floweruserel.FlowerUseRel;
import com.rensalor.fm.common.data.floweruserel.FlowerUseRelManager;
import com.rensalor.fm.common.data.planttype.PlantTypeConst;
import com.rensalor.fm.common.data.plantuse.PlantUseConst;
import com.rensalor.fm.common.data.propagation.PropagationConst;
import com.rensalor.fm.common.data.soiltype.SoilTypeConst;
import com.rensalor.fm.common.data.specialitygarden.SpecialityGardenConst;
import com.rensalor.fm.common.data.sunreq.SunReqConst;
import com.rensalor.fm.common.data.zones.ZoneConst;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import org.jdom.Element;

/**
 * A flower with its pictures and its relations (gardens, uses, sun requirements, bloom times,
 * plant types, soil types and propagation). Pictures and relations are read through their
 * managers the first time they are asked for, and are saved after the flower row when it
 * commits, so that a new flower has its ID. Every relation record holds the related ID in its
 * first column.
 */
public class Flower extends FlowerBaseRecord {

	/**
	 * All eight lists stay null until loadRelations creates them together, so the code tests
	 * images alone to know whether they are loaded. They hold record objects, not IDs; records
	 * added here are unsaved ones from each manager's getNewRecord.
	 */
	private ArrayList images, gardens, uses, sunReqs, bloomTimes, plantTypes, soilTypes, propagations;
	// saved pictures and relations taken off the flower; their rows go at the next commit
	private ArrayList removed = new ArrayList();

	public Flower() {
	}

	public Flower(RecordCore core) throws IllegalArgumentException {
		super(core);
	}

	public Flower(Element element) throws IllegalArgumentException {
		super(element);
	}

	/**
	 * The body runs once per object: after the first call the lists exist and later calls return
	 * at once, even if the rows change in the database meanwhile. A saved flower fills each list
	 * from its manager's findAllByFlowerID with this flower's ID.
	 */
	private void loadRelations() {
		if (images != null)
			return;
		images = new ArrayList(); gardens = new ArrayList(); uses = new ArrayList(); sunReqs = new ArrayList();
		bloomTimes = new ArrayList(); plantTypes = new ArrayList(); soilTypes = new ArrayList(); propagations = new ArrayList();
		DBManager db = getDBManager();
		// A new flower has no rows to read, and without a DB manager none can be read; the lists
		// are still left empty rather than null, so the lookup is not tried again.
		if (isNewRecord() || db == null)
			return;
		images.addAll(FlowerImageManager.getInstance(db).findAllByFlowerID(getID()));
		gardens.addAll(FlowerGardenRelManager.getInstance(db).findAllByFlowerID(getID()));
		uses.addAll(FlowerUseRelManager.getInstance(db).findAllByFlowerID(getID()));
		sunReqs.addAll(FlowerSunReqRelManager.getInstance(db).findAllByFlowerID(getID()));
		bloomTimes.addAll(FlowerBloomTimeRelManager.getInstance(db).findAllByFlowerID(getID()));
		plantTypes.addAll(FlowerPlantTypeRelManager.getInstance(db).findAllByFlowerID(getID()));
		soilTypes.addAll(FlowerSoilTypeRelManager.getInstance(db).findAllByFlowerID(getID()));
		propagations.addAll(FlowerPropagationRelManager.getInstance(db).findAllByFlowerID(getID()));
	}

	/**
	 * Saves the flower row, then its pictures and relations with the flower's ID, and deletes the
	 * rows of those taken off. The transaction is left to the caller.
	 */
	public void commit() throws SQLException {
		super.commit();
		// Unloaded lists mean no child was read or edited, and removed can only be filled after
		// loading, so there is nothing more to write.
		if (images == null)
			return;
		DBManager db = getDBManager();
		// Removed rows are deleted before any child is saved, so they are gone before a new row
		// for the same related ID is inserted.
		for (Iterator i = removed.iterator(); i.hasNext(); )
			((BaseRecord)i.next()).delete();
		// Cleared once done, so the next commit does not delete the same records a second time.
		removed.clear();
		for (Iterator i = images.iterator(); i.hasNext(); ) {
			// The record returned by connect, not the list element itself, is what gets stamped
			// and committed.
			FlowerImage r = FlowerImageManager.getInstance(db).connect((FlowerImage)i.next());
			// New children hold no flower ID yet: after a new flower is saved as 12, a new
			// relation gets 12, while one loaded for flower 12 is left as it is.
			if (r.getFlowerID() != getID()) r.setFlowerID(getID());
			r.commit();
		}
		for (Iterator i = gardens.iterator(); i.hasNext(); ) {
			FlowerGardenRel r = FlowerGardenRelManager.getInstance(db).connect((FlowerGardenRel)i.next());
			if (r.getFlowerID() != getID()) r.setFlowerID(getID());
			r.commit();
		}
		for (Iterator i = uses.iterator(); i.hasNext(); ) {
			FlowerUseRel r = FlowerUseRelManager.getInstance(db).connect((FlowerUseRel)i.next());
			if (r.getFlowerID() != getID()) r.setFlowerID(getID());
			r.commit();
		}
		for (Iterator i = sunReqs.iterator(); i.hasNext(); ) {
			FlowerSunReqRel r = FlowerSunReqRelManager.getInstance(db).connect((FlowerSunReqRel)i.next());
			if (r.getFlowerID() != getID()) r.setFlowerID(getID());
			r.commit();
		}
		for (Iterator i = bloomTimes.iterator(); i.hasNext(); ) {
			FlowerBloomTimeRel r = FlowerBloomTimeRelManager.getInstance(db).connect((FlowerBloomTimeRel)i.next());
			if (r.getFlowerID() != getID()) r.setFlowerID(getID());
			r.commit();
		}
		for (Iterator i = plantTypes.iterator(); i.hasNext(); ) {
			FlowerPlantTypeRel r = FlowerPlantTypeRelManager.getInstance(db).connect((FlowerPlantTypeRel)i.next());
			if (r.getFlowerID() != getID()) r.setFlowerID(getID());
			r.commit();
		}
		for (Iterator i = soilTypes.iterator(); i.hasNext(); ) {
			FlowerSoilTypeRel r = FlowerSoilTypeRelManager.getInstance(db).connect((FlowerSoilTypeRel)i.next());
			if (r.getFlowerID() != getID()) r.setFlowerID(getID());
			r.commit();
		}
		for (Iterator i = propagations.iterator(); i.hasNext(); ) {
			FlowerPropagationRel r = FlowerPropagationRelManager.getInstance(db).connect((FlowerPropagationRel)i.next());
			if (r.getFlowerID() != getID()) r.setFlowerID(getID());
			r.commit();
		}
	}

	/**
	 * Deletes the flower's pictures and relations, then the flower row. The transaction is left
	 * to the caller.
	 */
	public void delete() throws SQLException {
		// Loads first so that the children of a flower whose lists were never read are still found
		// and deleted before its own row.
		loadRelations();
		// Queued removals are included, so their rows go now rather than waiting for a commit.
		ArrayList all = new ArrayList(removed);
		all.addAll(images); all.addAll(gardens); all.addAll(uses); all.addAll(sunReqs);
		all.addAll(bloomTimes); all.addAll(plantTypes); all.addAll(soilTypes); all.addAll(propagations);
		for (Iterator i = all.iterator(); i.hasNext(); ) {
			BaseRecord r = (BaseRecord)i.next();
			// Records made by the add and set methods were never saved and have no row to delete.
			if (!r.isNewRecord())
				r.delete();
		}
		removed.clear();
		// The flower row goes last, after all its children.
		super.delete();
	}

	//--------------------------------------------------------------------------------------
	// pictures
	//--------------------------------------------------------------------------------------

	/** The FlowerImage records of this flower. */
	public Collection getImages() {
		// Returns the live list, so changes made to it are saved at the next commit.
		loadRelations();
		return images;
	}

	/** Adds a picture by its file name; a file name the flower already holds is ignored. */
	public void addImage(String filename) {
		loadRelations();
		// File names are compared exactly, case included.
		for (Iterator i = images.iterator(); i.hasNext(); )
			if (((FlowerImage)i.next()).getFilename().equals(filename))
				return;
		FlowerImage image = FlowerImageManager.getInstance(getDBManager()).getNewRecord();
		image.setFilename(filename);
		// The extension is the text after the last dot: "rose.jpg" gives "jpg", while a name with
		// no dot has lastIndexOf -1 and gives the whole name.
		image.setExt(filename.substring(filename.lastIndexOf('.') + 1));
		images.add(image);
	}

	/** Removes the picture with this ID; ID 0 removes the pictures not saved yet. */
	public void removeImage(int id) {
		loadRelations();
		// Every picture with a matching ID is taken out, and saved ones are queued for deletion at
		// commit.
		for (Iterator i = images.iterator(); i.hasNext(); ) {
			FlowerImage image = (FlowerImage)i.next();
			if (image.getID() == id) {
				i.remove();
				// Unsaved pictures have ID 0 and no row, so they are dropped without being queued.
				if (id != 0)
					removed.add(image);
			}
		}
	}

	//--------------------------------------------------------------------------------------
	// relations
	//--------------------------------------------------------------------------------------

	private static int relatedID(Object rel) {
		// Column 0 must hold a Number; any other type makes this cast throw ClassCastException.
		return ((Number)((BaseRecord)rel).getValues()[0]).intValue();
	}

	/**
	 * Linear scan that returns the first relation with that related ID, or null when none has it.
	 */
	private static BaseRecord find(ArrayList rels, int id) {
		for (Iterator i = rels.iterator(); i.hasNext(); ) {
			BaseRecord rel = (BaseRecord)i.next();
			if (relatedID(rel) == id)
				return rel;
		}
		return null;
	}

	/**
	 * Related IDs in list order: relations to 3 then 1 give {3, 1}, and an empty list gives an
	 * empty array.
	 */
	private static int[] getIDs(ArrayList rels) {
		int[] ids = new int[rels.size()];
		for (int i = 0; i < ids.length; i++)
			ids[i] = relatedID(rels.get(i));
		return ids;
	}

	/**
	 * Loads first because the remove* methods call it directly. Every match is taken out, only
	 * saved ones go to removed, and an ID not present changes nothing.
	 */
	private void remove(ArrayList rels, int id) {
		loadRelations();
		for (Iterator i = rels.iterator(); i.hasNext(); ) {
			BaseRecord rel = (BaseRecord)i.next();
			if (relatedID(rel) == id) {
				i.remove();
				if (!rel.isNewRecord())
					removed.add(rel);
			}
		}
	}

	public int[] getGardenIDs() {
		loadRelations();
		return getIDs(gardens);
	}

	/**
	 * Adding an ID that is already related does nothing, so each related ID appears at most once
	 * among the relations added this way; addUse and addSunRequirement follow the same rule.
	 */
	public void addGarden(int id) {
		loadRelations();
		if (find(gardens, id) != null)
			return;
		// The new record is unsaved; it gets the flower's ID and its row only at commit.
		FlowerGardenRel rel = FlowerGardenRelManager.getInstance(getDBManager()).getNewRecord();
		rel.setSpecialityGardenID(id);
		gardens.add(rel);
	}

	public void removeGarden(int id) {
		remove(gardens, id);
	}

	public int[] getUseIDs() {
		loadRelations();
		return getIDs(uses);
	}

	public void addUse(int id) {
		loadRelations();
		if (find(uses, id) != null)
			return;
		FlowerUseRel rel = FlowerUseRelManager.getInstance(getDBManager()).getNewRecord();
		rel.setPlantUseID(id);
		uses.add(rel);
	}

	public void removeUse(int id) {
		remove(uses, id);
	}

	public int[] getSunRequirementIDs() {
		loadRelations();
		return getIDs(sunReqs);
	}

	public void addSunRequirement(int id) {
		loadRelations();
		if (find(sunReqs, id) != null)
			return;
		FlowerSunReqRel rel = FlowerSunReqRelManager.getInstance(getDBManager()).getNewRecord();
		rel.setSunReqID(id);
		sunReqs.add(rel);
	}

	public void removeSunRequirement(int id) {
		remove(sunReqs, id);
	}

	/** One item per bloom time, selected and with its notes where the flower has it. */
	public ArrayList getBloomTimeItems() {
		loadRelations();
		ArrayList items = new ArrayList();
		// One item per entry of the constants map, in the map's own iteration order; keys are
		// Integer IDs and values are the names shown.
		for (Iterator i = BloomTimeConst.getConstants().entrySet().iterator(); i.hasNext(); ) {
			Map.Entry e = (Map.Entry)i.next();
			// find matches this key against each relation's column 0.
			FlowerBloomTimeRel rel = (FlowerBloomTimeRel)find(bloomTimes, ((Integer)e.getKey()).intValue());
			FlowerBloomTimeViewItem item = new FlowerBloomTimeViewItem();
			item.setId(((Integer)e.getKey()).intValue());
			item.setName((String)e.getValue());
			item.setSelected(rel != null);
			// An unselected item gets "" rather than null notes; a flower with bloom time 2 noted
			// "June" yields item 2 selected with "June", and every other item unselected with "".
			item.setNotes(rel == null ? "" : rel.getNotes());
			items.add(item);
		}
		return items;
	}

	/** Keeps the selected items, with their notes, as the flower's bloom times. */
	public void setBloomTimeItems(Collection items) {
		loadRelations();
		// Only the items passed in are looked at; a bloom time missing from the collection keeps
		// whatever relation it has.
		for (Iterator i = items.iterator(); i.hasNext(); ) {
			FlowerBloomTimeViewItem item = (FlowerBloomTimeViewItem)i.next();
			FlowerBloomTimeRel rel = (FlowerBloomTimeRel)find(bloomTimes, item.getId());
			if (!item.isSelected()) {
				// An unselected item drops the relation if there is one; the rel found above is
				// not used here.
				remove(bloomTimes, item.getId());
				continue;
			}
			// A selected item with no relation yet gets a new unsaved one, which then takes the
			// notes below.
			if (rel == null) {
				rel = FlowerBloomTimeRelManager.getInstance(getDBManager()).getNewRecord();
				rel.setBloomTimeID(item.getId());
				bloomTimes.add(rel);
			}
			// The setter runs only when the notes differ, so an unchanged relation is not touched.
			if (!rel.getNotes().equals(item.getNotes()))
				rel.setNotes(item.getNotes());
		}
	}

	/** One item per plant type, selected and with its notes where the flower has it. */
	public ArrayList getPlantTypeItems() {
		loadRelations();
		ArrayList items = new ArrayList();
		for (Iterator i = PlantTypeConst.getConstants().entrySet().iterator(); i.hasNext(); ) {
			Map.Entry e = (Map.Entry)i.next();
			FlowerPlantTypeRel rel = (FlowerPlantTypeRel)find(plantTypes, ((Integer)e.getKey()).intValue());
			FlowerPlantViewItem item = new FlowerPlantViewItem();
			item.setId(((Integer)e.getKey()).intValue());
			item.setName((String)e.getValue());
			item.setSelected(rel != null);
			item.setNotes(rel == null ? "" : rel.getNotes());
			items.add(item);
		}
		return items;
	}

	/** Keeps the selected items, with their notes, as the flower's plant types. */
	public void setPlantTypeItems(Collection items) {
		// Same steps as setBloomTimeItems, applied to plant types.
		loadRelations();
		for (Iterator i = items.iterator(); i.hasNext(); ) {
			FlowerPlantViewItem item = (FlowerPlantViewItem)i.next();
			FlowerPlantTypeRel rel = (FlowerPlantTypeRel)find(plantTypes, item.getId());
			if (!item.isSelected()) {
				remove(plantTypes, item.getId());
				continue;
			}
			if (rel == null) {
				rel = FlowerPlantTypeRelManager.getInstance(getDBManager()).getNewRecord();
				rel.setPlantTypeID(item.getId());
				plantTypes.add(rel);
			}
			if (!rel.getNotes().equals(item.getNotes()))
				rel.setNotes(item.getNotes());
		}
	}

	/** One item per soil type, selected and with its notes where the flower has it. */
	public ArrayList getSoilTypeItems() {
		loadRelations();
		ArrayList items = new ArrayList();
		for (Iterator i = SoilTypeConst.getConstants().entrySet().iterator(); i.hasNext(); ) {
			Map.Entry e = (Map.Entry)i.next();
			FlowerSoilTypeRel rel = (FlowerSoilTypeRel)find(soilTypes, ((Integer)e.getKey()).intValue());
			FlowerSoilTypeViewItem item = new FlowerSoilTypeViewItem();
			item.setId(((Integer)e.getKey()).intValue());
			item.setName((String)e.getValue());
			item.setSelected(rel != null);
			item.setNotes(rel == null ? "" : rel.getNotes());
			items.add(item);
		}
		return items;
	}

	/** Keeps the selected items, with their notes, as the flower's soil types. */
	public void setSoilTypeItems(Collection items) {
		// Same steps as setBloomTimeItems, applied to soil types.
		loadRelations();
		for (Iterator i = items.iterator(); i.hasNext(); ) {
			FlowerSoilTypeViewItem item = (FlowerSoilTypeViewItem)i.next();
			FlowerSoilTypeRel rel = (FlowerSoilTypeRel)find(soilTypes, item.getId());
			if (!item.isSelected()) {
				remove(soilTypes, item.getId());
				continue;
			}
			if (rel == null) {
				rel = FlowerSoilTypeRelManager.getInstance(getDBManager()).getNewRecord();
				rel.setSoilTypeID(item.getId());
				soilTypes.add(rel);
			}
			if (!rel.getNotes().equals(item.getNotes()))
				rel.setNotes(item.getNotes());
		}
	}

	/** One item per propagation method, selected and with its notes where the flower has it. */
	public ArrayList getPropagationItems() {
		loadRelations();
		ArrayList items = new ArrayList();
		for (Iterator i = PropagationConst.getConstants().entrySet().iterator(); i.hasNext(); ) {
			Map.Entry e = (Map.Entry)i.next();
			FlowerPropagationRel rel = (FlowerPropagationRel)find(propagations, ((Integer)e.getKey()).intValue());
			FlowerPropagationViewItem item = new FlowerPropagationViewItem();
			item.setId(((Integer)e.getKey()).intValue());
			item.setName((String)e.getValue());
			item.setSelected(rel != null);
			item.setNotes(rel == null ? "" : rel.getNotes());
			items.add(item);
		}
		return items;
	}

	/** Keeps the selected items, with their notes, as the flower's propagation methods. */
	public void setPropagationItems(Collection items) {
		// Same steps as setBloomTimeItems, applied to propagation methods.
		loadRelations();
		for (Iterator i = items.iterator(); i.hasNext(); ) {
			FlowerPropagationViewItem item = (FlowerPropagationViewItem)i.next();
			FlowerPropagationRel rel = (FlowerPropagationRel)find(propagations, item.getId());
			if (!item.isSelected()) {
				remove(propagations, item.getId());
				continue;
			}
			if (rel == null) {
				rel = FlowerPropagationRelManager.getInstance(getDBManager()).getNewRecord();
				rel.setPropagationID(item.getId());
				propagations.add(rel);
			}
			if (!rel.getNotes().equals(item.getNotes()))
				rel.setNotes(item.getNotes());
		}
	}

	//--------------------------------------------------------------------------------------
	// summaries
	//--------------------------------------------------------------------------------------

	// "Summer (June and July), Fall": the labels of relations that carry notes, in column 2
	private static String withNotes(ArrayList rels, Map labels) {
		StringBuffer sb = new StringBuffer();
		for (Iterator i = rels.iterator(); i.hasNext(); ) {
			BaseRecord rel = (BaseRecord)i.next();
			if (sb.length() > 0)
				sb.append(", ");
			// Labels are keyed by Integer ID; an ID missing from the map appends the text null, as
			// StringBuffer does for a null object.
			sb.append(labels.get(new Integer(relatedID(rel))));
			// Column 2 is read as the notes String, and non-empty notes follow the label in
			// parentheses.
			String notes = (String)rel.getValues()[2];
			if (!notes.equals(""))
				sb.append(" (").append(notes).append(')');
		}
		return sb.toString();
	}

	private static void row(StringBuffer sb, String label, String value) {
		// Null or empty values write no line, so unknown facts are left off the page.
		if (value != null && !value.equals(""))
			sb.append("<b>").append(label).append(":</b> ").append(value).append("<br>\n");
	}

	private static String range(int min, int max, String unit) {
		// Both ends at 0 count as unknown and give ""; (12, 12, " in.") gives "12 in." and (6, 18,
		// " in.") gives "6 - 18 in.".
		if (min == 0 && max == 0)
			return "";
		return (min == max ? "" + max : min + " - " + max) + unit;
	}

	private String characteristics() {
		StringBuffer sb = new StringBuffer();
		// names and flags are parallel arrays, so entry i of one labels entry i of the other and
		// both must keep the same order and length; a fragrant, invasive flower gives "Fragrant,
		// Invasive".
		String[] names = {"Deadhead", "Drought tolerant", "Fragrant", "Attracts birds, bees, insects", "Invasive", "Self seeding", "Frost sensitive"};
		boolean[] flags = {isDeadhead(), isDroughtTolerant(), isFragrant(), isAttractBirdBees(), isInvasive(), isSelfSeeding(), isFrostSensitive()};
		for (int i = 0; i < names.length; i++)
			if (flags[i])
				sb.append(sb.length() > 0 ? ", " : "").append(names[i]);
		// Empty when no flag is set, which makes row skip the Characteristics line.
		return sb.toString();
	}

	private void details(StringBuffer sb, boolean full) {
		loadRelations();
		// full picks the labelled lists with notes; otherwise the Const classes turn the bare ID
		// arrays into text.
		row(sb, "Plant Type", full ? withNotes(plantTypes, PlantTypeConst.getConstants()) : PlantTypeConst.getStrings(getIDs(plantTypes)));
		// Zones show when at least one end is set, and a 0 end is still passed to ZoneConst as it
		// is.
		if (getZoneMinID() != 0 || getZoneMaxID() != 0)
			row(sb, "Zones", ZoneConst.getString(getZoneMinID()) + " to " + ZoneConst.getString(getZoneMaxID()));
		row(sb, "Height", range(getHeightMin(), getHeightMax(), " in."));
		row(sb, "Spread", range(getSpreadMin(), getSpreadMax(), " in."));
		row(sb, "Sun", SunReqConst.getStrings(getIDs(sunReqs)));
		row(sb, "Bloom Time", full ? withNotes(bloomTimes, BloomTimeConst.getConstants()) : BloomTimeConst.getStrings(getIDs(bloomTimes)));
		row(sb, "Bloom Colors", getBloomColors());
		row(sb, "Soil", full ? withNotes(soilTypes, SoilTypeConst.getConstants()) : SoilTypeConst.getStrings(getIDs(soilTypes)));
		// Unlike range, pH is always written as min - max, even when both ends are equal, with its
		// notes after it.
		if (getSoilPHMin() != 0 || getSoilPHMax() != 0)
			row(sb, "Soil pH", getSoilPHMin() + " - " + getSoilPHMax() + (getSoilPHNotes().equals("") ? "" : " (" + getSoilPHNotes() + ")"));
		// 0 means no ease of care has been chosen.
		if (getCareEaseID() != 0)
			row(sb, "Ease of Care", EaseOfCareConst.getString(getCareEaseID()));
		row(sb, "Uses", PlantUseConst.getStrings(getIDs(uses)));
		row(sb, "Gardens", SpecialityGardenConst.getStrings(getIDs(gardens)));
		row(sb, "Propagation", full ? withNotes(propagations, PropagationConst.getConstants()) : PropagationConst.getStrings(getIDs(propagations)));
		row(sb, "Characteristics", characteristics());
	}

	/** The Plant Details of this flower as HTML. */
	public String getSummaryString() {
		// The short form holds the plant details only, with bare labels and no notes.
		StringBuffer sb = new StringBuffer("<html><body>\n");
		details(sb, false);
		return sb.append("</body></html>").toString();
	}

	/** A page describing everything known of this flower, as HTML for printing. */
	public String getFullSummaryString() {
		// Name, genus and species go into the headings as they are, before any rows.
		StringBuffer sb = new StringBuffer("<html><body>\n<h1>").append(getCommonName()).append("</h1>\n");
		sb.append("<h3><i>").append(getGenusName()).append(' ').append(getSpeciesName()).append("</i></h3>\n");
		row(sb, "Reference", getReference());
		// A pronunciation follows its name in brackets only when it is present.
		row(sb, "Family", getFamilyName() + (getFamilyPron().equals("") ? "" : " [" + getFamilyPron() + "]"));
		row(sb, "Genus", getGenusName() + (getGenusPron().equals("") ? "" : " [" + getGenusPron() + "]"));
		row(sb, "Genus Description", getGenusDescription());
		row(sb, "Species", getSpeciesName() + (getSpeciesPron().equals("") ? "" : " [" + getSpeciesPron() + "]"));
		row(sb, "Synonyms", getSynonymns());
		sb.append("<h2>Plant Details</h2>\n");
		details(sb, true);
		sb.append("<h2>Growing</h2>\n");
		row(sb, "Germination Temperature", range(getGermTempMin(), getGermTempMax(), " F"));
		row(sb, "Days to Germinate", range(getGermNumDaysMin(), getGermNumDaysMax(), ""));
		// A 0 here counts as unknown, so 0 days or a minimum of 0 F write no line.
		if (getNumDaysGermToBloom() != 0)
			row(sb, "Days from Germination to Bloom", "" + getNumDaysGermToBloom());
		if (getTempMin() != 0)
			row(sb, "Minimum Temperature", getTempMin() + " F");
		row(sb, "Diseases and Pests", getDiseasesAndPests());
		// A set flag with empty notes shows Yes; with notes it shows the notes instead.
		if (isTrimBack())
			row(sb, "Trim Back", getTrimBackNotes().equals("") ? "Yes" : getTrimBackNotes());
		if (isPinching())
			row(sb, "Pinching", getPinchingNotes().equals("") ? "Yes" : getPinchingNotes());
		if (isSuccessessionPlanting())
			row(sb, "Succession Planting", getSuccessessionPlantingNotes().equals("") ? "Yes" : getSuccessessionPlantingNotes());
		row(sb, "Foliage", getFoligeNotes());
		row(sb, "Notes", getNotes());
		return sb.append("</body></html>").toString();
	}
}
