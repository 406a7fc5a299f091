/*
 * Exercises the DrugPriceKinds list. from starts it with one element and Insert appends. Delete
 * removes by index and shifts later elements down. Get and toArray return the same instances, and
 * fromArray keeps array order, even for an empty array.
 */
package draralia.dbgen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class RecordListTest {

	private final DrugPriceKind a = new DrugPriceKind(1, "100%", "pełna", "2024-01-01", true);
	private final DrugPriceKind b = new DrugPriceKind(2, "50%", "połowa", "2024-01-01", true);
	private final DrugPriceKind c = new DrugPriceKind(3, "ryczałt", "", "2024-01-01", false);

	@Test
	public void listKeepsOrderAndContent() {
		DrugPriceKinds list = DrugPriceKinds.from(a);
		list.Insert(b);
		list.Insert(c);
		assertEquals(3, list.Size());
		assertSame(b, list.Get(1));

		// Removing index 1 from [a, b, c] leaves [a, c], so c moves down to index 1.
		list.Delete(1);
		assertEquals(2, list.Size());
		assertSame(c, list.Get(1));
		assertArrayEquals(new DrugPriceKind[] { a, c }, list.toArray());

		DrugPriceKinds copy = DrugPriceKinds.fromArray(new DrugPriceKind[] { c, b, a });
		assertArrayEquals(new DrugPriceKind[] { c, b, a }, copy.toArray());
		assertEquals(0, DrugPriceKinds.fromArray(new DrugPriceKind[0]).Size());
	}
}
