/*
 * Gives indexed read access to a sized sequence of plain objects.
 */
package draralia.dbgen;

public interface ArrayOfObjects {
	public int Size();
	public Object Get(int index);
}
