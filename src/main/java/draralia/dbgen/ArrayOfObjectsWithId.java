/*
 * Gives indexed read access to a sized sequence of ObjectWithId elements.
 */
package draralia.dbgen;

public interface ArrayOfObjectsWithId {
	public int Size();
	public ObjectWithId Get(int index);
}
