/*
 * Checks FlowerPropagationRel equality. Two relations with the same propagation and flower IDs
 * count once in a HashSet, so equals and hashCode agree, and null or an object of another type is
 * never equal.
 */
package com.rensalor.fm.common.data.flowerpropagationrel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.HashSet;

import org.junit.Test;

public class FlowerPropagationRelTest
{
	private FlowerPropagationRel rel( int propagationID, int flowerID )
	{
		FlowerPropagationRel rel = new FlowerPropagationRel();
		rel.setPropagationID( propagationID );
		rel.setFlowerID( flowerID );
		return rel;
	}

	@Test
	public void equalRelationsAreOneInASetAndOtherObjectsAreUnequal()
	{
		HashSet set = new HashSet();
		set.add( rel( 3, 7 ) );
		set.add( rel( 3, 7 ) );
		assertEquals( 1, set.size() );
		assertFalse( rel( 3, 7 ).equals( null ) );
		assertFalse( rel( 3, 7 ).equals( "3" ) );
	}
}
