/*
 * Runs FlowerSearch criteria against a copy of the shipped HSQLDB database and compares the sorted
 * common names found. The before method copies the database files from ../db into a temp folder so
 * the shipped files are not changed, and the after method shuts the database down. Each case calls
 * resetSearch first so that no criterion carries over from the case before.
 */
package com.rensalor.fm.common;

import static org.junit.Assert.assertEquals;

import com.quaterio.db.DBManager;
import com.quaterio.db.Database;

import java.io.File;
import java.nio.file.Files;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FlowerSearchTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private DBManager db;

	@Before
	public void openCopyOfShippedDatabase() throws Exception
	{
		// fm.properties and fm.script make up the file database named fm that is opened from the
		// copy.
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

	/**
	 * renderQuery has to run before the select and end clauses are read; the names are sorted so
	 * the result does not depend on row order.
	 */
	private String found( FlowerSearch search ) throws Exception
	{
		search.renderQuery();
		ResultSet rs = db.executeQuery( search.getSelectClause() + search.getEndQuery() );
		ArrayList names = new ArrayList();
		while( rs.next() )
			names.add( rs.getString( 1 ) );
		Collections.sort( names );
		return names.toString();
	}

	@Test
	public void eachKindOfCriterionSelectsTheSampleFlowers() throws Exception
	{
		FlowerSearch search = new FlowerSearch();
		search.setCommonName( "Lily" );
		assertEquals( "[Plantain Lily]", found( search ) );

		search.resetSearch();
		search.setPlantTypeID( 1 );
		assertEquals( "[Garden Cosmos, Sweet Alyssum]", found( search ) );

		search.resetSearch();
		search.setZoneMinID( 8 );
		assertEquals( "[English Lavender]", found( search ) );

		search.resetSearch();
		// A height of -1 with filter 30 asks for flowers under 30 inches, the same values the
		// search dialog sets for "less than" and 30.
		search.setHeight( -1 );
		search.setHeightFilter( 30 );
		assertEquals( "[Sweet Alyssum]", found( search ) );

		// every relation at once, with a height of more than 40 inches
		search.resetSearch();
		search.setPlantTypeID( 2 );
		search.setSunReqID( 1 );
		search.setBloomTimeID( 4 );
		search.setUsageID( 15 );
		search.setGardensID( 6 );
		search.setHeight( 1 );
		search.setHeightFilter( 40 );
		assertEquals( "[Purple Coneflower]", found( search ) );
	}
}
