// Stands in for androidx.collection's ArrayMap under its R8 name; the storage is p.j_2's.
package p;

public class a_2 extends j_2 {
}
