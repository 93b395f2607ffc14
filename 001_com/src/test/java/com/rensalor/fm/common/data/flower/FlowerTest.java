/*
 * Checks that a Flower with images and relations to gardens, uses, sun requirements and bloom
 * times is saved, read back, changed and deleted, working on a copy of the shipped database.
 * Flower.commit is followed by db.commit each time, and FlowerManager.findByID loads a fresh
 * object to check against. The count helper reads the rows of a relation table for one flower to
 * show what remains after a removal or a delete.
 */
package com.rensalor.fm.common.data.flower;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quaterio.db.DBManager;
import com.quaterio.db.Database;
import com.rensalor.fm.common.data.flowerbloomtimerel.FlowerBloomTimeViewItem;
import com.rensalor.fm.common.data.flowerimage.FlowerImage;

import java.io.File;
import java.nio.file.Files;
import java.sql.ResultSet;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FlowerTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private DBManager db;

	@Before
	public void openCopyOfShippedDatabase() throws Exception
	{
		for( String name : new String[] { "fm.properties", "fm.script" } )
			Files.copy( new File( "../db", name ).toPath(), new File( folder.getRoot(), name ).toPath() );
		db = DBManager.getManager( "hsqldb", new Database( "org.hsqldb.jdbcDriver",
				"jdbc:hsqldb:" + new File( folder.getRoot(), "fm" ).getPath(), "sa", "" ) );
	}

	@After
	public void shutdown() throws Exception
	{
		db.update( "SHUTDOWN" );
	}

	private int count( String table, int flowerID ) throws Exception
	{
		// Counts the rows for one flower in the given table; both arguments go straight into the
		// SQL text.
		ResultSet rs = db.executeQuery( "select count(*) from " + table + " where flowerID = " + flowerID );
		rs.next();
		return rs.getInt( 1 );
	}

	@Test
	public void flowerWithRelationsAndImagesCommitsReloadsAndDeletesThemAll() throws Exception
	{
		Flower flower = FlowerManager.getInstance( db ).getNewRecord();
		flower.setCommonName( "Blanket Flower" );
		// The same file is added twice and must come back as a single image after reloading.
		flower.addImage( "../db/images/coneflower.jpg" );
		flower.addImage( "../db/images/coneflower.jpg" );
		flower.addGarden( 7 );
		flower.addUse( 4 );
		flower.addUse( 6 );
		flower.addSunRequirement( 1 );
		// The list is changed at index 3, the item whose name appears as Summer in the summaries,
		// and set back so that the change is saved.
		ArrayList items = flower.getBloomTimeItems();
		FlowerBloomTimeViewItem summer = (FlowerBloomTimeViewItem)items.get( 3 );
		summer.setSelected( true );
		summer.setNotes( "June to frost" );
		flower.setBloomTimeItems( items );
		flower.commit();
		// db.commit follows Flower.commit so the rows are committed before the reload reads them.
		db.commit();

		Flower loaded = FlowerManager.getInstance( db ).findByID( flower.getID() );
		assertEquals( "Blanket Flower", loaded.getCommonName() );
		assertEquals( 1, loaded.getImages().size() );
		FlowerImage image = (FlowerImage)loaded.getImages().iterator().next();
		// The extension is taken from the image file's name.
		assertEquals( "jpg", image.getExt() );
		assertArrayEquals( new int[] { 7 }, loaded.getGardenIDs() );
		assertArrayEquals( new int[] { 4, 6 }, loaded.getUseIDs() );
		assertArrayEquals( new int[] { 1 }, loaded.getSunRequirementIDs() );
		FlowerBloomTimeViewItem bloom = (FlowerBloomTimeViewItem)loaded.getBloomTimeItems().get( 3 );
		assertTrue( bloom.isSelected() );
		assertEquals( "June to frost", bloom.getNotes() );
		// The short summary names the selected bloom time, and the full summary adds its notes in
		// parentheses.
		assertTrue( loaded.getSummaryString().indexOf( "Summer" ) > 0 );
		assertTrue( loaded.getFullSummaryString().indexOf( "Summer (June to frost)" ) > 0 );

		// a relation and the picture taken off go at the next commit
		loaded.removeUse( 4 );
		loaded.removeImage( image.getID() );
		loaded.commit();
		db.commit();
		// Of uses 4 and 6 one row remains, and no image rows are left.
		assertEquals( 1, count( "FlowerUseRel", flower.getID() ) );
		assertEquals( 0, count( "FlowerImage", flower.getID() ) );

		// Deleting has to remove the flower and its rows in every relation table listed below.
		loaded.delete();
		db.commit();
		assertNull( FlowerManager.getInstance( db ).findByID( flower.getID() ) );
		String[] tables = { "FlowerImage", "FlowerGardenRel", "FlowerUseRel", "FlowerSunReqRel", "FlowerBloomTimeRel" };
		for( int i = 0; i < tables.length; i++ )
			assertEquals( tables[ i ], 0, count( tables[ i ], flower.getID() ) );
	}

	@Test
	public void shippedFlowerLoadsItsRelationsAndPicture() throws Exception
	{
		// Record 1 of the shipped data; its image path is relative, so the test has to run from a
		// folder next to ../db.
		Flower coneflower = FlowerManager.getInstance( db ).findByID( 1 );
		assertEquals( "Purple Coneflower", coneflower.getCommonName() );
		assertEquals( "../db/images/coneflower.jpg", ((FlowerImage)coneflower.getImages().iterator().next()).getFilename() );
		assertTrue( new File( "../db/images/coneflower.jpg" ).isFile() );
		assertArrayEquals( new int[] { 1, 2 }, coneflower.getSunRequirementIDs() );
		String summary = coneflower.getSummaryString();
		assertTrue( summary, summary.indexOf( "Perennial" ) > 0 && summary.indexOf( "Zone 3 to Zone 9" ) > 0 );
	}
}
